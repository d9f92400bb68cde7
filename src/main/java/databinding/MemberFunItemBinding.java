/*
 * Binding for the member fun list item with no variables. The caller supplies the local field
 * count, and the image view field is public and not final and is never assigned here, so it holds
 * null until set from outside. invalidateAll sets the pending bit, and executeBindings clears it
 * without updating any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

/**
 * Binding of layout/member_fun_list_item.xml: the views the screens use.
 */
public class MemberFunItemBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // The id table is created empty, so no view id maps to a binding slot.
    sViewsWithIds = new SparseIntArray();
  }


  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public ImageView imageView;

  public MemberFunItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
    // The caller's local field count is passed straight to the base unchanged.
    super(bindingComponent, root, localFieldCount);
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
    // Reached only when the bit is clear; there are no included bindings to ask.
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
