/*
 * Binds an active flag, a message string and a visibility flag to a status banner whose views come
 * from mapping the inflated root into three slots. Each setter records its value, sets its dirty
 * bit, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and applies a left margin, a text view visibility and the message text, each only
 * when its own bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

/**
 * Binds three variables to a status banner. Dirty bits: setActive sets 0x1, setMessage sets 0x2,
 * setVisible sets 0x4, and 0x8 means refresh everything.
 */
public final class LayoutStatusBinding extends StatusBannerBinding  {

    public final ConstraintLayout rootLayout;

    public LayoutStatusBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a three-entry array from the root: slot 0 is the root constraint
        // layout, and slots 1 and 2 are handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared on each mapped view; setRootTag then records this binding on the root,
        // and invalidateAll schedules the first full bind. Because field initializers run right
        // after the super call, the all-ones start value of mDirtyFlags is replaced by 8 here.
        this.text.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textCheckinPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
        boolean variableSet = true;
        if (55 == variableId) {
            setActive((Boolean) variable);
        }
        else if (164 == variableId) {
            setMessage((String) variable);
        }
        else if (82 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActive(Boolean Enabled) {
        this.mActive = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setMessage(String Text) {
        this.mMessage = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visible reads mActive (from setActive) and enabled reads mVisible (from setVisible); the
        // branches below follow these sources, not the local names.
        Boolean visible = this.mActive;
        String text = this.mMessage;
        Boolean enabled = this.mVisible;
        float visibleMarginTop = 0f;
        int enabled_int_View_GONE_int_View_VISIBLE = 0;

        // safeUnbox turns a null Boolean into false, so a null or false active value gives
        // eight_dp of left margin and true gives zero_dp.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean enabled_Visible = ViewDataBinding.safeUnbox(visible);
                if (enabled_Visible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                visibleMarginTop = enabled_Visible ? (rootLayout.getResources().getDimension(R.dimen.zero_dp)) : (rootLayout.getResources().getDimension(R.dimen.eight_dp));
        }
        // When the setVisible value is true the text view is hidden with GONE; false or null
        // leaves the value at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
                if (enabledValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                if (enabledValue) {
                    enabled_int_View_GONE_int_View_VISIBLE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            AppUtils.setMarginLeft(this.rootLayout, visibleMarginTop);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.text.setVisibility(enabled_int_View_GONE_int_View_VISIBLE);
        }
        // 0xa pairs the message bit with the full-refresh bit, so a null message is also pushed on
        // the first bind.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textCheckinPage, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
