/*
 * Binds the mission description bar: the constructor looks up the close button, web view, action
 * button and title by id and hands them to the base. Setting the label or the selection marks a
 * full rebind, and executeBindings writes the label to the title and enables the action button to
 * match a non-null selection. The house type is stored without a rebind, and setVariable accepts
 * no id, so values arrive only through the typed setters.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

/**
 * Binding of layout/mission_desc.xml: the label goes to the title, the selection enables the
 * action button.
 */
public class MissionDescBindingImpl extends MissionDescBaseBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  public MissionDescBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, root.findViewById(R.id.close_button), root.findViewById(R.id.web_view),
        root.findViewById(R.id.action_button), root.findViewById(R.id.title_view));
    // The slots are not used, since the views were already found by id above.
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    invalidateAll();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    invalidateAll();
  }

  @Override
  public void setHouseType(@Nullable HouseType houseType) {
    this.houseType = houseType;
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
    titleView.setText(label);
    // A null selection leaves the button as it was; for example, after setSelected(true) and then
    // setSelected(null), the button stays enabled.
    if (selected != null) {
      actionButton.setEnabled(selected);
    }
  }
}
