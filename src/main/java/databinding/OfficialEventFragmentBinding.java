/*
 * Keeps the official-event list's empty text and wave loader in step with two Boolean variables.
 * Each setter stores its value, sets its own dirty bit under the instance lock and asks for a
 * rebind. executeBindings then takes and clears all bits at once, and updates only the views whose
 * own bit or the full-rebind bit is set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

/**
 * Binding of layout/official_event_fragment.xml: the empty text follows showEmpty and the wave
 * follows showLoading. Bits: 0x1 showEmpty, 0x2 showLoading, 0x4 full rebind.
 */
public class OfficialEventFragmentBinding extends app.databinding.WaveLoadingBinding6 {
  /**
   * All ones until invalidateAll in the constructor sets it to 0x4, so nothing reads as clean
   * before the first pass.
   */
  public long mDirtyFlags = -1L;

  public OfficialEventFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private OfficialEventFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 3 of the mapped array are the empty text, the list and the wave; slot 0, the root
    // layout, only has its tag cleared.
    super(root, (TextView) bindings[1], bindingComponent, (RecyclerView) bindings[2], (WaveLoading) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    emptyView.setTag(null);
    recyclerView.setTag(null);
    loading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setShowEmpty(Boolean showEmpty) {
    this.showEmpty = showEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setShowLoading(Boolean showLoading) {
    this.showLoading = showLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter running during this pass sets
      // its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is showEmpty or full rebind. For example, after only setShowLoading the flags are 0x2,
    // so this test fails and only the wave changes.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox reads null as false, so a missing showEmpty hides the text.
      emptyView.setVisibility(ViewDataBinding.safeUnbox(showEmpty) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      AppUtils.setWaveLoading(loading, ViewDataBinding.safeUnbox(showLoading));
    }
  }
}
