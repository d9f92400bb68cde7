package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.event.SharedViewModel;

/**
 * Binding of layout/global_event_search_fragment.xml, which binds no views of its own.
 */
public class GlobalEventSearchBinding extends ViewDataBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  public GlobalEventSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // The variables the search screen sets.
  public View.OnClickListener mOnClickListener;
  public boolean mIsLoading;
  public SharedViewModel mSharedViewModel;

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) { mOnClickListener = onClickListener; }
  public boolean isLoading() { return mIsLoading; }
  public void setLoading(boolean loading) { mIsLoading = loading; }
  public SharedViewModel getSharedViewModel() { return mSharedViewModel; }
  public void setSharedViewModel(SharedViewModel sharedViewModel) { mSharedViewModel = sharedViewModel; }
}
