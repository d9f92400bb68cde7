/*
 * Binds form values (dates, title, colour count, note, event, checked flag, location and an event
 * map) onto the views of a layout whose views are collected into one array of 61 slots. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock, reports the
 * property id and asks for a rebind, and setVariable routes a numeric property id to the matching
 * setter or field. executeBindings later takes and clears the collected bits, works out display
 * text and visibilities with string-resource fallbacks for null inputs, and writes only to views
 * whose mask is hit. Bit 0x10000 means a full refresh and is part of every mask, so invalidateAll,
 * which the constructor calls, makes the next pass touch every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Event;
import com.fenveria.tsf.util.AppUtils;

import app.event.HomeSearchViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventFormBinding extends CalendarEventBinding  {

    /**
     * Maps each listed view id to its slot in the bindings array, slots 25 to 60, so mapBindings
     * can store those views by id. The constructor reads them back by the same numbers:
     * R.id.timeList is slot 59 and is passed on as the RecyclerView from bindings[59].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 25);
        sViewsWithIds.put(R.id.add_icon, 26);
        sViewsWithIds.put(R.id.time_view, 27);
        sViewsWithIds.put(R.id.no_date, 28);
        sViewsWithIds.put(R.id.note_input, 29);
        sViewsWithIds.put(R.id.note_label, 30);
        sViewsWithIds.put(R.id.place_label, 31);
        sViewsWithIds.put(R.id.place_value, 32);
        sViewsWithIds.put(R.id.p_layout, 33);
        sViewsWithIds.put(R.id.p_input, 34);
        sViewsWithIds.put(R.id.e_layout, 35);
        sViewsWithIds.put(R.id.e_input, 36);
        sViewsWithIds.put(R.id.c_layout, 37);
        sViewsWithIds.put(R.id.c_input, 38);
        sViewsWithIds.put(R.id.spinner, 39);
        sViewsWithIds.put(R.id.color_view, 40);
        sViewsWithIds.put(R.id.color_label, 41);
        sViewsWithIds.put(R.id.cbx, 42);
        sViewsWithIds.put(R.id.c_123, 43);
        sViewsWithIds.put(R.id.c_abc, 44);
        sViewsWithIds.put(R.id.s_layout, 45);
        sViewsWithIds.put(R.id.s_input, 46);
        sViewsWithIds.put(R.id.p_time_label, 47);
        sViewsWithIds.put(R.id.p_time_input, 48);
        sViewsWithIds.put(R.id.p_time_view, 49);
        sViewsWithIds.put(R.id.e_time_input, 50);
        sViewsWithIds.put(R.id.e_time_label, 51);
        sViewsWithIds.put(R.id.s_time_label, 52);
        sViewsWithIds.put(R.id.calendar_container, 53);
        sViewsWithIds.put(R.id.arrow_btn, 54);
        sViewsWithIds.put(R.id.monthLabel, 55);
        sViewsWithIds.put(R.id.month_card, 56);
        sViewsWithIds.put(R.id.month_card2, 57);
        sViewsWithIds.put(R.id.month_card3, 58);
        sViewsWithIds.put(R.id.timeList, 59);
        sViewsWithIds.put(R.id.guide, 60);
    }

    /**
     * Holds one bit per bound input plus 0x10000 for a full refresh. It starts as all ones and is
     * replaced by 0x10000 when the constructor calls invalidateAll. Every read and write happens
     * inside synchronized(this), so a setter's bit cannot be lost between executeBindings reading
     * the flags and clearing them.
     */
    public long mDirtyFlags = -1L;
    /**
     * These two views have no named field in the parent class. Slot 13 shows the title, and slot
     * 22 is shown or hidden by the checked flag.
     */
    public final android.widget.TextView mboundView13;
    public final android.widget.RelativeLayout mboundView22;

    /**
     * Every setter below follows the same order: store the value, set this input's bit under the
     * lock (0x4 for the title), notify the same property id that setVariable uses (33 here), then
     * schedule a rebind. The view itself changes only when executeBindings runs, and a null title
     * is then shown as R.string.all.
     */
    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public final void setEvent(@Nullable com.fenveria.tsf.model.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setStartDate(@Nullable java.lang.String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void setEndDate(@Nullable java.lang.String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * Collects the layout's views into 61 slots, using sViewsWithIds for the id-based ones, then
     * hands the array to the private constructor.
     */
    public EventFormBinding(android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, null, sViewsWithIds));
    }
    /**
     * Passes the views to the parent class in the order its constructor expects. Each slot number
     * must match the view type it is cast to, or the cast throws ClassCastException.
     */
    private EventFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[60]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.ldf.calendar.view.MonthPager) bindings[58]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[54]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[52]
            );
        // Sets the tag of each view that is already held in a field to null. Views are not looked
        // up by these tags again in this class.
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.formLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.saveCard.setTag(null);
        this.colorText.setTag(null);
        this.categoryText.setTag(null);
        this.categoryCard.setTag(null);
        this.startDateText.setTag(null);
        this.startDateCard.setTag(null);
        this.endDateText.setTag(null);
        this.endDateCard.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.noteText.setTag(null);
        this.noteCard.setTag(null);
        this.actionButton.setTag(null);
        this.optionText1.setTag(null);
        this.optionText2.setTag(null);
        this.optionText3.setTag(null);
        this.optionText4.setTag(null);
        this.optionIcon.setTag(null);
        this.eventList.setTag(null);
        this.locationText.setTag(null);
        this.locationCard.setTag(null);
        // Ties this binding to the root view. invalidateAll then replaces the initial -1 flags
        // with 0x10000, so the first pass fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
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
        boolean variableSet = true;
        if (134 == variableId) {
            setEndDate((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setStartDate((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (35 == variableId) {
            // Range, category, day items, event items, selected days and the view model are only
            // stored. No dirty bit is set and no rebind is requested for them.
            this.mRange = (Pair) variable;
        }
        else if (105 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            this.mCategory = (java.lang.String) variable;
        }
        else if (180 == variableId) {
            setNote((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setEvent((com.fenveria.tsf.model.Event) variable);
        }
        else if (148 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (137 == variableId) {
            this.mDayItems = (ArrayList) variable;
        }
        else if (52 == variableId) {
            this.mEventItems = (ArrayList) variable;
        }
        else if (129 == variableId) {
            this.mSelectedDays = (List) variable;
        }
        else if (165 == variableId) {
            setLocation((java.lang.String) variable);
        }
        else if (177 == variableId) {
            this.mViewModel = (HomeSearchViewModel) variable;
        }
        else if (136 == variableId) {
            setEventMap((java.util.HashMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mOnClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public final void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setLocation(@Nullable java.lang.String Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public final void setEventMap(@Nullable java.util.HashMap EventMap) {
        this.mEventMap = EventMap;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // leaves a fresh bit for the next pass instead of being absorbed into this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String endDate = this.mEndDate;
        String startDate = this.mStartDate;
        String title = this.mTitle;
        View.OnClickListener clickListener = this.mOnClickListener;
        Integer color = this.mColor;
        String note = this.mNote;
        Event event = this.mEvent;
        Boolean checked = this.mChecked;
        String location = this.mLocation;
        HashMap eventMap = this.mEventMap;

        // Each mask pairs an input's own bit with the full-refresh bit. For the end date that is
        // 0x1 | 0x10000 = 0x10001.
        long endDateDirty = dirtyFlags & 0x10001L;
        boolean endDateNull;
        if (endDateDirty != 0L) {
            endDateNull = endDate == null;
            if (endDateDirty != 0L) {
                // Records the null test in a spare high bit. The local endDateNull is what picks
                // the fallback text further down.
                dirtyFlags |= endDateNull ? 0x10000000L : 0x8000000L;
            }
        } else {
            endDateNull = false;
        }
        long startDateDirty = dirtyFlags & 0x10002L;
        boolean startDateNull;
        if (startDateDirty != 0L) {
            startDateNull = startDate == null;
            if (startDateDirty != 0L) {
                dirtyFlags |= startDateNull ? 0x100000000L : 0x80000000L;
            }
        } else {
            startDateNull = false;
        }
        long titleDirty = dirtyFlags & 0x10004L;
        boolean titleNull;
        if (titleDirty != 0L) {
            titleNull = title == null;
            if (titleDirty != 0L) {
                dirtyFlags |= titleNull ? 0x4000000000000L : 0x2000000000000L;
            }
        } else {
            titleNull = false;
        }
        // A non-null colour sets 0x4000000, which is the only path that builds the formatted count
        // below. A null colour sets 0x2000000 and later gets the fixed "0" text.
        long colorDirty = dirtyFlags & 0x10020L;
        boolean colorNotNull;
        if (colorDirty != 0L) {
            colorNotNull = color != null;
            if (colorDirty != 0L) {
                if (colorNotNull) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            colorNotNull = false;
        }
        long noteDirty = dirtyFlags & 0x10080L;
        boolean noteNull;
        if (noteDirty != 0L) {
            noteNull = note == null;
            if (noteDirty != 0L) {
                if (noteNull) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            noteNull = false;
        }
        long eventDirty = dirtyFlags & 0x10100L;
        boolean eventNull;
        if (eventDirty != 0L) {
            eventNull = event == null;
            if (eventDirty != 0L) {
                if (eventNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            eventNull = false;
        }
        long checkedDirty = dirtyFlags & 0x10200L;
        int checkedVisibility;
        boolean isChecked;
        if (checkedDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset checked flag hides the panel.
            isChecked = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0L) {
                dirtyFlags |= isChecked ? 0x10000000000L : 0x8000000000L;
            }
            // INVISIBLE rather than GONE keeps the panel's space in the layout while unchecked.
            checkedVisibility = isChecked ? View.VISIBLE : View.INVISIBLE;
        } else {
            isChecked = false;
            checkedVisibility = 0;
        }
        long locationDirty = dirtyFlags & 0x12000L;
        boolean locationNull;
        if (locationDirty != 0L) {
            locationNull = location == null;
            if (locationDirty != 0L) {
                dirtyFlags |= locationNull ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            locationNull = false;
        }
        long eventMapDirty = dirtyFlags & 0x18000L;
        boolean eventMapNotNull;
        if (eventMapDirty != 0L) {
            eventMapNotNull = eventMap != null;
            if (eventMapDirty != 0L) {
                if (eventMapNotNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            eventMapNotNull = false;
        }

        String colorString;
        // Built only for a non-null colour. The colour goes through StringJoins.join with an empty
        // separator, and the result is passed as the format argument of R.string.event_count.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            String colorValue = android.support.v4.media.StringJoins.join("", color);
            colorString = this.colorText.getResources().getString(R.string.event_count, colorValue);
        } else {
            colorString = null;
        }
        // Keeps the given end date, or uses R.string.end_date when it is null. When the mask is
        // clear the local is nulled but never written, because the setText below uses the same
        // mask.
        if ((dirtyFlags & 0x10001L) != 0L) {
            if (endDateNull) {
                endDate = endDateText.getResources().getString(R.string.end_date);
            }
        } else {
            endDate = null;
        }
        if ((dirtyFlags & 0x10002L) != 0L) {
            if (startDateNull) {
                startDate = startDateText.getResources().getString(R.string.start_date);
            }
        } else {
            startDate = null;
        }
        if ((dirtyFlags & 0x12000L) != 0L) {
            if (locationNull) {
                location = locationText.getResources().getString(R.string.place);
            }
        } else {
            location = null;
        }
        // Reached only for a non-null note (bit 0x200000000000). An empty note sets 0x400000000
        // and ends the chain, and any other text sets 0x200000000 so that the first code is tried.
        long noteNotNullDirty = dirtyFlags & 0x200000000000L;
        boolean noteEmpty;
        if (noteNotNullDirty != 0L) {
            if (note != null) {
                noteEmpty = note.equals("");
            } else {
                noteEmpty = false;
            }
            if (noteNotNullDirty != 0L) {
                if (noteEmpty) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            noteEmpty = false;
        }
        // A null title falls back to R.string.all for the slot-13 text.
        if ((dirtyFlags & 0x10004L) != 0L) {
            if (titleNull) {
                title = mboundView13.getResources().getString(R.string.all);
            }
        } else {
            title = null;
        }
        // Reads the category only when the event was non-null (bit 0x200000). For a null event
        // this value is replaced with R.string.all below.
        String eventCategory = (dirtyFlags & 0x200000L) != 0L && event != null ? event.getCategory() : null;
        // True only for a non-null map with at least one entry, so an empty map is hidden just
        // like a null one. For example, a map of 3 entries sets 0x40000, 3 > 0 holds, and
        // eventList becomes VISIBLE.
        boolean hasEvents = (dirtyFlags & 0x40000L) != 0L && (eventMap != null ? eventMap.size() : 0) > 0;
        long eventListDirty = dirtyFlags & 0x18000L;
        int eventListVisibility;
        if (eventListDirty != 0L) {
            // A null map never set 0x40000, so hasEvents is forced false and eventList ends up
            // GONE.
            if (!eventMapNotNull) {
                hasEvents = false;
            }
            if (eventListDirty != 0L) {
                dirtyFlags |= hasEvents ? 0x1000000L : 0x800000L;
            }
            eventListVisibility = hasEvents ? View.VISIBLE : View.GONE;
        } else {
            eventListVisibility = 0;
        }
        if ((dirtyFlags & 0x10100L) != 0L) {
            if (eventNull) {
                eventCategory = categoryText.getResources().getString(R.string.all);
            }
        } else {
            eventCategory = null;
        }
        // Stays false unless every earlier comparison failed and the note equals "base".
        boolean isBase = false;
        // A null colour shows the same count string with "0" as its argument. A non-null colour
        // keeps the string built above.
        if ((dirtyFlags & 0x10020L) != 0L) {
            if (!colorNotNull) {
                colorString = this.colorText.getResources().getString(R.string.event_count, "0");
            }
        } else {
            colorString = null;
        }

        // Each venue code is only compared when all earlier codes did not match.
        long nmnsDirty = dirtyFlags & 0x200000000L;
        boolean isNmns;
        if (nmnsDirty != 0L) {
            if (note != null) {
                isNmns = note.equals("nmns");
            } else {
                isNmns = false;
            }
            if (nmnsDirty != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else {
            isNmns = false;
        }
        // Trace for the note "nmmst": it is not null (0x200000000000), not empty (0x200000000),
        // and not "nmns" (0x20000000000). It equals "nmmst", which sets 0x1000000000000, so
        // 0x800000000000 stays clear and none of the later comparisons run.
        long nmmstDirty = dirtyFlags & 0x20000000000L;
        boolean isNmmst;
        if (nmmstDirty != 0L) {
            if (note != null) {
                isNmmst = note.equals("nmmst");
            } else {
                isNmmst = false;
            }
            if (nmmstDirty != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            isNmmst = false;
        }
        long nstmDirty = dirtyFlags & 0x800000000000L;
        boolean isNstm;
        if (nstmDirty != 0L) {
            if (note != null) {
                isNstm = note.equals("nstm");
            } else {
                isNstm = false;
            }
            if (nstmDirty != 0L) {
                if (isNstm) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            isNstm = false;
        }
        long ntsecDirty = dirtyFlags & 0x800000000L;
        boolean isNtsec;
        if (ntsecDirty != 0L) {
            if (note != null) {
                isNtsec = note.equals("ntsec");
            } else {
                isNtsec = false;
            }
            if (ntsecDirty != 0L) {
                if (isNtsec) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        } else {
            isNtsec = false;
        }
        long nmmbaDirty = dirtyFlags & 0x80000000000L;
        boolean isNmmba;
        if (nmmbaDirty != 0L) {
            if (note != null) {
                isNmmba = note.equals("nmmba");
            } else {
                isNmmba = false;
            }
            if (nmmbaDirty != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        } else {
            isNmmba = false;
        }
        long collegesDirty = dirtyFlags & 0x8000000000000L;
        boolean isColleges;
        if (collegesDirty != 0L) {
            if (note != null) {
                isColleges = note.equals("colleges");
            } else {
                isColleges = false;
            }
            if (collegesDirty != 0L) {
                if (isColleges) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            isColleges = false;
        }
        long spofficeDirty = dirtyFlags & 0x80000L;
        boolean isSpoffice;
        if (spofficeDirty != 0L) {
            if (note != null) {
                isSpoffice = note.equals("spoffice");
            } else {
                isSpoffice = false;
            }
            if (spofficeDirty != 0L) {
                if (isSpoffice) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            isSpoffice = false;
        }
        // The last step of the chain. A note that matched no earlier code gets
        // R.string.subject_other, and "base" gets R.string.subject_base.
        long baseDirty = dirtyFlags & 0x20000000L;
        String noteString;
        if (baseDirty != 0L) {
            if (note != null) {
                isBase = note.equals("base");
            }
            if (baseDirty != 0L) {
                dirtyFlags |= isBase ? 0x40000000000000L : 0x20000000000000L;
            }
            noteString = noteText.getResources().getString(isBase ? R.string.subject_base : R.string.subject_other);
        } else {
            noteString = null;
        }
        // These assignments run from the last comparison back to the first. Each one keeps the
        // string from the step after it, or replaces it on a match. When a step's bit is clear,
        // the chain stopped before that step, so the value is reset to null and the step where the
        // chain stopped fills it in.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (isSpoffice) {
                noteString = noteText.getResources().getString(R.string.subject_spoffice);
            }
        } else {
            noteString = null;
        }
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (isColleges) {
                noteString = noteText.getResources().getString(R.string.subject_colleges);
            }
        } else {
            noteString = null;
        }
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (isNmmba) {
                noteString = noteText.getResources().getString(R.string.subject_nmmba);
            }
        } else {
            noteString = null;
        }
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (isNtsec) {
                noteString = noteText.getResources().getString(R.string.subject_ntsec);
            }
        } else {
            noteString = null;
        }
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (isNstm) {
                noteString = noteText.getResources().getString(R.string.subject_nstm);
            }
        } else {
            noteString = null;
        }
        // Continuing the "nmmst" trace: every step below 0x20000000000 left noteString null, this
        // step sets R.string.subject_nmmst, and the remaining steps keep it because their tests
        // are false.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (isNmmst) {
                noteString = noteText.getResources().getString(R.string.subject_nmmst);
            }
        } else {
            noteString = null;
        }
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (isNmns) {
                noteString = noteText.getResources().getString(R.string.subject_nmns);
            }
        } else {
            noteString = null;
        }
        // An empty note is shown as R.string.filter_all.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (noteEmpty) {
                noteString = noteText.getResources().getString(R.string.filter_all);
            }
        } else {
            noteString = null;
        }
        // A null note is shown as R.string.all. This same mask gates the setText of noteText, so a
        // pass without bit 0x80 or 0x10000 leaves the note view untouched.
        long noteTextDirty = dirtyFlags & 0x10080L;
        if (noteTextDirty != 0L) {
            if (noteNull) {
                noteString = noteText.getResources().getString(R.string.all);
            }
        } else {
            noteString = null;
        }

        // Bit 0x10 or a full refresh gives every clickable view the same listener. The listener
        // can then tell the views apart by the View it receives.
        if ((0x10010L & dirtyFlags) != 0L) {
            cardView.setOnClickListener(clickListener);
            container.setOnClickListener(clickListener);
            footerLayout.setOnClickListener(clickListener);
            saveCard.setOnClickListener(clickListener);
            categoryCard.setOnClickListener(clickListener);
            startDateCard.setOnClickListener(clickListener);
            endDateCard.setOnClickListener(clickListener);
            noteCard.setOnClickListener(clickListener);
            actionButton.setOnClickListener(clickListener);
            optionText1.setOnClickListener(clickListener);
            optionText2.setOnClickListener(clickListener);
            optionText3.setOnClickListener(clickListener);
            optionText4.setOnClickListener(clickListener);
            optionIcon.setOnClickListener(clickListener);
            locationCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10020L) != 0L) {
            TextViewBindingAdapter.setText(this.colorText, colorString);
        }
        if ((dirtyFlags & 0x10100L) != 0L) {
            TextViewBindingAdapter.setText(categoryText, eventCategory);
        }
        if ((dirtyFlags & 0x10002L) != 0L) {
            TextViewBindingAdapter.setText(startDateText, startDate);
        }
        if ((dirtyFlags & 0x10001L) != 0L) {
            TextViewBindingAdapter.setText(endDateText, endDate);
        }
        if ((dirtyFlags & 0x10004L) != 0L) {
            TextViewBindingAdapter.setText(mboundView13, title);
        }
        // Sets the visibility directly, then passes the same checked state to
        // AppUtils.animateVisibility.
        if ((dirtyFlags & 0x10200L) != 0L) {
            mboundView22.setVisibility(checkedVisibility);
            AppUtils.animateVisibility(mboundView22, isChecked, null);
        }
        if (noteTextDirty != 0L) {
            TextViewBindingAdapter.setText(noteText, noteString);
        }
        // Uses the hasEvents result, so the list is VISIBLE only for a non-empty map and GONE
        // otherwise.
        if ((dirtyFlags & 0x18000L) != 0L) {
            eventList.setVisibility(eventListVisibility);
        }
        // Writes the given location, or R.string.place when it was null.
        if ((dirtyFlags & 0x12000L) != 0L) {
            TextViewBindingAdapter.setText(locationText, location);
        }
    }

}
