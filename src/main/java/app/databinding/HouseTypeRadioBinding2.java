/*
 * Abstract binding for a house-type selection form: a label, a radio group with four radio
 * buttons, a divider and a confirm button. The list of types and the selected type are its bound
 * variables. The constructor stores the views in order and tracks no local observable fields. The
 * three getters return the same objects as the radioGroup, confirmButton and label fields, under
 * the names answer group, submit button and title text.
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

import java.util.ArrayList;

public abstract class HouseTypeRadioBinding2 extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton confirmButton;
    public final android.widget.RadioButton firstRadio;
    public final android.widget.RadioButton secondRadio;
    public final android.widget.TextView label;
    public final RadioGroup radioGroup;
    public final android.widget.RadioButton thirdRadio;
    public final android.widget.RadioButton fourthRadio;
    public final android.view.View divider;
    /**
     * Raw ArrayList, so the element type is not checked and reading an item needs a cast.
     */
    public ArrayList mTypes;
    /**
     * Starts null; setSelectedType is abstract, so a subclass decides how it is stored and shown.
     */
    public com.fenveria.tsf.emnu.HouseType mSelectedType;

    public HouseTypeRadioBinding2(DataBindingComponent bindingComponent, android.view.View root,
        com.google.android.material.button.MaterialButton confirmButton, android.widget.RadioButton firstRadio, android.widget.RadioButton secondRadio,
        android.widget.TextView label, RadioGroup radioGroup, android.widget.RadioButton thirdRadio, android.widget.RadioButton fourthRadio,
        android.view.View divider) {
        // The 0 means no local observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.label = label;
        this.radioGroup = radioGroup;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.divider = divider;
    }
    public abstract void setTypes(ArrayList Types);

    public abstract void setSelectedType(com.fenveria.tsf.emnu.HouseType SelectedType);

    public RadioGroup getAnswerGroup() {
        return radioGroup;
    }

    public MaterialButton getSubmitButton() {
        return confirmButton;
    }

    public TextView getTitleText() {
        return label;
    }
}
