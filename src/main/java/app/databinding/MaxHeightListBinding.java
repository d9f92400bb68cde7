/*
 * Binding for a panel with a back button, a max-height recycler list and a title. The views are
 * passed in ready-made and kept by the ListPanelBinding base. It accepts the click listener and
 * house type variables but has no expressions to evaluate, so a bind pass only clears its dirty
 * flags.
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

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.ui.customize.MaxHeightRecyclerView;

public final class MaxHeightListBinding extends ListPanelBinding {
  /**
   * View ids mapped to slots 1 to 6, for views without bound expressions.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at 0 and only invalidateAll sets a bit, so hasPendingBindings reports false until then.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.image_view, 3);
    sViewsWithIds.put(R.id.first_list, 4);
    sViewsWithIds.put(R.id.guideline3, 5);
    sViewsWithIds.put(R.id.guideline4, 6);
  }

  public MaxHeightListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull ImageView backButton, @NonNull MaxHeightRecyclerView list,
      @NonNull TextView title) {
    super(bindingComponent, root, backButton, list, title);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidation bit; executeBindings clears it without reading it.
        mDirtyFlags = 4L;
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
    // Ids 105 and 71 return true even though no view changes; any other id returns false.
    if (105 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (71 == variableId) {
      // the house type is accepted but not used by this layout
      HouseType houseType = (HouseType) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Empty body: the listener is neither stored nor marked dirty.
   */
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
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
    // No views are written; clearing the flags is enough to make hasPendingBindings report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
