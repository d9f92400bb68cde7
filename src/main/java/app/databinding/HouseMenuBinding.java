/*
 * Binds a menu screen's button, a layout and a color keyed to the house type. Of the six variables
 * that setVariable accepts, only the item list, filter list and house type go through setters that
 * mark dirty bits (0x4, 0x10 and 0x8) and request a rebind. executeBindings takes and clears the
 * bits under the lock. It then sets the button's alpha, enabled state and text color from the item
 * list, its color from a chain of house type checks, and the layout's visibility from the filter
 * list. invalidateAll sets 0x40, which every top-level mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

import app.media.LayoutViewModel;

import java.util.ArrayList;

public final class HouseMenuBinding extends PushBinding3   {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.animationLayout, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.buttonAnimation, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
    }

    /**
     * Bits are 0x4 item list, 0x8 house type, 0x10 filter list and 0x40 full pass. Higher bits are
     * set only on executeBindings' local copy, to record which branch was taken.
     */
    public long mDirtyFlags;

    public HouseMenuBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull MaterialButton button,
            @NonNull RelativeLayout layout, @NonNull View headerLayout, @NonNull ConstraintLayout animationLayout, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, button, layout, headerLayout, animationLayout, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 40 and 177 assign their fields directly, so changing the menu, enabled flag or
        // view model neither marks a bit nor schedules a rebind. Ids 127, 71 and 126 go through
        // setters that do both, and an unknown id returns false.
        boolean variableSet = true;
            if (3 == variableId) {
                mMenu = (Menu) variable;
            }
            else if (40 == variableId) {
                mEnabledFlag = (Boolean) variable;
            }
            else if (127 == variableId) {
                setItemList((ArrayList) variable);
            }
            else if (71 == variableId) {
                setHouseType((HouseType) variable);
            }
            else if (126 == variableId) {
                setFilterList((ArrayList) variable);
            }
            else if (177 == variableId) {
                mLayoutViewModel = (LayoutViewModel) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never triggers a rebind here.
        return false;
    }


    @Override
    public final void setHouseType(@Nullable HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setFilterList(@Nullable ArrayList FilterList) {
        this.mFilterList = FilterList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public final void setItemList(@Nullable ArrayList ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together, so a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList itemList = mItemList;
        HouseType houseType = mHouseType;
        ArrayList filterList = mFilterList;
        boolean itemListIsEmpty = false;
        float alphaFloat = 0f;
        boolean buttonEnabled = false;
        int buttonTextColor = 0;
        boolean houseTypeNTSEC = false;
        int colorInt = 0;
        boolean filterListIsEmpty = false;
        int layoutVisible = 0;
        boolean houseTypeNMMST = false;
        boolean houseTypeNMNS = false;
        boolean houseTypeNMMBA = false;
        boolean houseTypeNSTM = false;

        // A null item list counts the same as an empty one. For example, null or [] gives alpha
        // 1.0, a disabled button and the half-transparent white text, while a list with one entry
        // gives alpha 0.85, an enabled button and white text.
        if ((dirtyFlags & 0x44L) != 0) {
                if (itemList != null) {
                    // read itemList.isEmpty()
                    itemListIsEmpty = itemList.isEmpty();
                }
                else {
                    itemListIsEmpty = true;
                }
                if (itemList != null) {
                    itemList.size();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(itemListIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read itemList.isEmpty() ? 1.0f : 0.85f
                alphaFloat = itemListIsEmpty ? 1.0f : 0.85f;
                // read !itemList.isEmpty()
                buttonEnabled = !itemListIsEmpty;
            if((dirtyFlags & 0x44L) != 0) {
                if(buttonEnabled) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000L;
                }
            }
                // white when enabled, half-transparent white otherwise
                buttonTextColor = buttonEnabled ? getColorFromResource(button, android.R.color.white) : -2130706433;
        }
        // NTSEC is checked first. Only when the type is not NTSEC does bit 0x800 let the next
        // check run, and each later check is gated the same way: NMMST by 0x800, NMNS by 0x80,
        // NMMBA by 0x80000 and NSTM by 0x20000.
        if ((dirtyFlags & 0x48L) != 0) {
                // read houseType == HouseType.NTSEC
                houseTypeNTSEC = houseType == HouseType.NTSEC;
            if((dirtyFlags & 0x48L) != 0) {
                if(houseTypeNTSEC) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // A null filter list counts as empty, so the layout is VISIBLE with no filters and
                // GONE once any filter exists.
                if (filterList != null) {
                    // read filterList.isEmpty()
                    filterListIsEmpty = filterList.isEmpty();
                }
                else {
                    filterListIsEmpty = true;
                }
                if (filterList != null) {
                    filterList.size();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(filterListIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read filterList.isEmpty() ? View.VISIBLE : View.GONE
                layoutVisible = filterListIsEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read houseType == HouseType.NMMST
                houseTypeNMMST = houseType == HouseType.NMMST;
            if((dirtyFlags & 0x800L) != 0) {
                if(houseTypeNMMST) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read houseType == HouseType.NMNS
                houseTypeNMNS = houseType == HouseType.NMNS;
            if((dirtyFlags & 0x80L) != 0) {
                if(houseTypeNMNS) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read houseType == HouseType.NMMBA
                houseTypeNMMBA = houseType == HouseType.NMMBA;
            if((dirtyFlags & 0x80000L) != 0) {
                if(houseTypeNMMBA) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // read houseType == HouseType.NSTM
                houseTypeNSTM = houseType == HouseType.NSTM;
            if((dirtyFlags & 0x20000L) != 0) {
                if(houseTypeNSTM) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // This is the last link: NSTM picks color_de648c, and any other type, null
                // included, picks color_0d4264. For example, a null house type fails every check,
                // reaches this line, and no later step replaces the color.
                colorInt = getColorFromResource(button, houseTypeNSTM ? R.color.color_de648c : R.color.color_0d4264);
        }
        // each outer house type check replaces the color resolved by the inner ones
        if ((dirtyFlags & 0x80000L) != 0) {
                if (houseTypeNMMBA) {
                    colorInt = getColorFromResource(button, R.color.color_199fde);
                }
        }
        else {
                // The gate is unset either when an earlier check matched or when the house type
                // wasn't re-evaluated. In the first case a later step in this sequence sets the
                // matching color; in the second the color is never applied.
                colorInt = 0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (houseTypeNMNS) {
                    // Example: NMNS passes the NTSEC and NMMST checks, sets 0x100000 instead of
                    // 0x80000, and the NMMBA step above resets colorInt to 0. This step then picks
                    // color_00b498, and the two steps after it keep that color.
                    colorInt = getColorFromResource(button, R.color.color_00b498);
                }
        }
        else {
                colorInt = 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (houseTypeNMMST) {
                    colorInt = getColorFromResource(button, R.color.color_3395b9);
                }
        }
        else {
                colorInt = 0;
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (houseTypeNTSEC) {
                    colorInt = getColorFromResource(button, R.color.color_f6aa28);
                }
        }
        else {
                colorInt = 0;
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // setAlpha exists only from API 11, so older builds skip the alpha step.
                if (getBuildSdkInt() >= 11) {

                    this.button.setAlpha(alphaFloat);
                }
                this.button.setEnabled(buttonEnabled);
                this.button.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // Applied only for the house type bit or a full pass, using the color the chain
                // settled on.
                com.fenveria.tsf.util.AppUtils.setButtonColor(this.button, colorInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                this.layout.setVisibility(layoutVisible);
        }
    }
}
