/*
 * Concrete binding that colours the action button's background according to the house type.
 * setVariable with id 71 stores the HouseType and sets bit 0x1 of dirtyFlags, and invalidateAll
 * sets 0x2; both then request a rebind. executeBindings takes and clears the flags under the lock.
 * If either bit is set, it resolves a colour resource and passes it to
 * AppUtils.setButtonBackgroundColor. The views and mHouseType come from HouseTypeBinding6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.util.AppUtils;

public final class HouseTypeColorBinding extends HouseTypeBinding6 {

    /**
     * Maps the ids divider6, text2 and divider7 to binding indexes 2, 3 and 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider6, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(R.id.divider7, 4);
    }
    /**
     * Pending-work bits: 0x1 means the house type changed and 0x2 means a full rebind.
     * executeBindings adds higher bits only to its local copy, to record which house-type tests
     * failed or matched.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset inside one lock. A setter that runs during the pass
        // therefore sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HouseType houseType = mHouseType;

        // the button colour is picked by checking the house types one after another
        long houseTypeChanged = dirtyFlags & 0x3L;
        boolean houseTypeNTSEC;
        if (houseTypeChanged != 0) {
            houseTypeNTSEC = houseType == HouseType.NTSEC;
            if (houseTypeChanged != 0) {
                if (houseTypeNTSEC) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            houseTypeNTSEC = false;
        }

        // Each stage runs only when the stage before it did not match: 0x10 means not NTSEC, 0x4
        // not NMMST, 0x40 not NMNS and 0x100 not NMMBA.
        long notNTSEC = dirtyFlags & 0x10L;
        boolean houseTypeNMMST;
        if (notNTSEC != 0) {
            houseTypeNMMST = houseType == HouseType.NMMST;
            if (notNTSEC != 0) {
                if (houseTypeNMMST) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            houseTypeNMMST = false;
        }

        long notNMMST = dirtyFlags & 0x4L;
        boolean houseTypeNMNS;
        if (notNMMST != 0) {
            houseTypeNMNS = houseType == HouseType.NMNS;
            if (notNMMST != 0) {
                if (houseTypeNMNS) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            houseTypeNMNS = false;
        }

        long notNMNS = dirtyFlags & 0x40L;
        boolean houseTypeNMMBA;
        if (notNMNS != 0) {
            houseTypeNMMBA = houseType == HouseType.NMMBA;
            if (notNMNS != 0) {
                if (houseTypeNMMBA) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            houseTypeNMMBA = false;
        }

        long notNMMBA = dirtyFlags & 0x100L;
        int buttonColor;
        // Innermost stage: NSTM gets its colour resource, and any other value gets the fallback
        // resource, null included. Comparing enums with == never throws on null.
        if (notNMMBA != 0) {
            boolean houseTypeNSTM = houseType == HouseType.NSTM;
            if (notNMMBA != 0) {
                dirtyFlags |= houseTypeNSTM ? 0x800L : 0x400L;
            }
            buttonColor = ViewDataBinding.getColorFromResource(this.actionButton, houseTypeNSTM ? R.color.color_de648c : R.color.color_2196f3);
        }
        else {
            buttonColor = 0;
        }
        // The checks below run from the inner stage outward, so the matching outer stage writes
        // the colour last. For NMNS, bits 0x10, 0x4 and 0x80 are set and 0x100 and 0x40 are not,
        // so buttonColor falls to 0. The 0x4 branch then sets the NMNS colour, and the 0x10 branch
        // keeps it because NMMST is false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (houseTypeNMMBA) {
                buttonColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_199fde);
            }
        }
        else {
            buttonColor = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (houseTypeNMNS) {
                buttonColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_00b498);
            }
        }
        else {
            buttonColor = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (houseTypeNMMST) {
                buttonColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_3395b9);
            }
        }
        else {
            buttonColor = 0;
        }

        long bindFlags = dirtyFlags & 0x3L;
        // NTSEC skips the cascade and its own test picks its colour; every other type uses
        // buttonColor. With neither 0x1 nor 0x2 set, the colour is 0 and the button is not
        // touched.
        int finalColor = bindFlags != 0 ? houseTypeNTSEC ? ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_f6aa28) : buttonColor : 0;
        if (bindFlags != 0) {
            AppUtils.setButtonBackgroundColor(this.actionButton, finalColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than adding it. The value stays inside the 0x3 mask, so the
                // next pass recolours the button.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is watched, so no field change starts a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 71 is the house-type variable; any other id is reported as not set and nothing
        // changes. notifyPropertyChanged(71) tells this binding's property listeners before the
        // rebind runs.
        if (71 == variableId) {
            this.mHouseType = (HouseType) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public HouseTypeColorBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, MaterialButton button) {
        super(bindingComponent, root, imageView, button);
    }

}
