/*
 * Concrete binding for an icon item that tracks a single dirty bit: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

public final class ItemIconBindingImpl extends ItemIconBinding {

    /**
     * Maps the icon and binding_component view ids to indexes 1 and 2, filled once by the static
     * block below.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    // values
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.binding_component, 2);
    }

    public ItemIconBindingImpl(View view, ImageView iconView, TextView titleView, DataBindingComponent bindingComponent) {
        super(view, iconView, titleView, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // Takes the same lock on this object as invalidateAll and hasPendingBindings.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
