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

  // The push page's variables, read and written by the page, its adapter and its delete task.
  public Boolean mEditMode;
  public java.util.List<com.fenveria.tsf.model.Push> mFilterList;
  public com.fenveria.tsf.emnu.HouseType mHouseType;
  public android.view.Menu mMenu;
  /** The adapter shows this same list, so it exists from the start. */
  public java.util.ArrayList<com.fenveria.tsf.model.Push> mPushList = new java.util.ArrayList<>();
  public java.util.List<com.fenveria.tsf.model.Push> mSelected;
  public app.media.LayoutViewModel mViewModel;

  public Boolean getEditMode() { return mEditMode; }
  public void setEditMode(@Nullable Boolean editMode) { mEditMode = editMode; }
  public java.util.List<com.fenveria.tsf.model.Push> getFilterList() { return mFilterList; }
  public void setFilterList(@Nullable java.util.List<com.fenveria.tsf.model.Push> filterList) { mFilterList = filterList; }
  public com.fenveria.tsf.emnu.HouseType getHouseType() { return mHouseType; }
  public void setHouseType(@Nullable com.fenveria.tsf.emnu.HouseType houseType) { mHouseType = houseType; }
  public android.view.Menu getMenu() { return mMenu; }
  public void setMenu(@Nullable android.view.Menu menu) { mMenu = menu; }
  public java.util.ArrayList<com.fenveria.tsf.model.Push> getPushList() { return mPushList; }
  public void setPushList(@Nullable java.util.ArrayList<com.fenveria.tsf.model.Push> pushList) { mPushList = pushList; requestRebind(); }
  public java.util.List<com.fenveria.tsf.model.Push> getSelected() { return mSelected; }
  public void setSelected(@Nullable java.util.List<com.fenveria.tsf.model.Push> selected) { mSelected = selected; }
  public app.media.LayoutViewModel getViewModel() { return mViewModel; }
  public void setViewModel(@Nullable app.media.LayoutViewModel viewModel) { mViewModel = viewModel; }

  public RelativeLayout getEmptyView() { return relativeLayout; }
  public View getProgressView() { return innerView; }
}
