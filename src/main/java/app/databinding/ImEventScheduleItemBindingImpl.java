/*
 * Binds one event-schedule row from two variables. The visible flag gives the root layout a top
 * margin. The schedule fills the date, time, location and memo texts and sets the expired styling.
 * Changes mark dirty bits and request a rebind, and executeBindings updates only views whose
 * inputs changed. Expired rows are dimmed to 0.2 alpha and lose the card foreground, and an empty
 * memo hides the memo view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.ui.customize.PointDividerView;
import com.fenveria.tsf.util.AppUtils;

public final class ImEventScheduleItemBindingImpl extends EventScheduleBinding {

    /**
     * Gives the divider view, which carries an id rather than a binding tag, slot 9 in the mapped
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_event_schedule_item_divider, 9);
    }

    /**
     * The bits are 0x1 visible, 0x2 schedule and 0x4 full rebind. The initial value is replaced by
     * 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView expireView;

    public ImEventScheduleItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Collects ten views: slots 0 to 8 come from binding tags and slot 9 from the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ImEventScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is the card, 2 to 5 are the date, time, location and memo texts, 6 is
        // the second card, 7 is the point divider and 9 is the divider. Slot 0 (root) and slot 8
        // (expire label) are kept here.
        super(bindingComponent, root, (CardView) bindings[1], (PointDividerView) bindings[7], (CardView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (View) bindings[9]);
        // Tags are cleared for every tagged view; the divider at slot 9 was found by id, so it is
        // not touched.
        this.cardView.setTag(null);
        this.pointDivider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.expireView = (TextView) bindings[8];
        this.expireView.setTag(null);
        this.secondCardView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.locationView.setTag(null);
        this.memoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty so the first pass fills every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handled inline rather than through a setter, but with the same store, dirty-bit, notify
        // and rebind steps.
        if (55 == variableId) {
            this.mVisible = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        } else if (135 == variableId) {
            setSchedule((EventSchedule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSchedule(@Nullable EventSchedule Schedule) {
        this.mSchedule = Schedule;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        EventSchedule schedule = mSchedule;

        float visibleMargin;
        // Visible gives the fab_margin top margin, and false or null gives zero_dp.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean boolVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= boolVisible ? 0x40L : 0x20L;
            }
            visibleMargin = boolVisible ? mboundView0.getResources().getDimension(R.dimen.fab_margin)
                    : mboundView0.getResources().getDimension(R.dimen.zero_dp);
        } else {
            visibleMargin = 0.0F;
        }

        java.lang.String dateText = null;
        java.lang.String memoText = null;
        java.lang.String timeText = null;
        java.lang.String addrText = null;
        boolean expire = false;
        float passExpire1f = 0.0F;
        Drawable foreground = null;
        int MemoNotEmptyViewGONEViewVISIBLE_1 = 0;
        // Mask 0x6 covers schedule changes and full rebinds. A null schedule leaves all four
        // fields null and expire false, so the row is styled as not expired.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String scheduleDate = null;
            java.lang.String scheduleMemo = null;
            java.lang.String scheduleAddr = null;
            java.lang.String scheduleTime = null;
            if (schedule != null) {
                scheduleDate = schedule.getDate();
                scheduleMemo = schedule.getMemo();
                scheduleAddr = schedule.getAddr();
                scheduleTime = schedule.getTime();
                expire = schedule.isExpire();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= expire ? 0x400L : 0x200L;
            }
            dateText = dateView.getResources().getString(R.string.schedule_date_format, scheduleDate);
            memoText = memoView.getResources().getString(R.string.schedule_memo_format, scheduleMemo);
            // True for both a null memo and an empty one, and either case hides the memo view.
            boolean MemoNotEmptyViewGONEViewVISIBLE = TextUtils.isEmpty(scheduleMemo);
            addrText = locationView.getResources().getString(R.string.schedule_address_format, scheduleAddr);
            timeText = timeView.getResources().getString(R.string.schedule_time_format, scheduleTime);
            // Expired schedules are dimmed
            passExpire1f = expire ? 0.2F : 1.0F;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= MemoNotEmptyViewGONEViewVISIBLE ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= !expire ? 0x10L : 0x8L;
            }
            MemoNotEmptyViewGONEViewVISIBLE_1 = MemoNotEmptyViewGONEViewVISIBLE ? View.GONE : View.VISIBLE;
            // Only rows that have not expired get the ic_item_normal foreground; expired rows have
            // it cleared to null.
            foreground = !expire ? AppCompatResources.getDrawable(secondCardView.getContext(), R.drawable.ic_item_normal) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setAlpha only exists from API level 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(passExpire1f);
                this.pointDivider.setAlpha(passExpire1f);
                this.secondCardView.setAlpha(passExpire1f);
            }
            AppUtils.animateAlpha(this.expireView, expire, null);
            this.secondCardView.setForeground(foreground);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.timeView, timeText);
            TextViewBindingAdapter.setText(this.locationView, addrText);
            TextViewBindingAdapter.setText(this.memoView, memoText);
            this.memoView.setVisibility(MemoNotEmptyViewGONEViewVISIBLE_1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only when the visible flag changed or on a full rebind, independent of the
            // schedule.
            AppUtils.setMarginTop(this.mboundView0, visibleMargin);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because the binding observes no fields.
        return false;
    }
}
