/*
 * Holds the root layout, progress bar and list for a layout with no bound expressions, so a rebind
 * only clears the dirty bits that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

public final class ProgressListBinding extends ProgressList {

    /**
     * Maps four layout ids to slots 1 to 4 of a view bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.itemList, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.houseType, 4);
    }

    public ProgressListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, layout, progressBar, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and it keeps hasPendingBindings true until
                // the next executeBindings.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 71 is accepted and returns true, so a caller setting a house type sees success; a
        // non-HouseType value still fails the cast.
        if (71 == variableId) {
            // the value is only type-checked, nothing is bound to it
            HouseType houseType = (HouseType) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so there is nothing to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
