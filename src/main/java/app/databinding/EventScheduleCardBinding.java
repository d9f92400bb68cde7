/*
 * Fills a schedule card from an EventSchedule and a loaded flag using dirty bits. setSchedule sets
 * 0x2, variable id 55 stores the loaded flag and sets 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits, then recomputes two independent groups. The loaded
 * flag picks the top margin of contentLayout. The schedule supplies the formatted date, time,
 * address and memo text, the alpha of the card and overlay, an overlay foreground and the memo
 * visibility. Each group is written to views only when its own bit or the invalidate bit is set,
 * and a null schedule acts as all-null fields, not expired.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public final class EventScheduleCardBinding extends EventCardBaseBinding  {

    /**
     * Pairs layout view ids with binding slot indexes 8 to 14.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.event_schedule_item_home_view2, 8);
        VIEW_ID_MAP.put(R.id.content, 9);
        VIEW_ID_MAP.put(R.id.view6, 10);
        VIEW_ID_MAP.put(R.id.image_view2, 11);
        VIEW_ID_MAP.put(R.id.text_view6, 12);
        VIEW_ID_MAP.put(R.id.image_view1, 13);
        VIEW_ID_MAP.put(R.id.text_view5, 14);
    }
    // general
    public long mDirtyFlags;

    public EventScheduleCardBinding(DataBindingComponent bindingComponent, View root, CardView cardView,
            ConstraintLayout contentLayout, View view2, PointDividerView divider, ImageView imageView1,
            ImageView imageView2, View view6, CardView cardView2, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, cardView, contentLayout, view2, divider, imageView1, imageView2, view6,
                cardView2, textView1, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void setSchedule(@Nullable EventSchedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x2 is the schedule bit, tested through mask 0x6 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 is handled inline with bit 0x1 rather than through a setter. Id 135 goes through
        // setSchedule, and any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (55 == variableId) {
            this.isLoaded = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        else if (135 == variableId) {
            setSchedule((EventSchedule) variable);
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks 0x5 and 0x6, so one invalidation recomputes the margin group
            // and the schedule group.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int memoVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock so that bits set by a concurrent setter survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLoaded = this.isLoaded;
        EventSchedule schedule = mSchedule;

        float elevation;
        // Mask 0x5 is the loaded bit 0x1 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing loaded flag gives the
            // zero_dp value.
            boolean isLoadedValue = ViewDataBinding.safeUnbox(isLoaded);
            if((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= isLoadedValue ? 0x40L : 0x20L;
            }
            // Despite its name, this value is a top margin: AppUtils.setMarginTop applies it at
            // the end, fab_margin when loaded and zero_dp otherwise.
            elevation = contentLayout.getResources().getDimension(isLoadedValue ? R.dimen.fab_margin : R.dimen.zero_dp);
        } else {
            elevation = 0.0F;
        }

        String dateText;
        String memoText;
        String addressText;
        String timeText;
        float expireAlpha;
        boolean poiIdNull = false;
        Drawable overlayForeground;
        // Mask 0x6 is the schedule bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0L) {
                String scheduleDate = null;
                String scheduleMemo = null;
                Integer poi_id = null;
                String scheduleAddr = null;
                String scheduleTime = null;
                boolean scheduleIsExpire = false;
                // With a null schedule the locals stay null and false, so the format strings
                // receive null arguments and the card stays fully opaque.
                if (schedule != null) {
                    scheduleDate = schedule.getDate();
                    scheduleMemo = schedule.getMemo();
                    poi_id = schedule.getPoi_id();
                    scheduleAddr = schedule.getAddr();
                    scheduleTime = schedule.getTime();
                    scheduleIsExpire = schedule.isExpire();
                }
            if((dirtyFlags & 0x806L) != 0L) {
                dirtyFlags |= scheduleIsExpire ? 0x10L : 0x8L;
            }
                dateText = this.dateView.getResources().getString(R.string.schedule_date_format, scheduleDate);
                memoText = this.memoView.getResources().getString(R.string.schedule_memo_format, scheduleMemo);
                // TextUtils.isEmpty is true for both null and zero length, so a missing memo hides
                // the memo view.
                boolean memoEmpty = TextUtils.isEmpty(scheduleMemo);
                poiIdNull = poi_id == null;
                addressText = this.addressView.getResources().getString(R.string.schedule_address_format, scheduleAddr);
                timeText = this.timeView.getResources().getString(R.string.schedule_time_format, scheduleTime);
                // expired schedules are dimmed
                expireAlpha = scheduleIsExpire ? 0.2F : 1.0F;
            if((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= memoEmpty ? 0x400L : 0x200L;
            }
            if((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= poiIdNull ? 0x1000L : 0x800L;
            }
            if((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= !scheduleIsExpire ? 0x100L : 0x80L;
            }
                if (memoEmpty) {
                    memoVisibility = View.GONE;
                }
                // Expired schedules get no foreground; all others get ic_item_normal, loaded with
                // the overlay view's context.
                overlayForeground = !scheduleIsExpire ? AppCompatResources.getDrawable(overlayView.getContext(), R.drawable.ic_item_normal) : null;
        } else {
                // These defaults never reach a view, because every write of these values below is
                // guarded by the same 0x6 mask.
                addressText = null;
                timeText = null;
                dateText = null;
                memoText = null;
                overlayForeground = null;
                expireAlpha = 0.0F;
        }

        // the overlay is hidden when the schedule has no point of interest
        float overlayAlpha = (dirtyFlags & 0x6L) != 0L ? poiIdNull ? 0.0F : expireAlpha : 0.0F;

        if ((dirtyFlags & 0x6L) != 0L) {
            // View.setAlpha exists from API level 11. Example: an expired schedule with a poi_id
            // sets alpha 0.2 on both cards and the overlay; without a poi_id the overlay drops to
            // 0.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                cardView.setAlpha(expireAlpha);
                secondCardView.setAlpha(expireAlpha);
                overlayView.setAlpha(overlayAlpha);
            }
            overlayView.setForeground(overlayForeground);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.timeView, timeText);
            TextViewBindingAdapter.setText(this.addressView, addressText);
            TextViewBindingAdapter.setText(this.memoView, memoText);
            // memoVisibility starts at 0, which equals View.VISIBLE, so only an empty memo changes
            // it, to GONE.
            this.memoView.setVisibility(memoVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Runs only on the loaded or invalidate bits, independently of the schedule group.
            AppUtils.setMarginTop(this.contentLayout, elevation);
        }
    }
}
