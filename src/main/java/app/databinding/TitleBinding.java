/*
 * A binding with no variables: executeBindings only clears the dirty flag and binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fenveria.tsf.R;

public final class TitleBinding extends ObjectBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray ids = new SparseIntArray();
    /**
     * Starts at 0, because the constructor does not call invalidateAll.
     */
    public long dirtyFlags;

    public TitleBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    static {
        // The title id maps to slot 1 and a numeric id to slot 2.
        ids.put(R.id.title, 1);
        ids.put(2131296856, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // After invalidateAll, hasPendingBindings returns true until the next executeBindings
            // clears the flag.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, but none is stored.
        return true;
    }
}
