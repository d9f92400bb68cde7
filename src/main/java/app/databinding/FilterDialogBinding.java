/*
 * Base binding for a dialog with a message, a group of two radio options, a divider and a confirm
 * button. It keeps the views its subclass receives and stores a title string, leaving the subclass
 * to write the title into the views through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FilterDialogBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final RadioButton firstOption;

  public final TextView messageView;

  public final RadioGroup optionGroup;

  public final View divider;

  public final RadioButton secondOption;

  public String mTitle;

  public FilterDialogBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton confirmButton, RadioButton firstOption, TextView messageView,
      RadioGroup optionGroup, View divider, RadioButton secondOption) {
    // The 0 means this binding watches no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.firstOption = firstOption;
    this.messageView = messageView;
    this.optionGroup = optionGroup;
    this.divider = divider;
    this.secondOption = secondOption;
  }

  /**
   * Implemented by the concrete binding, which stores the title and schedules a rebind.
   */
  public abstract void setTitle(String title);
}
