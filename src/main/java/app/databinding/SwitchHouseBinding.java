/*
 * Binds a house switch row: a name, an active flag and a pinned flag become formatted strings in
 * three text views, and one click listener is shared by both rows and the switch. Setters for
 * these four variables store the value, set a dirty bit under the lock, notify and request a
 * rebind. executeBindings then snapshots and clears the bits before recomputing only the affected
 * strings. setVariable also accepts a visibility flag, a house type and a navigation state, which
 * it takes without setting any dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenveria.tsf.emnu.HouseType;

import com.fenveria.tsf.util.NavigationState;

public final class SwitchHouseBinding extends SettingFragmentBinding  {

    /**
     * Static table of view id and index pairs, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_4d5, 7);
        sViewsWithIds.put(R.id.view_1, 8);
        sViewsWithIds.put(2131297494, 9);
        sViewsWithIds.put(2131296864, 10);
        sViewsWithIds.put(R.id.view_2, 11);
        sViewsWithIds.put(R.id.view_4d7, 12);
        sViewsWithIds.put(R.id.image_view_2, 13);
        sViewsWithIds.put(R.id.view_3, 14);
        sViewsWithIds.put(R.id.view_4, 15);
        sViewsWithIds.put(R.id.view_5, 16);
        sViewsWithIds.put(R.id.view_6, 17);
        sViewsWithIds.put(R.id.relative_layout, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }

    public SwitchHouseBinding(DataBindingComponent bindingComponent, View root, View firstRow, ImageView leftRightEdit, ImageView leftRightDelete, View secondRow, SwitchMaterial switchMaterial, TextView pinnedText, TextView nameText, TextView activeText, View lastRow, View rowFour, View rowFive, View rowSix, View rowSeven, View rowEight) {
        super(bindingComponent, root, firstRow, leftRightEdit, leftRightDelete, secondRow, switchMaterial, pinnedText, nameText, activeText, lastRow, rowFour, rowFive, rowSix, rowSeven, rowEight);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x81, 0x82, 0x90, 0xa0),
                // so this single bit redoes every text and the listeners.
                mDirtyFlags = 0x80L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled here, so field changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 176, 105, 1 and 65 go through setters that mark dirty bits 0x1, 0x2, 0x10 and
            // 0x20 respectively.
            if (176 == variableId) {
                setName((String) variable);
            }
            else if (105 == variableId) {
                setOnClickListener((View.OnClickListener) variable);
            }
            else if (125 == variableId) {
                // Stored directly without a dirty bit or rebind request, so setting it schedules
                // no binding pass.
                visibleFlag = (Boolean) variable;
            }
            else if (71 == variableId) {
                HouseType houseType = (HouseType) variable;
            }
            else if (1 == variableId) {
                setActive((Boolean) variable);
            }
            else if (65 == variableId) {
                setPinned((Boolean) variable);
            }
            else if (177 == variableId) {
                this.navState = (NavigationState) variable;
            }
            else {
                // Any id not listed returns false to tell the caller the variable does not belong
                // to this layout.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setName(String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public final void setActive(Boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setPinned(Boolean Pinned) {
        this.pinned = Pinned;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock lets setters called during this pass mark new bits
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent value per variable for the whole pass, even if a setter
        // changes a field meanwhile.
        java.lang.String name = this.name;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean active = this.active;
        java.lang.Boolean pinned = this.pinned;
        java.lang.String nameTextString = null;
        java.lang.String activeTextString = null;
        java.lang.String pinnedTextString = null;

        if ((dirtyFlags & 0x81L) != 0) {
                // The name is passed as the format argument, so under String.format rules a null
                // name is formatted as the text null rather than skipped.
                nameTextString = nameText.getResources().getString(R.string.house_name_format, name);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // A null active flag unboxes to false, so it shows the off string; with active
                // true, switch_on is wrapped by switch_active_format.
                boolean activeSafeUnbox = safeUnbox(active);
            if (activeSafeUnbox) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
                // on/off text for the active state
                java.lang.String activeTextAndroidStringOn = activeSafeUnbox ? activeText.getResources().getString(R.string.switch_on) : activeText.getResources().getString(R.string.switch_off);
                activeTextString = activeText.getResources().getString(R.string.switch_active_format, activeTextAndroidStringOn);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // Same rule as active: null reads as false, giving the off string inside
                // switch_pinned_format.
                boolean pinnedSafeUnbox = safeUnbox(pinned);
            if (pinnedSafeUnbox) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
                // on/off text for the pinned state
                java.lang.String pinnedTextAndroidStringOn = pinnedSafeUnbox ? pinnedText.getResources().getString(R.string.switch_on) : pinnedText.getResources().getString(R.string.switch_off);
                pinnedTextString = pinnedText.getResources().getString(R.string.switch_pinned_format, pinnedTextAndroidStringOn);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // One listener is set on both rows and the switch, so a handler has to tell them
                // apart by the view it receives; a null listener clears all three.
                this.firstRow.setOnClickListener(clickListener);
                this.secondRow.setOnClickListener(clickListener);
                this.switchMaterial.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so a full rebind does not reset identical text.
                TextViewBindingAdapter.setText(this.pinnedText, pinnedTextString);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, nameTextString);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                TextViewBindingAdapter.setText(this.activeText, activeTextString);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): clickListener
        flag 4 (0x10L): active
        flag 5 (0x20L): pinned
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(active) is false
        flag 9 (0x200L): safeUnbox(active) is true
        flag 10 (0x400L): safeUnbox(pinned) is false
        flag 11 (0x800L): safeUnbox(pinned) is true
    flag mapping end*/
}
