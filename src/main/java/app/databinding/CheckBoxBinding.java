/*
 * Abstract binding that holds a checkbox, confirm and cancel buttons and a divider, plus one
 * checked-flag variable. It declares the flag's setter abstract and keeps the value in the public
 * mCheckedFlag field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CheckBoxBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final MaterialButton confirmButton;
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final View divider;

  public CheckBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull CheckBox checkBox, @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton, @NonNull View divider) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.divider = divider;
  }

  public abstract void setChecked(@Nullable Boolean CheckedFlag);

  @Nullable
  public Boolean mCheckedFlag;
}
