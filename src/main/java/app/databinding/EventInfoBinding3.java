/*
 * Binds an event row's label, event, selection flag and count to its views. Each setter stores its
 * value in an inherited field, ORs one bit into mDirtyFlags under the object lock, reports the
 * property change and requests a rebind. executeBindings then takes and clears all bits in one
 * locked step and updates only the views whose bit, or the all-bit 0x20, is set. setVariable
 * routes numeric variable ids to the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.ui.customize.PointDividerView;

@SuppressWarnings("unchecked")
public final class EventInfoBinding3 extends app.databinding.ItemImOfficialEventDetailBinding  {

    /**
     * Maps three layout ids to binding slots 5, 6 and 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 label, 0x4 event, 0x8 selected, 0x10 count, 0x20 everything. It starts at zero and
     * the constructor schedules no bind, so the views stay unbound until a setter or invalidateAll
     * runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.fenveria.tsf.R.id.linearLayout, 5);
        sViewsWithIds.put(com.fenveria.tsf.R.id.lineLayout, 6);
        sViewsWithIds.put(com.fenveria.tsf.R.id.diver, 7);
    }

    public EventInfoBinding3(DataBindingComponent bindingComponent, View root, View dividerView,
            PointDividerView left, ImageView locationImageView, ImageView iconView, TextView titleView,
            TextView timeView, TextView locationView) {
        super(bindingComponent, root, dividerView, left, locationImageView, iconView, titleView, timeView,
                locationView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 is inside every mask
                // executeBindings tests (0x21, 0x24, 0x28, 0x30).
                mDirtyFlags = 0x20L;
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
        // Unknown ids leave this false so the caller knows the value was not taken; a value of the
        // wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (57 == variableId) {
            setLabel((String) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setEventInfo((EventInfo) variable);
        }
        else if (82 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (121 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLabel(String Label) {
        this.labelText = Label;
        synchronized(this) {
            // The bit is set under the lock so it cannot fall between executeBindings reading the
            // flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener ClickHandler) {
    }
    @Override
    public final void setEventInfo(EventInfo EventInfo) {
        this.eventInfo = EventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int selectedVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing together means a setter running during the update marks a new
            // bit and gets another pass, instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = labelText;
        EventInfo eventInfo = this.eventInfo;
        Boolean selected = this.selected;
        Integer count = this.count;
        String countText = null;
        // After setLabel alone the flags are 0x1, so 0x1 & 0x21 selects this text while 0x1 & 0x24
        // skips the title.
        String labelText = (dirtyFlags & 0x21L) != 0L
                ? locationView.getResources().getString(R.string.location_format, label) : null;
        String eventInfoTitle = (dirtyFlags & 0x24L) != 0L && eventInfo != null ? eventInfo.getTitle() : null;
        long selectedDirty = dirtyFlags & 0x28L;
        if (selectedDirty != 0L) {
            // safeUnbox maps null to false, so null or false keeps visibility 0 (VISIBLE), and
            // only true hides the left divider.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= selectedValue ? 128L : 64L;
            }
            if (selectedValue) {
                selectedVisibility = View.GONE;
            }
        }
        long countDirty = dirtyFlags & 0x30L;
        if (countDirty != 0L) {
            // The count goes to StringJoins.join with an empty first argument, and the result
            // becomes the timeView text.
            countText = android.support.v4.media.StringJoins.join("", count);
        }
        if ((0x28L & dirtyFlags) != 0L) {
            this.left.setVisibility(selectedVisibility);
        }
        if (countDirty != 0L) {
            TextViewBindingAdapter.setText(this.timeView, countText);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, eventInfoTitle);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.locationView, labelText);
        }
    }
}
