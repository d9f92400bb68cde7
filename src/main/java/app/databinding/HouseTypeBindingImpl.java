/*
 * Implements the HouseType binding: each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings takes and clears those bits, then updates only the views
 * they cover. Title text, content text and title color are applied separately, and the color comes
 * from a chain of HouseType comparisons.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

public final class HouseTypeBindingImpl extends HouseTypeBinding5 {
  /**
   * Bits 0x1 title, 0x2 houseType, 0x4 content and 0x8 invalidateAll; higher bits only record
   * which branch was taken inside executeBindings.
   */
  public long mDirtyFlags;

  public HouseTypeBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView,
      TextView contentView) {
    super(bindingComponent, root, titleView, contentView);
  }

  @Override
  public final void setTitle(String title) {
    this.titleText = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // This id matches the one setVariable routes to setTitle, as 71 and 119 do for the other two
    // setters.
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public final void setHouseType(HouseType houseType) {
    this.houseType = houseType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public final void setContent(String content) {
    this.contentText = content;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the bits instead of ORing them; 0x8 alone is enough because each check in
      // executeBindings masks it in (0x9, 0xa, 0xc).
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (47 == variableId) {
      setTitle((String) variable);
    }
    else if (71 == variableId) {
      setHouseType((HouseType) variable);
    }
    else if (119 == variableId) {
      setContent((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and zeroing the flags under the lock means a setter that runs during this pass sets
      // its bit again and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = this.titleText;
    HouseType houseType = this.houseType;
    String contentString = this.contentText;

    boolean houseTypeNTSEC = false;
    boolean houseTypeNMMST = false;
    boolean houseTypeNMNS = false;
    boolean houseTypeNMMBA = false;
    int titleColor;

    // Each step compares houseType with one constant and, if it does not match, sets the bit that
    // enables the next step: NTSEC, then NMMST (0x40), NMNS (0x10), NMMBA (0x100) and NSTM
    // (0x400). Null matches none, so it reaches the last step.
    if ((dirtyFlags & 0xaL) != 0) {
      houseTypeNTSEC = houseType == HouseType.NTSEC;

      if ((dirtyFlags & 0xaL) != 0) {
        if (houseTypeNTSEC) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
    }
    if ((dirtyFlags & 0x40L) != 0) {
      houseTypeNMMST = houseType == HouseType.NMMST;

      if ((dirtyFlags & 0x40L) != 0) {
        if (houseTypeNMMST) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      houseTypeNMNS = houseType == HouseType.NMNS;

      if ((dirtyFlags & 0x10L) != 0) {
        if (houseTypeNMNS) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
    }
    if ((dirtyFlags & 0x100L) != 0) {
      houseTypeNMMBA = houseType == HouseType.NMMBA;

      if ((dirtyFlags & 0x100L) != 0) {
        if (houseTypeNMMBA) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
    }
    if ((dirtyFlags & 0x400L) != 0) {
      boolean houseTypeNSTM = houseType == HouseType.NSTM;

      if ((dirtyFlags & 0x400L) != 0) {
        dirtyFlags |= houseTypeNSTM ? 0x2000L : 0x1000L;
      }
      // Last step: NSTM gets color_bf3c67 and anything else, including null, gets gray_33.
      titleColor = ViewDataBinding.getColorFromResource(titleView, houseTypeNSTM ? R.color.color_bf3c67 : R.color.gray_33);
    }
    else {
      titleColor = 0;
    }
    // Color checks run back up the chain: a level whose bit is clear resets titleColor to 0, and a
    // set level overwrites it only on a match. Example: NMMBA sets 0x40, 0x10 and 0x100 but not
    // 0x400, so titleColor is 0, then color_057fcb, and the NMNS and NMMST checks keep it.
    if ((dirtyFlags & 0x100L) != 0) {
      if (houseTypeNMMBA) {
        titleColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_057fcb);
      }
    }
    else {
      titleColor = 0;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      if (houseTypeNMNS) {
        titleColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_086c5c);
      }
    }
    else {
      titleColor = 0;
    }
    if ((dirtyFlags & 0x40L) != 0) {
      if (houseTypeNMMST) {
        titleColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_0a3c6c);
      }
    }
    else {
      titleColor = 0;
    }
    long houseTypeDirty = dirtyFlags & 0xaL;
    // NTSEC never enters the chain, so its color_dd6d1b is chosen here; every other type uses
    // titleColor.
    int textColor = houseTypeDirty != 0
        ? houseTypeNTSEC ? ViewDataBinding.getColorFromResource(titleView, R.color.color_dd6d1b) : titleColor
        : 0;
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if (houseTypeDirty != 0) {
      this.titleView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.contentView, contentString);
    }
  }
}
