/*
 * Declares the abstract binding for a two-option dialog with a title, a radio group, two radio
 * buttons, a divider and a confirm button. Its one variable, the house type, is set through an
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;

public abstract class TrueOrFalseDialogBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final TextView titleText;

  public final RadioGroup optionGroup;

  public final View divider;

  public HouseType houseType;

  /**
   * The parameters are not in field order; the two radio buttons come first and last.
   */
  public TrueOrFalseDialogBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton confirmButton, RadioButton firstOption, TextView titleText,
      RadioGroup optionGroup, View divider, RadioButton secondOption) {
    super((Object) _bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.firstOption = firstOption;
    this.titleText = titleText;
    this.optionGroup = optionGroup;
    this.divider = divider;
    this.secondOption = secondOption;
  }

  public abstract void setHouseType(HouseType houseType);

    /**
     * Returns the same object as optionGroup. getSubmitButton likewise returns confirmButton, so
     * these are only alternate names for the same views.
     */
    public RadioGroup getAnswerGroup() {
        return optionGroup;
    }

    public MaterialButton getSubmitButton() {
        return confirmButton;
    }
}
