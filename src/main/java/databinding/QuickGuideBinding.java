/*
 * Exposes the quick guide screen's list, relative layout, button and inner view to the fragment,
 * which fills them itself. Data binding only tracks one dirty flag, which invalidateAll sets and
 * each pass clears without touching a view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/quick_guide_fragment.xml: the views the screens use.
 */
public class QuickGuideBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids are paired with slots 2, 3 and 5, one slot each; the table is built once when the class
    // loads.
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.inner_view, 3);
    sViewsWithIds.put(R.id.material_button, 5);
  }

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final View innerView;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public QuickGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout, @NonNull MaterialButton materialButton, @NonNull View innerView) {
    // The constructor only stores the views. It does not invalidate, so hasPendingBindings is
    // false until invalidateAll runs.
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.materialButton = materialButton;
    this.innerView = innerView;
  }

  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // This schedules executeBindings, which just returns the flag to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read holds the same lock that invalidateAll and executeBindings hold when writing the
      // flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False for every id, as no variable exists here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
