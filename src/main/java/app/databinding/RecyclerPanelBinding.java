/*
 * Binding for a layout with a single recycler list and no bound variables. It keeps only a dirty
 * flag: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding extends RecyclerBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a full invalidation; the flag starts at 0 because the constructor does not
   * invalidate.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297127, 1);
  }

  public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull RecyclerView pushList) {
    super(bindingComponent, root, pushList);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // Returns true for every id, and no field stores the variable.
    boolean variableSet = true;
    return variableSet;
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
    // Clearing under the lock pairs with invalidateAll, so hasPendingBindings turns false after
    // one pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
