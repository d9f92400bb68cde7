/*
 * Binds the house-list layout, driving one variable, the expanded flag, into the visibility of the
 * inherited container. Setters record which variables changed as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views that depend
 * on them. The container is shown when the flag is true and hidden with GONE otherwise, including
 * when the flag is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.HouseInfo;

import java.util.List;

public final class HouseListBinding extends HouseListItemBinding {

    /**
     * Static table that pairs four view ids with binding slot indexes 2 through 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297235, 2);
        sViewsWithIds.put(2131297649, 3);
        sViewsWithIds.put(2131297453, 4);
        sViewsWithIds.put(2131297345, 5);
    }

    /**
     * Bit 0x1 marks a changed expanded flag, and 0x8 marks a full invalidation.
     */
    public long mDirtyFlags;

    public HouseListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            RelativeLayout layout, MaterialButton button, View view) {
        super(bindingComponent, root, recyclerView, layout, button, view);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which every dependency mask
            // below includes.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id and returns false for any id this binding does not handle.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (148 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (181 == variableId) {
            mHouseInfo = (HouseInfo) variable;
        } else if (98 == variableId) {
            mItems = (List) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        // The bit is set under the same lock that executeBindings uses when taking the flags, so a
        // change made mid-bind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags atomically, so each dirty bit is handled by exactly one
            // binding pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Expanded = mExpanded;
        int expandedViewGONEViewVISIBLE = 0;

        // Mask 0x9 covers the expanded bit (0x1) and the full-rebind bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the container.
            boolean ExpandedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(Expanded);
            if ((dirtyFlags & 0x9L) != 0) {
                if (ExpandedJavaLangBooleanFalse) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // For example, true gives View.VISIBLE; false or null gives View.GONE.
            expandedViewGONEViewVISIBLE = ((ExpandedJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setVisibility(expandedViewGONEViewVISIBLE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
