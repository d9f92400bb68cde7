/*
 * Binds no data. The two setters only store their values, setVariable accepts no id, and
 * executeBindings only clears the dirty bit. The constructor maps the layout, tags the root and
 * schedules one binding pass that does nothing but clear that bit.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/im_mission_desc.xml, which binds no views of its own.
 */
public class MissionDescBinding extends NineGridWebBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  /**
   * Takes the root first and the binding component second, the reverse of the superclass call.
   */
  public MissionDescBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root);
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
    // hasPendingBindings reports true from here until executeBindings clears the bit.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    // Neither setter sets a dirty bit or requests a rebind, so calling them changes nothing on
    // screen.
    this.mLoading = loading;
  }

  @Override
  public void setUrl(@Nullable String url) {
    this.mUrl = url;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so no variable can be set by id.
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
