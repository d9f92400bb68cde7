/*
 * Binds a marketing view to two variables, a MarketingContent and a Boolean. The setters mark
 * dirty bits under the object's lock and request a rebind, and executeBindings clears those bits
 * and updates only the affected views. The content supplies an image URL that is loaded into
 * iconEnd. The Boolean picks the middle icon's drawable and the action button's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.util.AppUtils;

public final class MarketingBindingImpl extends MarketingContentBinding  {

    /**
     * Maps each listed view id to a binding slot index, 4, 5 and 6, after the views passed to the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    /**
     * All views are handed to the superclass unchanged. No bits are set here, so nothing binds
     * until a setter or invalidateAll runs.
     */
    public MarketingBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView,
            ImageView imageView, ImageView iconMiddle, ImageView iconEnd, MaterialButton actionButton) {
        super(bindingComponent, root, webView, imageView, iconMiddle, iconEnd, actionButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks tested in executeBindings, 0x5 and 0x6, so a full
                // invalidate refreshes both the image and the icon and button.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Sends each variable id to its setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (88 == variableId) {
            setContent((com.fenveria.tsf.model.MarketingContent) variable);
        }
        else if (92 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContent(com.fenveria.tsf.model.MarketingContent Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public final void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter called during this
            // pass schedules a new bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenveria.tsf.model.MarketingContent Content = content;
        java.lang.Boolean Visible = visible;
        java.lang.String contentMarketingImg = null;
        boolean BooleanSafeUnboxVisible = false;
        android.graphics.drawable.Drawable iconMiddleAndroidDrawableIcNavForwardVisibleAndroidDrawableIcNavForward = null;
        java.lang.String actionButtonResourceEmptyValueS = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null content leaves the image URL null, and that null is still passed to
            // AppUtils.loadImage below.
            if (Content != null) {
                contentMarketingImg = Content.getMarketing_img();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                        // safeUnbox turns a null Boolean into false. For example, setVisible(true)
                        // sets bit 0x2, which matches mask 0x6, so iconMiddle gets ic_nav_forward
                        // and the button shows R.string.ok. With false or null, they get
                        // ic_nav_forward_disabled and R.string.button_empty.
                        BooleanSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(Visible);
                if((dirtyFlags & 0x6L) != 0) {
                    if(BooleanSafeUnboxVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    iconMiddleAndroidDrawableIcNavForwardVisibleAndroidDrawableIcNavForward = AppCompatResources.getDrawable(iconMiddle.getContext(), BooleanSafeUnboxVisible ? R.drawable.ic_nav_forward : R.drawable.ic_nav_forward_disabled);
            if((dirtyFlags & 0x6L) != 0) {
                if(BooleanSafeUnboxVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    if (BooleanSafeUnboxVisible) {
                        actionButtonResourceEmptyValueS = actionButton.getResources().getString(R.string.ok);
                    } else {
                        actionButtonResourceEmptyValueS = actionButton.getResources().getString(R.string.button_empty);
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The drawable and the button text are both chosen from the same Boolean, so they
            // always change together.
            AppUtils.setImage(this.iconMiddle, iconMiddleAndroidDrawableIcNavForwardVisibleAndroidDrawableIcNavForward);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourceEmptyValueS);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            AppUtils.loadImage(this.iconEnd, contentMarketingImg, null);
        }
    }
    // Dirty bits: 0x1 content, 0x2 visible, 0x4 full rebind
    public long mDirtyFlags;
}
