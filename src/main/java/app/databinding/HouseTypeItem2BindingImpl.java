/*
 * Tints a house-type icon with a colour chosen from the house type. setHouseType stores the type,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * then walks a chain of equality tests, in which each test's result sets a branch bit that decides
 * whether the next type is checked. The tint is applied at the end when either of the two low bits
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

public final class HouseTypeItem2BindingImpl extends HouseTypeItem2Binding {
    /**
     * Gives three id-only views the slots 2 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero, so nothing is pending until setHouseType or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.binding_component, 2);
        sViewsWithIds.put(R.id.im_poi_icon_official_guide_guideline, 3);
        sViewsWithIds.put(R.id.im_poi_icon_official_guide_guideline2, 4);
    }

    @Override
    public final void setHouseType(HouseType houseType) {
        this.mHouseType = houseType;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HouseType houseType = this.mHouseType;
        // Bit 0x1 marks a new house type and bit 0x2 a full rebind; either one starts the chain.
        long houseTypeDirty = dirtyFlags & 3L;
        boolean isNtsec;
        if (houseTypeDirty != 0L) {
            // NTSEC ends the chain by setting bit 0x200; any other value sets 0x100, which lets
            // the NMMST test run next.
            isNtsec = houseType == HouseType.NTSEC;
            if (houseTypeDirty != 0L) {
                if (isNtsec) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            isNtsec = false;
        }
        // Each further house type is only checked when the previous ones did not match.
        long notNtsec = dirtyFlags & 0x100L;
        boolean isNmmst;
        if (notNtsec != 0L) {
            isNmmst = houseType == HouseType.NMMST;
            if (notNtsec != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            isNmmst = false;
        }
        long notNmmst = dirtyFlags & 4L;
        boolean isNmns;
        if (notNmmst != 0L) {
            isNmns = houseType == HouseType.NMNS;
            if (notNmmst != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            isNmns = false;
        }
        long notNmns = dirtyFlags & 0x10L;
        boolean isNmmba;
        if (notNmns != 0L) {
            isNmmba = houseType == HouseType.NMMBA;
            if (notNmns != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            isNmmba = false;
        }
        // NSTM picks its own colour here, and every value that matched nothing, null included,
        // gets white.
        long notNmmba = dirtyFlags & 0x400L;
        int tintColor;
        if (notNmmba != 0L) {
            boolean isNstm = houseType == HouseType.NSTM;
            if (notNmmba != 0L) {
                dirtyFlags |= isNstm ? 128L : 64L;
            }
            tintColor = ViewDataBinding.getColorFromResource(iconView, isNstm ? R.color.color_de648c : android.R.color.white);
        } else {
            tintColor = 0;
        }
        // The blocks below walk back up the chain. Each keeps the colour from the deeper test
        // unless its own type matched. It resets the colour to 0 only when its chain bit is clear,
        // which means the match was found at an earlier test whose block is still to come.
        if ((dirtyFlags & 0x10L) != 0L) {
            if (isNmmba) {
                tintColor = ViewDataBinding.getColorFromResource(iconView, R.color.color_199fde);
            }
        } else {
            tintColor = 0;
        }
        if ((dirtyFlags & 4L) != 0L) {
            if (isNmns) {
                tintColor = ViewDataBinding.getColorFromResource(iconView, R.color.color_00b498);
            }
        } else {
            tintColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            if (isNmmst) {
                tintColor = ViewDataBinding.getColorFromResource(iconView, R.color.color_3395b9);
            }
        } else {
            tintColor = 0;
        }
        // For example, NMNS sets 0x100 and 0x4, and then 0x20 stops the chain. The 0x10 block
        // zeroes tintColor, the 0x4 block sets the NMNS colour and the 0x100 block keeps it. NTSEC
        // never enters the chain and is resolved here instead.
        long tintDirty = dirtyFlags & 3L;
        int imageTint = tintDirty != 0L
                ? isNtsec ? ViewDataBinding.getColorFromResource(iconView, R.color.color_f6aa28) : tintColor
                : 0;
        // Image tint lists need API 21, so on older devices the icon stays untinted.
        if (tintDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            iconView.setImageTintList(Converters.convertColorToColorStateList(imageTint));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough for both the chain and the tint step, since both test mask
            // 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so only setHouseType triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 71 is accepted and any other id returns false; a value that is not a HouseType
        // throws ClassCastException at the cast.
        if (71 == variableId) {
            setHouseType((HouseType) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public HouseTypeItem2BindingImpl(View view, ImageView iconView, TextView nameView, DataBindingComponent component) {
        super(view, iconView, nameView, component);
    }
}
