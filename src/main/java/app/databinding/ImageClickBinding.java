/*
 * Binds a single variable, a click listener, onto the title view. setOnClickListener stores the
 * listener and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears
 * the bits under the lock and, if either bit is set, attaches the stored listener to titleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenveria.tsf.R;
import databinding.MapIntroDialogBinding;

public final class ImageClickBinding extends MapIntroDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
    }

    /**
     * Bits are 0x1 for the listener and 0x2 for a full pass.
     */
    public long mDirtyFlags;

    public ImageClickBinding(@NonNull View root, ImageView iconView, TextView titleView, DataBindingComponent bindingComponent) {
        super(root, iconView, titleView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 105 is known to this layout; every other id returns false.
            if (105 == variableId) {
                setOnClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never triggers a rebind here.
        return false;
    }


    public void setOnClickListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the same lock that executeBindings takes, so a listener set during a pass
            // is applied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener is applied as well, which removes any earlier listener from
                // titleView.
                this.titleView.setOnClickListener(listener);
        }
    }

    /**
     * The last listener passed to setOnClickListener, read outside the lock in executeBindings.
     */
    public View.OnClickListener mListener;
}
