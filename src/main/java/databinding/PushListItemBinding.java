/*
 * Gives a push list row's adapter direct access to its three images, checkbox and two texts. There
 * are no variables, so a rebind only clears the dirty flag and the adapter sets every view itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of layout/push_list_item.xml: the views the screens use.
 */
public class PushListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final MaterialCheckBox materialCheckBox;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public PushListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull MaterialCheckBox materialCheckBox, @NonNull TextView textView, @NonNull TextView textView2) {
    // Views arrive already found. The constructor stores them without tagging root or
    // invalidating, so mDirtyFlags stays at 0.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.materialCheckBox = materialCheckBox;
    this.textView = textView;
    this.textView2 = textView2;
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
    // The scheduled executeBindings changes no view and only resets the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is checked under the lock that invalidateAll and executeBindings hold when
      // writing it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every id, because no variable is declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change marks the row dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
