/*
 * Binds a screen layout's views to three values: an enabled flag, a bitmap and a click listener.
 * The constructor collects the views into an 11-slot array and passes most of them to the
 * superclass. It keeps the RelativeLayout itself and then calls invalidateAll. Each setter stores
 * its value, ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.util.AppUtils;

public final class ActivityHolder extends ActivityImSouvenirBinding {
    /**
     * Maps the ids of views that carry no binding tag to their slots in the mapBindings array,
     * here slots 5 to 10. Slots 0 to 4 are filled from tagged views.
     */
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Bits: 1 enabled, 2 bitmap, 4 click listener, 8 rebind everything. Starting at -1 sets every
     * bit, so hasPendingBindings is true until the constructor's invalidateAll replaces the value
     * with 8.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ActivityHolder(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEW_INDEXES));
    }

    private ActivityHolder(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Each slot is cast to a fixed view type, so a layout whose view at that slot has another
        // type fails here with a ClassCastException.
        super(dataBindingComponent, view, (FrameLayout) mapBindings[6], (WebView) mapBindings[10],
                (ImageView) mapBindings[1], (MaterialButton) mapBindings[3], (MaterialButton) mapBindings[2],
                (Toolbar) mapBindings[5], (TextView) mapBindings[9], (TextView) mapBindings[7]);
        NestedScrollView nestedScrollView = (NestedScrollView) mapBindings[8];

        // mapBindings has already located the tagged views, so their tags are set back to null.
        this.iconView.setTag(null);

        ((ConstraintLayout) mapBindings[0]).setTag(null);

        this.rootLayout = (RelativeLayout) mapBindings[4];
        this.rootLayout.setTag(null);

        this.leftButton.setTag(null);

        this.rightButton.setTag(null);

        setRootTag(view);

        // Sets only bit 8, which every mask in executeBindings includes, so the first pass updates
        // all views.
        invalidateAll();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.mClickListener = listener;
        // executeBindings reads and clears dirtyFlags under the same lock, so a bit set here is
        // either seen by the running pass or kept for the next one.
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case 148:
            {
                setEnabled((Boolean) value);
                return true;
            }
            case 113: {
                mBitmap = (Bitmap) value;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(113);
                super.requestRebind();
                return true;
            }
            case 105:
            {
                setOnClickListener((View.OnClickListener)value);
                return true;
            }
            default:
               return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
               return false;
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        // Copying the flags and zeroing the field in one locked step means bits set by setters
        // during this pass are kept for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        Bitmap bitmap = this.mBitmap;


        int visible = 0;
        boolean invisible = true;
        View.OnClickListener clickListener = this.mClickListener;



        // Mask 9 is enabled bit 1 plus full-rebind bit 8, and a null Boolean unboxes to false. For
        // example, setEnabled(false) sets bit 1, so visible becomes 4 (View.INVISIBLE), while true
        // gives 0 (View.VISIBLE).
        if((dirtyFlags&9L)!= 0) {
            invisible = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 9L)!=0) {
                if(invisible) {
                    dirtyFlags|= 32L;
                }
                else {
                    dirtyFlags|= 16L;
                }
            }
            visible = invisible ? 0 : 4;
        }



        // Mask 10 is bitmap bit 2 plus 8. A null bitmap is passed to AppUtils as is.
        if ((dirtyFlags&10L) != 0){
            AppUtils.setImageBitmap(this.iconView, bitmap);

        }

        if((dirtyFlags & 9L)!=0) {

            this.rootLayout.setVisibility(visible);
            AppUtils.animateAlpha(this.rootLayout, invisible, null);

        }

        // Mask 12 is listener bit 4 plus 8. Both buttons get the same listener, and null is passed
        // through.
        if ((dirtyFlags & 12L) != 0) {
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);

        }



    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 8 alone covers every mask, so other pending bits add
            // nothing.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.toolbar, 5);
        VIEW_INDEXES.put(R.id.container, 6);
        VIEW_INDEXES.put(R.id.subtitle_view, 7);
        VIEW_INDEXES.put(R.id.scroll_view, 8);
        VIEW_INDEXES.put(R.id.title_view, 9);
        VIEW_INDEXES.put(R.id.content, 10);
    }

}
