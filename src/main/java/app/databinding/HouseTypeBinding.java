/*
 * Colors the action button by house type. setVariable(71, …) stores mHouseType, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets 0x2. executeBindings compares the type against NTSEC,
 * NMMST, NMNS, NMMBA and NSTM in turn. It records each outcome as a higher bit on a local copy of
 * the flags, and that bit decides whether the next comparison runs. The color picked by the
 * deepest matching stage then flows back up and is handed to AppUtils.setButtonColor.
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

public final class HouseTypeBinding extends HouseTypeBinding6  {

    /**
     * Maps four layout view ids to binding slots 2 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.textView19, 5);
    }

    /**
     * 0x1 means houseType changed and 0x2 means full invalidate; bits 0x4 to 0x800 are only ever
     * set on the local copy inside executeBindings, to record which branch each comparison took.
     */
    public long mDirtyFlags;

    public HouseTypeBinding(DataBindingComponent bindingComponent, View root,
            ImageView backgroundView, MaterialButton actionButton) {
        super(bindingComponent, root, backgroundView, actionButton);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean houseTypeNTSEC = false;
        boolean houseTypeNMMST = false;
        boolean houseTypeNMNS = false;
        boolean houseTypeNMMBA = false;
        int actionButtonColor;
        HouseType houseType = mHouseType;

        // Each stage runs only when the previous comparison failed: 0x10 means not NTSEC, 0x4 not
        // NMMST, 0x40 not NMNS, 0x100 not NMMBA.
        if ((dirtyFlags & 0x3L) != 0) {
            // read houseType == NTSEC
            houseTypeNTSEC = (houseType) == (HouseType.NTSEC);
            if(houseTypeNTSEC) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read houseType == NMMST
            houseTypeNMMST = (houseType) == (HouseType.NMMST);
            if(houseTypeNMMST) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read houseType == NMNS
            houseTypeNMNS = (houseType) == (HouseType.NMNS);
            if(houseTypeNMNS) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read houseType == NMMBA
            houseTypeNMMBA = (houseType) == (HouseType.NMMBA);
            if(houseTypeNMMBA) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read houseType == NSTM
            boolean houseTypeNSTM = (houseType) == (HouseType.NSTM);
            if(houseTypeNSTM) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // Reached only when none of the first four types matched; a null houseType also ends
            // up here and gets color_2196f3.
            actionButtonColor = ViewDataBinding.getColorFromResource(this.actionButton, houseTypeNSTM ? R.color.color_de648c : R.color.color_2196f3);
        }
        else {
            actionButtonColor = 0;
        }

        // each matching house type overrides the color chosen for the later types
        if ((dirtyFlags & 0x40L) != 0) {
                if(houseTypeNMMBA) {
                        actionButtonColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_199fde);
                }
        }
        else {
                // Stage 0x40 never ran because an earlier type matched, so the color is zeroed
                // here and the matching stage above sets it. For NMNS, 0x4 is set but 0x40 is not,
                // so this gives 0 and the next block picks color_00b498.
                actionButtonColor = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if(houseTypeNMNS) {
                        actionButtonColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_00b498);
                }
        }
        else {
                actionButtonColor = 0;
        }
        // For NMMST, flags go 0x1 to 0x10 to 0x8, so the blocks above zeroed the color and this
        // block alone sets color_3395b9.
        if ((dirtyFlags & 0x10L) != 0) {
                if(houseTypeNMMST) {
                        actionButtonColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_3395b9);
                }
        }
        else {
                actionButtonColor = 0;
        }

        // NTSEC skips the whole chain (0x10 stays clear, so the color is 0 by now) and takes
        // color_f6aa28 directly.
        int buttonColor = ((dirtyFlags & 0x3L) != 0)
                ? ((houseTypeNTSEC) ? (ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_f6aa28)) : (actionButtonColor))
                : 0;

        if ((dirtyFlags & 0x3L) != 0) {
                AppUtils.setButtonColor(this.actionButton, buttonColor);
        }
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
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 71 is the houseType variable id; unlike other bindings here, the store, dirty bit and
        // notify happen inline instead of through a setter.
        if (71 == variableId) {
            this.mHouseType = (HouseType) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
