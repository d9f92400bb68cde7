/*
 * Binds a list of option strings and a title string to a selection panel with four radio buttons
 * and a submit button. Each setter stores its value, raises a dirty bit and requests a rebind.
 * executeBindings then fills each radio button from the list and shows or hides it. It also colors
 * the submit button by parsing the title string as a color.
 */
package app.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class SelectionPanelBinding extends RadioGroupBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * Bit 1 marks the options, bit 2 the title and bit 4 invalidateAll. Mask 5 therefore means
     * options-or-all, and mask 6 means title-or-all.
     */
    public long dirtyFlags;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.text_view, 6);
        sViewIdMap.put(R.id.im_selection_dialog_view, 7);
        sViewIdMap.put(R.id.radio_group, 8);
    }
    
    public SelectionPanelBinding(DataBindingComponent bindingComponent, View root, MaterialButton button, RadioButton radioButton, RadioButton radioButton2, TextView textView, RadioGroup radioGroup, RadioButton radioButton3, RadioButton radioButton4, View view) {
        super(bindingComponent, root, button, radioButton, radioButton2, textView, radioGroup, radioButton3, radioButton4, view);
    }
    
    /**
     * Notifies property id 5, the same id that setVariable routes to this setter.
     */
    @Override
    public final void setOptions(ArrayList options) {
        super.mOptions = (ArrayList) options;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    /**
     * Notifies property id 70 and raises bit 2, so the next pass reparses the button color.
     */
    @Override
    public final void setTitle(String title) {
        super.mTitle = title;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList options = super.mOptions;
        String title = super.mTitle;
        String optionOneText = null;
        String optionTwoText = null;
        String optionThreeText = null;
        String optionFourText = null;
        int optionOneVisibility = 0;
        int optionTwoVisibility = 0;
        int optionThreeVisibility = 0;
        int optionFourVisibility = 0;
        if (((5 & dirty) != 0)) {
            // The list positions do not follow the button order. Index 0 fills optionOne, 1 fills
            // optionThree, 2 fills optionFour and 3 fills optionTwo. getFromList returns null for
            // an index past the end of the list, and an element that is not a String fails its
            // cast.
            if (options != null) {
                optionFourText = (String) getFromList(options, 2);
                optionOneText = (String) getFromList(options, 0);
                optionTwoText = (String) getFromList(options, 3);
                optionThreeText = (String) getFromList(options, 1);
            }
            // A null or empty string hides its button with GONE (8). Example: options ["A", "B"]
            // shows optionOne with A and optionThree with B, and hides optionTwo and optionFour.
            boolean optionFourEmpty = TextUtils.isEmpty(optionFourText);
            boolean optionOneEmpty = TextUtils.isEmpty(optionOneText);
            boolean optionTwoEmpty = TextUtils.isEmpty(optionTwoText);
            boolean optionThreeEmpty = TextUtils.isEmpty(optionThreeText);
            if (((5 & dirty) != 0)) {
                if (optionFourEmpty) {
                    dirty |= 256;
                } else {
                    dirty |= 128;
                }
            }
            if (((5 & dirty) != 0)) {
                if (optionOneEmpty) {
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
            if (((5 & dirty) != 0)) {
                if (optionTwoEmpty) {
                    dirty |= 1024;
                } else {
                    dirty |= 512;
                }
            }
            if (((5 & dirty) != 0)) {
                if (optionThreeEmpty) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
            if (optionFourEmpty) {
                optionFourVisibility = 8;
            } else {
                optionFourVisibility = 0;
            }
            if (optionOneEmpty) {
                optionOneVisibility = 8;
            } else {
                optionOneVisibility = 0;
            }
            if (optionTwoEmpty) {
                optionTwoVisibility = 8;
            } else {
                optionTwoVisibility = 0;
            }
            if (optionThreeEmpty) {
                optionThreeVisibility = 8;
            } else {
                optionThreeVisibility = 0;
            }
        }
        int buttonColor = 0;
        if (((6 & dirty) != 0)) {
            // The title is read as a color. Color.parseColor accepts forms such as #RRGGBB or
            // #AARRGGBB and throws IllegalArgumentException for text it cannot parse. For example,
            // "#FF0000" gives opaque red for AppUtils.setButtonColor.
            buttonColor = Color.parseColor(title);
        }
        if (((6 & dirty) != 0)) {
            AppUtils.setButtonColor(SelectionPanelBinding.this.submitButton, buttonColor);
        }
        // Each button gets its text and its visibility in the same pass, both taken from the same
        // list position.
        if (((5 & dirty) != 0)) {
            TextViewBindingAdapter.setText(SelectionPanelBinding.this.optionOne, optionOneText);
            SelectionPanelBinding.this.optionOne.setVisibility(optionOneVisibility);
            TextViewBindingAdapter.setText(SelectionPanelBinding.this.optionTwo, optionTwoText);
            SelectionPanelBinding.this.optionTwo.setVisibility(optionTwoVisibility);
            TextViewBindingAdapter.setText(SelectionPanelBinding.this.optionThree, optionThreeText);
            SelectionPanelBinding.this.optionThree.setVisibility(optionThreeVisibility);
            TextViewBindingAdapter.setText(SelectionPanelBinding.this.optionFour, optionFourText);
            SelectionPanelBinding.this.optionFour.setVisibility(optionFourVisibility);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Sets bit 4, so both the option part and the title part run on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Maps 5 to setOptions and 70 to setTitle; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handledValue = true;
        boolean handled;
        if (5 == variableId) {
            this.setOptions((ArrayList) variable);
            handled = handledValue;
        } else if (70 == variableId) {
            this.setTitle((String) variable);
            handled = handledValue;
        } else {
            handled = false;
        }
        return handled;
    }
}
