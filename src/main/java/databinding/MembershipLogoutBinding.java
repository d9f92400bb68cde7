/*
 * Holds the membership logout layout's two buttons, constraint layout and two inner views, all
 * passed in by the caller and kept as final fields. The static table gives binding slots to the
 * two inner views. Nothing is bound from variables: setVariable rejects every id, onFieldChange
 * reports no change, and executeBindings only clears the single bit that invalidateAll sets before
 * requesting a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/membership_logout_layout.xml: the views the screens use.
 */
public class MembershipLogoutBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // inner_view2 takes slot 3 and inner_view slot 4, so the numbering runs opposite to the field
    // names.
    sViewsWithIds.put(R.id.inner_view2, 3);
    sViewsWithIds.put(R.id.inner_view, 4);
  }

  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final MaterialButton materialButton2;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final View innerView;
  @NonNull
  public final View innerView2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public MembershipLogoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull ConstraintLayout constraintLayout, @NonNull View innerView, @NonNull View innerView2) {
    // No local fields are registered, so there are no observables to watch.
    super(bindingComponent, root, 0);
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.constraintLayout = constraintLayout;
    this.innerView = innerView;
    this.innerView2 = innerView2;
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
      // The flag is read under the same lock that invalidateAll and executeBindings use, so a
      // concurrent set or clear is seen whole.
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
