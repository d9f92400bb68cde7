/*
 * Binds one event row. From an EventRecord it fills two text views, gives them blank placeholder
 * text and a tinted background when a value is missing, and shows or hides the date-related views.
 * From a HouseType it picks a tint for the left icon. The public constructor maps eight views,
 * clears their tags and forces a first full bind. Setters raise 0x2 for the record and 0x8 for the
 * house type, with 0x10 meaning everything. executeBindings resolves the house colour through a
 * chain of enum comparisons, where each step runs only if the previous one did not match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventRecord;

public final class EventItemBindingImpl extends EventRecordBinding {

    /**
     * Views without binding expressions and their slots in the eight-entry bindings array; slot 6
     * becomes the superclass's first view argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.history_review_theme_item_barrier, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only 0x10.
     */
    public long mDirtyFlags = -1L;

    public EventItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[3]
            );
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightIcon.setTag(null);
        this.timeView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    /**
     * Ids 32 and 71 are the ones the setters notify. Any id outside the four listed returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            Boolean checked = (Boolean) variable;
        }
        else if (32 == variableId) {
            setEventRecord((EventRecord) variable);
        }
        else if (82 == variableId) {
            Boolean selected = (Boolean) variable;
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
    public final void setEventRecord(EventRecord EventRecord) {
        this.mEventRecord = EventRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so the whole pass works from one pair of values.
        EventRecord eventRecord = mEventRecord;
        HouseType houseType = mHouseType;
        String eventRecordTitle = null;
        String eventRecordDate = null;
        boolean eventRecordDateIsNull = false;
        boolean eventRecordTitleIsNull = false;
        int dateVisibility = 0;
        int dateBackgroundColor = 0;
        int titleBackgroundColor = 0;

        // Mask 0x12 is record or all. A null record leaves date and title null and showDate false,
        // so the date-related views end up GONE and both texts get placeholders.
        if ((dirtyFlags & 0x12L) != 0) {
                boolean eventRecordShowDate = false;
                if (eventRecord != null) {
                    eventRecordDate = eventRecord.getDate();
                    eventRecordTitle = eventRecord.getTitle();
                    eventRecordShowDate = eventRecord.getShowDate();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(eventRecordShowDate) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // These four null tests drive both the placeholder text and the background colour
                // choices below.
                boolean eventRecordDateNotNull = (eventRecordDate) != (null);
                eventRecordDateIsNull = (eventRecordDate) == (null);
                boolean eventRecordTitleNotNull = (eventRecordTitle) != (null);
                eventRecordTitleIsNull = (eventRecordTitle) == (null);
                dateVisibility = eventRecordShowDate ? View.VISIBLE : View.GONE;

                if((dirtyFlags & 0x12L) != 0) {
                    if(eventRecordDateNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(eventRecordDateIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(eventRecordTitleNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(eventRecordTitleIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            // a missing text gets a colored placeholder background instead of a transparent one
            if (eventRecordDateNotNull) {
                // Colours are resolved through the given view's context. The date decides
                // titleView's background and the title decides timeView's, matching which text
                // each view receives.
                dateBackgroundColor = ViewDataBinding.getColorFromResource(this.titleView, android.R.color.transparent);
            }
            else {
                dateBackgroundColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.page_change_hint_light);
            }
            if (eventRecordTitleNotNull) {
                titleBackgroundColor = ViewDataBinding.getColorFromResource(this.timeView, android.R.color.transparent);
            }
            else {
                titleBackgroundColor = ViewDataBinding.getColorFromResource(this.timeView, R.color.page_change_hint_light);
            }
        }

        boolean houseTypeNTSEC = false;
        // Mask 0x18 is house type or all. Each test below records a match bit or a no-match bit.
        // Only the no-match bit (0x800, 0x20, 0x800000, 0x80000) lets the next comparison run, so
        // the order is NTSEC, NMMST, NMNS, NMMBA, NSTM.
        if ((dirtyFlags & 0x18L) != 0) {
                houseTypeNTSEC = (houseType) == (HouseType.NTSEC);
                if((dirtyFlags & 0x18L) != 0) {
                    if(houseTypeNTSEC) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }

        boolean houseTypeNMMST = false;
        if ((dirtyFlags & 0x800L) != 0) {
                houseTypeNMMST = (houseType) == (HouseType.NMMST);
                if((dirtyFlags & 0x800L) != 0) {
                    if(houseTypeNMMST) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        String dateText = null;
        String titleText = null;
        // placeholder spaces keep the item's size while the texts are missing
        if ((dirtyFlags & 0x12L) != 0) {
            // dateText goes to titleView and titleText goes to timeView in the apply block below.
            dateText = eventRecordDateIsNull ? "                  " : eventRecordDate;
            titleText = eventRecordTitleIsNull ? "                      " : eventRecordTitle;
        }

        boolean houseTypeNMNS = false;
        if ((dirtyFlags & 0x20L) != 0) {
                houseTypeNMNS = (houseType) == (HouseType.NMNS);
                if((dirtyFlags & 0x20L) != 0) {
                    if(houseTypeNMNS) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }

        boolean houseTypeNMMBA = false;
        if ((dirtyFlags & 0x800000L) != 0) {
                houseTypeNMMBA = (houseType) == (HouseType.NMMBA);
                if((dirtyFlags & 0x800000L) != 0) {
                    if(houseTypeNMMBA) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }

        // This is the last step of the chain: NSTM gets its own colour, and every remaining value,
        // null included, falls back to gray_33.
        int houseColor = 0;
        if ((dirtyFlags & 0x80000L) != 0) {
                boolean houseTypeNSTM = (houseType) == (HouseType.NSTM);
                if((dirtyFlags & 0x80000L) != 0) {
                    if(houseTypeNSTM) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            houseColor = ViewDataBinding.getColorFromResource(this.leftIcon, houseTypeNSTM ? R.color.color_bf3c67 : R.color.gray_33);
        }
        // These blocks run in reverse chain order, so a later match overwrites the fallback, and a
        // block whose gate bit is absent resets houseColor to 0. For example, NMMBA raises 0x800,
        // 0x20 and 0x800000, so the NSTM block is skipped and this block picks color_057fcb. The
        // NMNS and NMMST blocks then keep that colour because neither matched.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (houseTypeNMMBA) {
                houseColor = ViewDataBinding.getColorFromResource(this.leftIcon, R.color.color_057fcb);
            }
        }
        else {
            houseColor = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (houseTypeNMNS) {
                houseColor = ViewDataBinding.getColorFromResource(this.leftIcon, R.color.color_086c5c);
            }
        }
        else {
            houseColor = 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (houseTypeNMMST) {
                houseColor = ViewDataBinding.getColorFromResource(this.leftIcon, R.color.color_0a3c6c);
            }
        }
        else {
            houseColor = 0;
        }
        // NTSEC is picked here directly, since its match stops the chain before houseColor is ever
        // set. When only the record changed, this value is 0 and the tint is left alone.
        long houseTypeFlags = dirtyFlags & 0x18L;
        int leftIconTint = houseTypeFlags != 0
                ? houseTypeNTSEC ? ViewDataBinding.getColorFromResource(this.leftIcon, R.color.color_dd6d1b) : houseColor
                : 0;

        // dateVisibility governs titleView, rightIcon and dividerView together. timeView stays
        // visible and only gets its text and background.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dateText);
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(dateBackgroundColor));
            this.titleView.setVisibility(dateVisibility);
            this.rightIcon.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.timeView, titleText);
            ViewBindingAdapter.setBackground(this.timeView, Converters.convertColorToDrawable(titleBackgroundColor));
            this.dividerView.setVisibility(dateVisibility);
        }
        // setImageTintList exists only from API 21, so older devices keep the icon's own colours.
        if (houseTypeFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(leftIconTint));
        }
    }
}
