/*
 * Abstract binding for a question with four radio options in a group, question text, a submit
 * button and a footer view. Its two variables, a title and a raw option list, have abstract
 * setters paired with public nullable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public abstract class RadioGroupBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton submitButton;
  @NonNull
  public final RadioButton optionOne;
  @NonNull
  public final RadioButton optionTwo;
  @NonNull
  public final TextView questionText;
  @NonNull
  public final RadioGroup optionGroup;
  @NonNull
  public final RadioButton optionThree;
  @NonNull
  public final RadioButton optionFour;
  @NonNull
  public final View footer;

  /**
   * The views are assigned by parameter name. Because the four RadioButton parameters share one
   * type, passing them in the wrong order compiles but binds the wrong buttons.
   */
  public RadioGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton submitButton, @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo, @NonNull TextView questionText, @NonNull RadioGroup optionGroup, @NonNull RadioButton optionThree, @NonNull RadioButton optionFour, @NonNull View footer) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.questionText = questionText;
    this.optionGroup = optionGroup;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.footer = footer;
  }

  /**
   * The list is a raw ArrayList, so its element type isn't checked at compile time.
   */
  public abstract void setOptions(@Nullable ArrayList Options);

  @Nullable
  public ArrayList mOptions;

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String mTitle;
}
