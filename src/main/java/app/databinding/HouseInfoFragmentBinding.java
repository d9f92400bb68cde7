/*
 * Holds a page's show-close flag, house type, click listener, house info and loading state. On
 * rebind it wires the listener to the address, website and phone buttons found under the root. The
 * show-close, house type and listener setters set bit 0x1, send a property-change notification and
 * request a rebind. The house info and loading setters only store their value. executeBindings
 * clears the flags and looks the buttons up again on every pass.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.BR;
import com.fenveria.tsf.emnu.HouseType;

/**
 * Binding of layout/house_info_fragment.xml, which binds no views of its own; it holds the
 * page's variables: whether the close button shows, the house type and the click listener.
 */
public class HouseInfoFragmentBinding extends ViewDataBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  private Boolean mShowClose;
  private HouseType mHouseType;
  private View.OnClickListener mOnClickListener;

  public HouseInfoFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x1, so a first rebind stays pending.
    invalidateAll();
  }

  public void setShowClose(Boolean showClose) {
    mShowClose = showClose;
    // Notifies with field id 0 rather than a named BR id. setVariable has no branch for this
    // variable, so it can be set only by calling this setter.
    changed(0);
  }

  public void setHouseType(HouseType houseType) {
    mHouseType = houseType;
    changed(BR.houseType);
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public void setOnClickListener(View.OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
    changed(BR.onClickListener);
  }

  private void changed(int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(fieldId);
    requestRebind();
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
    // Only the house type and listener ids are handled. Any other id returns false and nothing is
    // stored.
    if (BR.houseType == variableId) {
      setHouseType((HouseType) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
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
    // The page's address, website and phone buttons report to its click listener.
    for (View button : new View[] {getAddressButton(), getWebsiteButton(), getPhoneButton()}) {
      // Buttons not found are skipped. A null listener clears the click handler of each button
      // that is found.
      if (button != null) button.setOnClickListener(mOnClickListener);
    }
  }

  public com.fenveria.tsf.model.HouseInfo mHouseInfo;
  /**
   * The house info and loading setters mark nothing dirty and request no rebind, and
   * executeBindings reads neither value.
   */
  public void setHouseInfo(com.fenveria.tsf.model.HouseInfo houseInfo) { mHouseInfo = houseInfo; }
  public com.fenveria.tsf.model.HouseInfo getHouseInfo() { return mHouseInfo; }
  public Boolean mLoading;
  public void setLoading(Boolean loading) { mLoading = loading; }
  public Boolean getLoading() { return mLoading; }
  /**
   * Each lookup searches the root on every call and returns null when the layout has no view with
   * that id.
   */
  public View getAddressButton() { return getRoot().findViewById(com.fenveria.tsf.R.id.address_button); }
  public View getWebsiteButton() { return getRoot().findViewById(com.fenveria.tsf.R.id.website_button); }
  public View getPhoneButton() { return getRoot().findViewById(com.fenveria.tsf.R.id.phone_button); }
}
