package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/push_fragment.xml: the views the screens use.
 */
public class PushFragmentBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.relative_layout, 5);
    sViewsWithIds.put(R.id.inner_view, 7);
  }

  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final View innerView;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final RecyclerView recyclerView;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public PushFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton materialButton, @NonNull RelativeLayout relativeLayout, @NonNull View innerView, @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.materialButton = materialButton;
    this.relativeLayout = relativeLayout;
    this.innerView = innerView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
