/*
 * Binds a cover bitmap, an event and a house type to an event detail screen. The event sets the
 * action button label and the title, the house type picks the button and logo tint colours, and an
 * expired event greys the button. Setters set dirty bit 0x1, 0x2 or 0x4 and request a rebind,
 * while invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock, then
 * sets extra high bits on its local copy to walk a chain of house type tests, so each colour is
 * resolved only when its inputs changed.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.TortaNor;
import com.fenveria.tsf.util.AppUtils;

public final class OfficialEventDetailFragmentBindingImpl extends TortaNorBinding {

    /**
     * Filled once when the class loads with three layout view ids and their slot numbers.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.second_list, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.first_list, 7);
    }

    public OfficialEventDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView firstList,
            RecyclerView secondList, MaterialButton actionButton, ImageView logoView, ImageView coverView,
            TextView titleView, View dividerView) {
        super(bindingComponent, root, firstList, secondList, actionButton, logoView, coverView, titleView,
                dividerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 8 is the full-refresh bit, and it is part of every input mask tested in
                // executeBindings (0xe, 0xa, 0xc, 0x9), so one pass redraws everything.
                mDirtyFlags = 8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 72, 42 and 71 route to the three setters; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (72 == variableId) {
            setBitmap((Bitmap) variable);
        }
        else if (42 == variableId) {
            setEvent((TortaNor) variable);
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
    public final void setBitmap(Bitmap Image) {
        this.mBitmap = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public final void setEvent(TortaNor Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap image = this.mBitmap;
        TortaNor event = this.mEvent;
        HouseType houseType = this.mHouseType;
        boolean eventExpire;
        String eventActionLabel;
        String eventTitle;

        // Expire state is read when the event, the house type or everything changed, because the
        // button colour depends on it. A null event counts as not expired. Bit 0x1000 marks not
        // expired and 0x2000 marks expired, and only 0x1000 lets the label colour chain run.
        if ((dirtyFlags & 0xeL) != 0) {
                if (event != null) {
                    eventExpire = event.getExpire();
                }
                else {
                    eventExpire = false;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= eventExpire ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= eventExpire ? 0x2000L : 0x1000L;
                }
                long labelFlags = dirtyFlags & 0xaL;
                // Label and title text are built only when the event or everything changed (0xa).
                // A house type change alone leaves them null, and they are not re-applied.
                eventActionLabel = labelFlags != 0 ? this.actionButton.getResources().getString(eventExpire ? R.string.event_action_ended : R.string.event_action_go) : null;
                eventTitle = labelFlags != 0 && event != null ? event.getTitle() : null;
        }
        else {
                eventTitle = null;
                eventActionLabel = null;
                eventExpire = false;
        }

        // each house type check picks which colour resources are still needed
        boolean isNtsec;
        if ((dirtyFlags & 0xcL) != 0) {
                isNtsec = houseType == HouseType.NTSEC;
                if ((dirtyFlags & 0x1000L) != 0) {
                    dirtyFlags |= isNtsec ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= isNtsec ? 0x8000000L : 0x4000000L;
                }
        }
        else {
                isNtsec = false;
        }
        // This block runs whenever 0x1000 is set. When only the event changed (0xc clear), this is
        // where isNtsec gets its value for the label colour, and the tint bits stay off.
        if ((dirtyFlags & 0x1000L) != 0) {
                isNtsec = houseType == HouseType.NTSEC;
                dirtyFlags |= isNtsec ? 0x80000L : 0x40000L;
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= isNtsec ? 0x8000000L : 0x4000000L;
                }
        }
        boolean isNmmst;
        // Each later test runs only if the previous one failed. Bit 0x40000 (label path) or
        // 0x4000000 (tint path) means not NTSEC, so NMMST is checked next, then NMNS on
        // 0x100/0x10000, then NMMBA on 0x10/0x4000, and NSTM last on 0x40/0x400000.
        if ((dirtyFlags & 0x4040000L) != 0) {
                isNmmst = houseType == HouseType.NMMST;
                if ((dirtyFlags & 0x40000L) != 0) {
                    dirtyFlags |= isNmmst ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    dirtyFlags |= isNmmst ? 0x20000L : 0x10000L;
                }
        }
        else {
                isNmmst = false;
        }
        boolean isNmns;
        if ((dirtyFlags & 0x10100L) != 0) {
                isNmns = houseType == HouseType.NMNS;
                if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= isNmns ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= isNmns ? 0x8000L : 0x4000L;
                }
        }
        else {
                isNmns = false;
        }
        boolean isNmmba;
        if ((dirtyFlags & 0x4010L) != 0) {
                isNmmba = houseType == HouseType.NMMBA;
                if ((dirtyFlags & 0x10L) != 0) {
                    dirtyFlags |= isNmmba ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= isNmmba ? 0x800000L : 0x400000L;
                }
        }
        else {
                isNmmba = false;
        }
        int labelColor;
        int tintColor;
        // Last link: NSTM gets its own colours, and any other value, including null, falls back to
        // white for the label and gray_33 for the logo tint.
        if ((dirtyFlags & 0x400040L) != 0) {
                boolean isNstm = houseType == HouseType.NSTM;
                if ((dirtyFlags & 0x40L) != 0) {
                    dirtyFlags |= isNstm ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= isNstm ? 0x2000000L : 0x1000000L;
                }
                labelColor = (dirtyFlags & 0x40L) != 0
                        ? ViewDataBinding.getColorFromResource(this.actionButton, isNstm ? R.color.color_de648c : android.R.color.white) : 0;
                if ((dirtyFlags & 0x400000L) != 0) {
                    tintColor = ViewDataBinding.getColorFromResource(this.logoView, isNstm ? R.color.color_bf3c67 : R.color.gray_33);
                }
                else {
                    tintColor = 0;
                }
        }
        else {
                labelColor = 0;
                tintColor = 0;
        }
        // The overrides below run from the deepest to the shallowest match. Each keeps the
        // fallback unless its type matches, but zeroes the colour when its path bit is clear.
        // Example for NMNS, not expired, house type changed: bits 0x100 and 0x10000 are set, so
        // the label becomes color_00b498 and the tint color_086c5c. The later NMMST and NTSEC
        // steps leave them as they are, because their path bits are set but their tests failed.
        if ((dirtyFlags & 0x10L) != 0) {
                if (isNmmba) {
                        labelColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_199fde);
                }
        }
        else {
                labelColor = 0;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if (isNmmba) {
                        tintColor = ViewDataBinding.getColorFromResource(this.logoView, R.color.color_057fcb);
                }
        }
        else {
                tintColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (isNmns) {
                        labelColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_00b498);
                }
        }
        else {
                labelColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if (isNmns) {
                        tintColor = ViewDataBinding.getColorFromResource(this.logoView, R.color.color_086c5c);
                }
        }
        else {
                tintColor = 0;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (isNmmst) {
                        labelColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_3395b9);
                }
        }
        else {
                labelColor = 0;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (isNmmst) {
                        tintColor = ViewDataBinding.getColorFromResource(this.logoView, R.color.color_0a3c6c);
                }
        }
        else {
                tintColor = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (isNtsec) {
                        labelColor = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_f6aa28);
                }
        }
        else {
                labelColor = 0;
        }
        long tintFlags = dirtyFlags & 0xcL;
        if (tintFlags != 0) {
                if (isNtsec) {
                        tintColor = ViewDataBinding.getColorFromResource(this.logoView, R.color.color_dd6d1b);
                }
        }
        else {
                tintColor = 0;
        }

        long buttonFlags = dirtyFlags & 0xeL;
        // An expired event always gets gray_ccc; otherwise the resolved label colour is used. The
        // button is re-coloured whenever the event, the house type or everything changed.
        int buttonColor = buttonFlags != 0
                ? (eventExpire ? ViewDataBinding.getColorFromResource(this.actionButton, R.color.gray_ccc) : labelColor) : 0;
        if (buttonFlags != 0) {
            AppUtils.setButtonColor(this.actionButton, buttonColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, eventActionLabel);
            TextViewBindingAdapter.setText(this.titleView, eventTitle);
        }

        // setImageTintList exists from API 21, so older builds skip the tint; the tint is
        // re-applied only on a house type change or a full refresh.
        if (tintFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
                this.logoView.setImageTintList(Converters.convertColorToColorStateList(tintColor));
            }
        // The cover bitmap is updated on its own bit or a full refresh and does not depend on the
        // event.
        if ((dirtyFlags & 0x9L) != 0) {
            AppUtils.setImageBitmap(this.coverView, image);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
