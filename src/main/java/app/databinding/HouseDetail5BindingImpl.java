/*
 * Binds two variables of a house detail dialog to its views: an enabled flag drives the cancel
 * button's alpha and enabled state, and a HouseType picks the title text colour. Each setter
 * stores its value, sets one dirty bit under the object lock, notifies listeners and requests a
 * rebind. executeBindings later reads and clears the bits and updates only the views whose inputs
 * changed. invalidateAll sets the bit that both update masks include, so the next pass rewrites
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;

public final class HouseDetail5BindingImpl extends HouseDetail5Binding  {

    /**
     * Static table of view id and index pairs, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297653, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.sw, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.dialog_revoke_user_guideline, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
    }

    public HouseDetail5BindingImpl(DataBindingComponent bindingComponent, View root, CheckBox editMode, MaterialButton saveButton, WebView videoPlayer, MaterialButton cancelButton, TextView titleText, View topMarginSpace, View bottomMarginSpace) {
        super(bindingComponent, root, editMode, saveButton, videoPlayer, cancelButton, titleText, topMarginSpace, bottomMarginSpace);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is matched by both the 0x5 and 0x6 masks in
                // executeBindings, so this one bit forces both the button and the title to be
                // redone.
                mDirtyFlags = 0x4L;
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
        // No observed fields are handled by this binding, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only ids 4 and 71 are accepted; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            if (4 == variableId) {
                setEnabled((Boolean) variable);
            }
            else if (71 == variableId) {
                setHouseType((HouseType) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(HouseType HouseType) {
        this.houseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        HouseType houseType = this.houseType;
        boolean enabledSafeUnbox = false;
        float cancelButtonAlpha = 0f;
        boolean houseTypeNtsec = false;
        boolean houseTypeNmmst = false;
        boolean houseTypeNmns = false;
        boolean houseTypeNmmba = false;
        int titleTextColor = 0;
        int houseTypeColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(enabled)
                enabledSafeUnbox = safeUnbox(enabled);
            // A null enabled unboxes to false, giving alpha 0.3 and a disabled cancel button.
            if (enabledSafeUnbox) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
                // read safeUnbox(enabled) ? 1.0f : 0.3f
                cancelButtonAlpha = (enabledSafeUnbox) ? 1.0f : 0.3f;
        }
        // the title colour falls through the NTSEC, NMMST, NMNS, NMMBA and NSTM checks in turn
        if ((dirtyFlags & 0x6L) != 0) {
                houseTypeNtsec = houseType == HouseType.NTSEC;
            if (houseTypeNtsec) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Each later comparison runs only when the previous one set its "is false" bit, so a match
        // stops the chain; for NMMBA the bits 0x2000, 0x200, 0x800 and 0x40 get set and the NSTM
        // block is skipped.
        if ((dirtyFlags & 0x2000L) != 0) {
                houseTypeNmmst = houseType == HouseType.NMMST;
            if (houseTypeNmmst) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                houseTypeNmns = houseType == HouseType.NMNS;
            if (houseTypeNmns) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                houseTypeNmmba = houseType == HouseType.NMMBA;
            if (houseTypeNmmba) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                boolean houseTypeNstm = houseType == HouseType.NSTM;
            if (houseTypeNstm) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
                // Reached only when none of the four earlier types matched: NSTM gets
                // color_de648c, and anything else, including null, gets white.
                titleTextColor = getColorFromResource(titleText, houseTypeNstm ? R.color.color_de648c : android.R.color.white);
        }
        // These blocks run from the end of the chain back to its start, so the matched type's
        // colour is written last. When an earlier type matched, the else branches zero the value:
        // for NMMST, where 0x800 and 0x200 are unset, the colour is zeroed twice and then set to
        // color_3395b9.
        if ((dirtyFlags & 0x800L) != 0) {
                if (houseTypeNmmba) {
                    titleTextColor = getColorFromResource(titleText, R.color.color_199fde);
                }
        }
        else {
                titleTextColor = 0;
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (houseTypeNmns) {
                    titleTextColor = getColorFromResource(titleText, R.color.color_00b498);
                }
        }
        else {
                titleTextColor = 0;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (houseTypeNmmst) {
                    titleTextColor = getColorFromResource(titleText, R.color.color_3395b9);
                }
        }
        else {
                titleTextColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // NTSEC takes color_f6aa28 directly and ignores titleTextColor, which the else
                // branch above has zeroed in that case.
                houseTypeColor = ((houseTypeNtsec) ? (getColorFromResource(titleText, R.color.color_f6aa28)) : (titleTextColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // View.setAlpha needs API 11, so older builds only get the enabled state.
                if (getBuildSdkInt() >= 11) {
                    this.cancelButton.setAlpha(cancelButtonAlpha);
                }
                this.cancelButton.setEnabled(enabledSafeUnbox);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.titleText.setTextColor(houseTypeColor);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): houseType
        flag 2 (0x4L): null
        flag 3 (0x8L): houseType == HouseType.NSTM is false
        flag 4 (0x10L): houseType == HouseType.NSTM is true
        flag 5 (0x20L): houseType == HouseType.NMMBA is false
        flag 6 (0x40L): houseType == HouseType.NMMBA is true
        flag 7 (0x80L): safeUnbox(enabled) is true
        flag 8 (0x100L): safeUnbox(enabled) is false
        flag 9 (0x200L): houseType == HouseType.NMMST is false
        flag 10 (0x400L): houseType == HouseType.NMMST is true
        flag 11 (0x800L): houseType == HouseType.NMNS is false
        flag 12 (0x1000L): houseType == HouseType.NMNS is true
        flag 13 (0x2000L): houseType == HouseType.NTSEC is false
        flag 14 (0x4000L): houseType == HouseType.NTSEC is true
    flag mapping end*/
}
