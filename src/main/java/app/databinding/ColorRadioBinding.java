/*
 * Binds one string variable, the title, to the tint of the confirm button in a filter dialog
 * layout. setTitle stores the value, sets bit 1 in dirtyFlags and requests a rebind.
 * executeBindings then clears the flags and passes the parsed color to AppUtils.setButtonColor.
 * invalidateAll sets bit 2, so a full pass reapplies the color as well.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.util.AppUtils;

public final class ColorRadioBinding extends FilterDialogBinding {

    /**
     * Static table shared by all instances; it pairs each listed view id with a slot index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the title changed and bit 2 means a full rebind. The setter and the binding pass
     * update it under the instance lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.im_selection_dialog_view, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.second_radio, 5);
        sViewsWithIds.put(R.id.first_radio, 6);
    }

    /**
     * The constructor does not call invalidateAll, so dirtyFlags starts at 0 and nothing is bound
     * until setTitle or invalidateAll runs.
     */
    public ColorRadioBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton confirmButton,
            RadioButton firstRadio, TextView label, RadioGroup radioGroup, View divider, RadioButton secondRadio) {
        super(dataBindingComponent, view, confirmButton, firstRadio, label, radioGroup, divider, secondRadio);
    }

    @Override
    public final void setTitle(String string2) {
        this.mTitle = string2;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change made after this point
            // leaves a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;
        long colorFlags = dirtyFlags & 3L;
        // title must be null or a string Color.parseColor accepts, such as "#FF0000", which gives
        // 0xFFFF0000. A null title leaves the button color as it is; any other string makes it throw during binding.
        int color = colorFlags != 0L && title != null ? Color.parseColor(title) : 0;
        if (colorFlags != 0L && title != null) {
            AppUtils.setButtonColor(this.confirmButton, color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits instead of ORing them in. Bit 2 still falls inside
            // the 3L mask, so the color is applied.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only variable id 70 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (70 == n) {
            this.setTitle((String) object);
            return true;
        }
        return false;
    }
}
