/*
 * Binds a layout's views (date cards, a month pager, lists and a filter label) to a set of
 * variables. Each setter stores its value, sets one bit in dirtyFlags, notifies the property id
 * and requests a rebind. executeBindings later turns the pending bits into text, click listeners
 * and visibility. Bits up to 0x8000 mark which variable changed and 0x10000 marks a full rebind.
 * Higher bits are set inside executeBindings to record which branch of a null check or site-code
 * comparison applies, so later steps only compute what that branch needs. The mask is read and
 * written under the instance lock, and the constructor ends with invalidateAll so the first pass
 * binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ldf.calendar.view.MonthPager;
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel;
import com.fenveria.tsf.model.Event;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImEventSearchFragmentBindingImpl extends CalendarActivityBinding {

    /**
     * Maps view ids to their slots in the array that mapBindings fills; it is filled once in the
     * static block and shared by every instance.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public final TextView subtitleView2;

    public final RelativeLayout headerLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10000
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    // Views with an id but no binding expression, mapped to their index in the bindings array
    static {
        // Numeric and named ids are treated alike, since only the index matters; indices 24 to 62
        // follow the expression-bound views, which take slots 0 to 23.
        viewIdIndices.put(2131296735, 24);
        viewIdIndices.put(R.id.constraint_layout3, 25);
        viewIdIndices.put(R.id.inner_view2, 26);
        viewIdIndices.put(R.id.tab_layout, 27);
        viewIdIndices.put(2131296581, 28);
        viewIdIndices.put(R.id.constraint_layout_2ba, 29);
        viewIdIndices.put(R.id.card_view_497, 30);
        viewIdIndices.put(R.id.keyword_search_input, 31);
        viewIdIndices.put(R.id.linear_layout_3d5, 32);
        viewIdIndices.put(2131297211, 33);
        viewIdIndices.put(R.id.text_view_129, 34);
        viewIdIndices.put(R.id.recycler_view_41f, 35);
        viewIdIndices.put(2131296380, 36);
        viewIdIndices.put(2131297171, 37);
        viewIdIndices.put(2131296878, 38);
        viewIdIndices.put(2131296686, 39);
        viewIdIndices.put(2131296877, 40);
        viewIdIndices.put(2131296615, 41);
        viewIdIndices.put(2131296879, 42);
        viewIdIndices.put(2131296406, 43);
        viewIdIndices.put(2131296404, 44);
        viewIdIndices.put(2131296850, 45);
        viewIdIndices.put(2131296851, 46);
        viewIdIndices.put(2131296852, 47);
        viewIdIndices.put(2131296853, 48);
        viewIdIndices.put(2131296854, 49);
        viewIdIndices.put(2131296855, 50);
        viewIdIndices.put(2131296856, 51);
        viewIdIndices.put(2131297656, 52);
        viewIdIndices.put(2131296961, 53);
        viewIdIndices.put(2131297217, 54);
        viewIdIndices.put(2131297613, 55);
        viewIdIndices.put(2131297133, 56);
        viewIdIndices.put(2131296963, 57);
        viewIdIndices.put(2131297056, 58);
        viewIdIndices.put(R.id.first_list, 59);
        viewIdIndices.put(R.id.empty_view, 60);
        viewIdIndices.put(2131296758, 61);
        viewIdIndices.put(2131296519, 62);
    }

    public ImEventSearchFragmentBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings fills a 63-slot array, indices 0 to 62, from the view tree, using
        // viewIdIndices to place the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 63, null, viewIdIndices));
    }

    private ImEventSearchFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Hands the base class its view references by slot; a cast throws ClassCastException if
        // the inflated layout does not hold these types at these slots.
        super(dataBindingComponent, view,
                (ConstraintLayout) objects[36],
                (TextView) objects[44],
                (MaterialCardView) objects[13],
                (ConstraintLayout) objects[6],
                (MaterialCardView) objects[11],
                (TextInputEditText) objects[31],
                (TextView) objects[23],
                (RecyclerView) objects[59],
                (TextView) objects[10],
                (MaterialCardView) objects[9],
                (TextView) objects[19],
                (MaterialCardView) objects[18],
                (FrameLayout) objects[25],
                (Toolbar) objects[24],
                (Group) objects[61],
                (ImageView) objects[45],
                (ImageView) objects[46],
                (ImageView) objects[47],
                (ImageView) objects[48],
                (ImageView) objects[49],
                (ImageView) objects[50],
                (ImageView) objects[51],
                (ImageView) objects[40],
                (ImageView) objects[38],
                (ImageView) objects[42],
                (ConstraintLayout) objects[29],
                (TextView) objects[15],
                (MaterialCardView) objects[14],
                (MonthPager) objects[58],
                (ImageView) objects[56],
                (TextView) objects[60],
                (TextView) objects[8],
                (MaterialCardView) objects[7],
                (ImageView) objects[54],
                (MaterialButton) objects[20],
                (TextView) objects[3],
                (TextView) objects[4],
                (TextView) objects[1],
                (TextView) objects[2],
                (ImageView) objects[5],
                (RecyclerView) objects[35],
                (RecyclerView) objects[22],
                (TextView) objects[17],
                (MaterialCardView) objects[16],
                (TextView) objects[55],
                (View) objects[52]);
        // Nulls the tag of each view this class writes to, once the slot array has been built.
        titleCard.setTag(null);
        bottomLayout.setTag(null);
        eventCard.setTag(null);
        subtitleView.setTag(null);
        dateView.setTag(null);
        dayCard.setTag(null);
        dayLabel.setTag(null);
        monthCard.setTag(null);
        yearLabel.setTag(null);
        todayCard.setTag(null);
        // Slot 0 is the layout root; it only needs its tag cleared.
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        // These two views are kept as fields of this class rather than passed to the base class;
        // subtitleView2 shows the title and headerLayout follows the header-visible variable.
        subtitleView2 = (TextView) objects[12];
        subtitleView2.setTag(null);
        headerLayout = (RelativeLayout) objects[21];
        headerLayout.setTag(null);
        footerTitle.setTag(null);
        footerCard.setTag(null);
        saveButton.setTag(null);
        startLabel.setTag(null);
        endLabel.setTag(null);
        durationLabel.setTag(null);
        timeLabel.setTag(null);
        statusIcon.setTag(null);
        timeLabel.setTag(null);
        emptyLabel.setTag(null);
        emptyCard.setTag(null);
        // Links the root view to this binding, then marks everything dirty so the first
        // executeBindings sets all views.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, branch bits included; executeBindings clears the whole mask at once.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it, so only the full-rebind bit remains;
            // every mask tested in executeBindings includes 0x10000, so all views are rebound.
            dirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a variable id to its setter and returns false for unknown ids so the caller
        // can tell the id was not handled. Ids 35, 20, 137, 52, 129 and 177 only store the value,
        // with no dirty bit or rebind, and executeBindings reads none of them. A value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (134 == variableId) {
            setLocation((String) variable);
        } else if (53 == variableId) {
            setDayText((String) variable);
        } else if (33 == variableId) {
            setTitle((String) variable);
        } else if (35 == variableId) {
            dateRange = (Pair) variable;
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (43 == variableId) {
            setCount((Integer) variable);
        } else if (20 == variableId) {
            description = (String) variable;
        } else if (180 == variableId) {
            setSiteCode((String) variable);
        } else if (50 == variableId) {
            setEvent((Event) variable);
        } else if (148 == variableId) {
            setHeaderVisible((Boolean) variable);
        } else if (137 == variableId) {
            items = (ArrayList) variable;
        } else if (52 == variableId) {
            eventItems = (ArrayList) variable;
        } else if (129 == variableId) {
            itemList = (List) variable;
        } else if (165 == variableId) {
            setEmptyText((String) variable);
        } else if (177 == variableId) {
            viewModel = (MapSearchViewModel) variable;
        } else if (136 == variableId) {
            setEventMap((HashMap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLocation(String subtitleText) {
        // The setters from here to setOnClickListener follow one order: store the value, set its
        // bit under the lock, notify the same id, then request a rebind; bit 0x1 feeds yearLabel.
        this.subtitle = subtitleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public final void setDayText(String dayText) {
        this.dayText = dayText;
        synchronized (this) {
            // Bit 0x2 drives dayLabel.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x4 drives subtitleView2.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 0x20 drives the event-count text in subtitleView.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        synchronized (this) {
            // Bit 0x80 starts the site-code chain that picks the footerTitle string.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public final void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        synchronized (this) {
            // Bit 0x2000 drives emptyLabel.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public final void setEvent(Event event) {
        this.event = event;
        synchronized (this) {
            // Bit 0x100 drives dateView from the event's category.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setHeaderVisible(Boolean headerVisible) {
        this.headerVisible = headerVisible;
        synchronized (this) {
            // Bit 0x200 drives headerLayout visibility.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void setEventMap(HashMap eventMap) {
        this.eventMap = eventMap;
        synchronized (this) {
            // Bit 0x8000 drives timeLabel visibility from the map's size.
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 0x10 makes the next pass hand this one listener to every clickable card, label
            // and button.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes and clears the mask as one locked step; a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each variable is read once into a local, so the whole pass works from one set of values.
        String subtitleText = this.subtitle;
        String dayTextValue = this.dayText;
        String titleText = this.title;
        View.OnClickListener listener = this.clickListener;
        Integer dayCount = this.count;
        String siteCodeValue = this.siteCode;
        Event event = this.event;
        Boolean headerVisibleValue = this.headerVisible;
        String emptyMessage = this.emptyText;
        HashMap eventMapValue = this.eventMap;

        // Each block like this tests the variable's own bit together with the full-rebind bit,
        // then records which branch applies (here null or not) as a higher bit for the steps
        // below.
        long subtitleDirty = dirtyFlags & 0x10001L;
        boolean isSubtitleEmpty;
        if (subtitleDirty != 0L) {
            isSubtitleEmpty = subtitleText == null;
            if (subtitleDirty != 0L) {
                dirtyFlags |= isSubtitleEmpty ? 0x10000000L : 0x8000000L;
            }
        } else {
            isSubtitleEmpty = false;
        }

        long dayTextDirty = dirtyFlags & 0x10002L;
        boolean isDayTextEmpty;
        if (dayTextDirty != 0L) {
            isDayTextEmpty = dayTextValue == null;
            if (dayTextDirty != 0L) {
                dirtyFlags |= isDayTextEmpty ? 0x100000000L : 0x80000000L;
            }
        } else {
            isDayTextEmpty = false;
        }

        long titleDirty = dirtyFlags & 0x10004L;
        boolean isTitleEmpty;
        if (titleDirty != 0L) {
            isTitleEmpty = titleText == null;
            if (titleDirty != 0L) {
                dirtyFlags |= isTitleEmpty ? 0x40000000000000L : 0x20000000000000L;
            }
        } else {
            isTitleEmpty = false;
        }

        long countDirty = dirtyFlags & 0x10020L;
        boolean hasCount;
        if (countDirty != 0L) {
            hasCount = dayCount != null;
            if (countDirty != 0L) {
                if (hasCount) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            hasCount = false;
        }

        long siteCodeDirty = dirtyFlags & 0x10080L;
        boolean isSiteCodeEmpty;
        if (siteCodeDirty != 0L) {
            isSiteCodeEmpty = siteCodeValue == null;
            if (siteCodeDirty != 0L) {
                if (isSiteCodeEmpty) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            isSiteCodeEmpty = false;
        }

        long eventDirty = dirtyFlags & 0x10100L;
        boolean isEventEmpty;
        if (eventDirty != 0L) {
            isEventEmpty = event == null;
            if (eventDirty != 0L) {
                if (isEventEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            isEventEmpty = false;
        }

        long headerDirty = dirtyFlags & 0x10200L;
        int headerVisibility;
        boolean isHeaderVisible;
        if (headerDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing value hides the header.
            isHeaderVisible = ViewDataBinding.safeUnbox(headerVisibleValue);
            if (headerDirty != 0L) {
                dirtyFlags |= isHeaderVisible ? 0x10000000000L : 0x8000000000L;
            }
            // INVISIBLE rather than GONE keeps the header's space in the layout.
            headerVisibility = isHeaderVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            isHeaderVisible = false;
            // Placeholder only; the header is touched only when its mask is set.
            headerVisibility = 0;
        }

        long emptyTextDirty = dirtyFlags & 0x12000L;
        boolean isEmptyTextEmpty;
        if (emptyTextDirty != 0L) {
            isEmptyTextEmpty = emptyMessage == null;
            if (emptyTextDirty != 0L) {
                dirtyFlags |= isEmptyTextEmpty ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            isEmptyTextEmpty = false;
        }

        // Map changes and full rebinds share this mask with the visibility step further down.
        long eventMapDirty = dirtyFlags & 0x18000L;
        boolean hasEventMap;
        if (eventMapDirty != 0L) {
            hasEventMap = eventMapValue != null;
            if (eventMapDirty != 0L) {
                if (hasEventMap) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            hasEventMap = false;
        }

        String eventTitleText;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            // Runs only for a non-null count (bit 0x4000000): the count is turned into a string by
            // the join helper and formatted into the event_count resource.
            String countString = android.support.v4.media.StringJoins.join("", dayCount);
            eventTitleText = subtitleView.getResources().getString(R.string.event_count, countString);
        } else {
            eventTitleText = null;
        }

        // A null location falls back to the end_date string, and a non-null one is shown as is.
        // The null in the else branch is never shown, because yearLabel is only set under this
        // same mask.
        if ((dirtyFlags & 0x10001L) != 0L) {
            if (isSubtitleEmpty) {
                subtitleText = yearLabel.getResources().getString(R.string.end_date);
            }
        } else {
            subtitleText = null;
        }
        // A null day text falls back to the start_date string.
        if ((dirtyFlags & 0x10002L) != 0L) {
            if (isDayTextEmpty) {
                dayTextValue = dayLabel.getResources().getString(R.string.start_date);
            }
        } else {
            dayTextValue = null;
        }
        // A null empty text falls back to the place string.
        if ((dirtyFlags & 0x12000L) != 0L) {
            if (isEmptyTextEmpty) {
                emptyMessage = emptyLabel.getResources().getString(R.string.place);
            }
        } else {
            emptyMessage = null;
        }

        // Runs only for a non-null site code (bit 0x200000000000). An empty string takes the
        // filter_all branch, and anything else goes on to the named-code checks.
        long blankSiteCodeDirty = dirtyFlags & 0x200000000000L;
        boolean isBlankSiteCode;
        if (blankSiteCodeDirty != 0L) {
            if (siteCodeValue != null) {
                isBlankSiteCode = siteCodeValue.equals("");
            } else {
                isBlankSiteCode = false;
            }
            if (blankSiteCodeDirty != 0L) {
                if (isBlankSiteCode) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            isBlankSiteCode = false;
        }

        // With a non-null event the date card shows its category; the null case is filled in
        // further down.
        String currentEventTitle = (dirtyFlags & 0x200000L) != 0L && event != null ? event.getCategory() : null;
        // True only for a non-null map with at least one entry; an empty map gives size 0 and so
        // false.
        boolean isEventMapFilled = (dirtyFlags & 0x40000L) != 0L && (eventMapValue != null ? eventMapValue.size() : 0) > 0;

        // A null title shows the all string.
        if ((dirtyFlags & 0x10004L) != 0L) {
            if (isTitleEmpty) {
                titleText = subtitleView2.getResources().getString(R.string.all);
            }
        } else {
            titleText = null;
        }

        long eventMapVisibilityDirty = dirtyFlags & 0x18000L;
        int eventMapVisibility;
        if (eventMapVisibilityDirty != 0L) {
            // A null map forces false, whatever the earlier expression gave.
            if (!hasEventMap) {
                isEventMapFilled = false;
            }
            if (eventMapVisibilityDirty != 0L) {
                dirtyFlags |= isEventMapFilled ? 0x1000000L : 0x800000L;
            }
            // GONE rather than INVISIBLE, so an empty or null map removes timeLabel from the
            // layout; a map with one entry gives VISIBLE.
            eventMapVisibility = isEventMapFilled ? View.VISIBLE : View.GONE;
        } else {
            eventMapVisibility = 0;
        }

        if ((dirtyFlags & 0x10100L) != 0L) {
            if (isEventEmpty) {
                // A null event shows the all string in dateView.
                currentEventTitle = dateView.getResources().getString(R.string.all);
            }
        } else {
            currentEventTitle = null;
        }

        // Starts as false because the base comparison below only assigns it for a non-null code.
        boolean isTitleEqualsBase = false;
        // A null count shows event_count formatted with "0"; a non-null count keeps the text built
        // above.
        if ((dirtyFlags & 0x10020L) != 0L) {
            if (!hasCount) {
                eventTitleText = subtitleView.getResources().getString(R.string.event_count, "0");
            }
        } else {
            eventTitleText = null;
        }

        // The site code is compared against each known code in turn; only the first match is looked up
        long nmnsDirty = dirtyFlags & 0x200000000L;
        // Each comparison is gated by the previous one's no-match bit, and each tests exact
        // equality, in this order: nmns, nmmst, nstm, ntsec, nmmba, colleges, spoffice, base.
        boolean isTitleEqualToNmns;
        if (nmnsDirty != 0L) {
            isTitleEqualToNmns = siteCodeValue != null && siteCodeValue.equals("nmns");
            if (nmnsDirty != 0L) {
                if (isTitleEqualToNmns) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else {
            isTitleEqualToNmns = false;
        }

        long nmmstDirty = dirtyFlags & 0x20000000000L;
        boolean isTitleStartsWithFlag;
        if (nmmstDirty != 0L) {
            isTitleStartsWithFlag = siteCodeValue != null && siteCodeValue.equals("nmmst");
            if (nmmstDirty != 0L) {
                if (isTitleStartsWithFlag) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            isTitleStartsWithFlag = false;
        }

        long nstmDirty = dirtyFlags & 0x800000000000L;
        boolean isTitleContainsNstm;
        if (nstmDirty != 0L) {
            isTitleContainsNstm = siteCodeValue != null && siteCodeValue.equals("nstm");
            if (nstmDirty != 0L) {
                if (isTitleContainsNstm) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            isTitleContainsNstm = false;
        }

        long ntsecDirty = dirtyFlags & 0x800000000L;
        boolean isTitleStartsWithNtsec;
        if (ntsecDirty != 0L) {
            isTitleStartsWithNtsec = siteCodeValue != null && siteCodeValue.equals("ntsec");
            if (ntsecDirty != 0L) {
                if (isTitleStartsWithNtsec) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        } else {
            isTitleStartsWithNtsec = false;
        }

        long nmmbaDirty = dirtyFlags & 0x80000000000L;
        boolean isTitleEndsWithNmmba;
        if (nmmbaDirty != 0L) {
            isTitleEndsWithNmmba = siteCodeValue != null && siteCodeValue.equals("nmmba");
            if (nmmbaDirty != 0L) {
                if (isTitleEndsWithNmmba) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
        } else {
            isTitleEndsWithNmmba = false;
        }

        long collegesDirty = dirtyFlags & 0x2000000000000L;
        boolean isTitleContainsColleges;
        if (collegesDirty != 0L) {
            isTitleContainsColleges = siteCodeValue != null && siteCodeValue.equals("colleges");
            if (collegesDirty != 0L) {
                if (isTitleContainsColleges) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            isTitleContainsColleges = false;
        }

        long spofficeDirty = dirtyFlags & 0x80000L;
        boolean isTitleEqualsSpoffice;
        if (spofficeDirty != 0L) {
            isTitleEqualsSpoffice = siteCodeValue != null && siteCodeValue.equals("spoffice");
            if (spofficeDirty != 0L) {
                if (isTitleEqualsSpoffice) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            isTitleEqualsSpoffice = false;
        }

        // Last step of the chain: base gets subject_base, and any code that matched none of the
        // names gets subject_other; for example "xyz" ends here with subject_other.
        long baseDirty = dirtyFlags & 0x20000000L;
        String yearLabelText;
        if (baseDirty != 0L) {
            if (siteCodeValue != null) {
                isTitleEqualsBase = siteCodeValue.equals("base");
            }
            if (baseDirty != 0L) {
                dirtyFlags |= isTitleEqualsBase ? 0x10000000000000L : 0x8000000000000L;
            }
            yearLabelText = footerTitle.getResources().getString(isTitleEqualsBase ? R.string.subject_base : R.string.subject_other);
        } else {
            yearLabelText = null;
        }
        // From here the chain is walked back in reverse. Each step overwrites the text only if its
        // own code matched, keeps the deeper result otherwise, and resets it to null if its gate
        // bit was never set. For "ntsec" the base, spoffice, colleges and nmmba gates are unset,
        // so the text stays null until the ntsec step sets subject_ntsec, and every later step
        // keeps that.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (isTitleEqualsSpoffice) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_spoffice);
            }
        } else {
            yearLabelText = null;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            if (isTitleContainsColleges) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_colleges);
            }
        } else {
            yearLabelText = null;
        }
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (isTitleEndsWithNmmba) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_nmmba);
            }
        } else {
            yearLabelText = null;
        }
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (isTitleStartsWithNtsec) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_ntsec);
            }
        } else {
            yearLabelText = null;
        }
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (isTitleContainsNstm) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_nstm);
            }
        } else {
            yearLabelText = null;
        }
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (isTitleStartsWithFlag) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_nmmst);
            }
        } else {
            yearLabelText = null;
        }
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (isTitleEqualToNmns) {
                yearLabelText = footerTitle.getResources().getString(R.string.subject_nmns);
            }
        } else {
            yearLabelText = null;
        }
        // An empty code overrides every deeper result with filter_all.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (isBlankSiteCode) {
                yearLabelText = footerTitle.getResources().getString(R.string.filter_all);
            }
        } else {
            yearLabelText = null;
        }
        // The outermost step uses the site code's own mask: a null code shows the all string, and
        // footerTitle is written only under this mask.
        long siteLabelDirty = dirtyFlags & 0x10080L;
        if (siteLabelDirty != 0L) {
            if (isSiteCodeEmpty) {
                yearLabelText = footerTitle.getResources().getString(R.string.all);
            }
        } else {
            yearLabelText = null;
        }

        // A listener change or a full rebind reassigns the same listener to every clickable view;
        // a null listener is passed through as is.
        if ((dirtyFlags & 0x10010L) != 0L) {
            this.titleCard.setOnClickListener(listener);
            this.bottomLayout.setOnClickListener(listener);
            this.eventCard.setOnClickListener(listener);
            this.dayCard.setOnClickListener(listener);
            this.monthCard.setOnClickListener(listener);
            this.todayCard.setOnClickListener(listener);
            this.footerCard.setOnClickListener(listener);
            this.saveButton.setOnClickListener(listener);
            this.startLabel.setOnClickListener(listener);
            this.endLabel.setOnClickListener(listener);
            this.durationLabel.setOnClickListener(listener);
            this.timeLabel.setOnClickListener(listener);
            this.statusIcon.setOnClickListener(listener);
            this.emptyCard.setOnClickListener(listener);
        }

        if ((dirtyFlags & 0x10020L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, eventTitleText);
        }

        if ((dirtyFlags & 0x10100L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, currentEventTitle);
        }

        if ((dirtyFlags & 0x10002L) != 0L) {
            TextViewBindingAdapter.setText(this.dayLabel, dayTextValue);
        }

        if ((dirtyFlags & 0x10001L) != 0L) {
            TextViewBindingAdapter.setText(this.yearLabel, subtitleText);
        }

        if ((dirtyFlags & 0x10004L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView2, titleText);
        }

        if ((dirtyFlags & 0x10200L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
            AppUtils.animateAlpha(this.headerLayout, isHeaderVisible, null);
        }

        if (siteLabelDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerTitle, yearLabelText);
        }

        if ((dirtyFlags & 0x18000L) != 0L) {
            // timeLabel's visibility comes from the event map, not from its own text.
            this.timeLabel.setVisibility(eventMapVisibility);
        }

        if ((dirtyFlags & 0x12000L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyLabel, emptyMessage);
        }
    }

    /** The subtitle is the location text; both names set the same variable. */
    @Override
    public final void setSubtitle(String subtitle) {
        setLocation(subtitle);
    }

    /** Like the variable id 20, stores the description without a rebind; no view reads it. */
    @Override
    public final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final void setDateText(String dateText) {
        // Only stores the value: there is no dirty bit, notification or rebind, and
        // executeBindings does not read it.
        this.dateText = dateText;
    }

    @Override
    public final void setLoading(Boolean loading) {
        // Like setDateText, this only stores the value; no view here is bound to it.
        this.loading = loading;
    }
}
