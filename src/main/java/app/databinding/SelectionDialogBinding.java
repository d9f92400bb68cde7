/*
 * Fills a four-button radio dialog from a list of options. setTypes stores the list and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then
 * clears that bit and rewrites every button's text and visibility from the list.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;

/**
 * Binding of layout/selection_dialog.xml: the topic's options go to the four radio buttons in
 * order, and a button without an option is hidden.
 */
public class SelectionDialogBinding extends HouseTypeRadioBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view, 6);
    sViewsWithIds.put(R.id.radio_group, 7);
    sViewsWithIds.put(R.id.inner_view, 8);
  }

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  /**
   * Every view is passed straight to the superclass. This constructor neither clears tags nor
   * calls invalidateAll, so nothing is pending until setTypes or invalidateAll runs.
   */
  public SelectionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      MaterialButton confirmButton, RadioButton firstRadio, RadioButton secondRadio, TextView label,
      RadioGroup radioGroup, RadioButton thirdRadio, RadioButton fourthRadio, View divider) {
    super(bindingComponent, root, confirmButton, firstRadio, secondRadio, label, radioGroup, thirdRadio,
        fourthRadio, divider);
  }

  @Override
  public void setTypes(ArrayList types) {
    mTypes = types;
    invalidateAll();
  }

  @Override
  public void setSelectedType(HouseType selectedType) {
    // Only stores the value. It raises no dirty bit and requests no rebind, and executeBindings
    // does not read it.
    mSelectedType = selectedType;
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every id, so the options can only arrive through setTypes.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the list is read, so a setTypes call during the pass sets 0x1
    // again and schedules another pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    RadioButton[] radios = {firstRadio, secondRadio, thirdRadio, fourthRadio};
    for (int i = 0; i < radios.length; i++) {
      // With two options, radios 0 and 1 get their text, and radios 2 and 3 get null text and
      // GONE. A null list hides all four. An entry whose toString is empty keeps that text but is
      // hidden.
      Object option = mTypes != null && i < mTypes.size() ? mTypes.get(i) : null;
      radios[i].setText(option == null ? null : option.toString());
      radios[i].setVisibility(option == null || TextUtils.isEmpty(option.toString()) ? View.GONE : View.VISIBLE);
    }
  }
}
