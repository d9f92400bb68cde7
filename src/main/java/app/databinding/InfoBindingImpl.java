/*
 * Implements the info binding with no variables, so executeBindings only clears the dirty bit;
 * sViewsWithIds maps the info view's id to index 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

public final class InfoBindingImpl extends InfoBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is used, set by invalidateAll; hasPendingBindings reports true until the next
     * executeBindings clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.info, 1);
    }

    public InfoBindingImpl(DataBindingComponent bindingComponent, View root, TextView info) {
        super(bindingComponent, root, info);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value; nothing in this class reads variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
