/*
 * Declares the data-binding holder for a calendar screen with a month pager, two recycler views,
 * previous and next arrows, a loading wave and an empty text. The constructor stores several views
 * under two field names each, so either name reaches the same view. The visibility flags and the
 * selected page go through abstract setters and getters that subclasses implement. The event
 * lists, data source and date map are plain public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.event.CalendarDataSource;

import com.ldf.calendar.view.MonthPager;
import com.fenveria.tsf.ui.customize.WaveLoading;

import com.fenveria.tsf.model.Event;
import com.fenveria.tsf.model.EventInfo;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class CalendarBinding extends ViewDataBinding {
    public Boolean mLoading;
    public HashMap mDateMap;
    public Boolean mEmpty;
    public CalendarDataSource mDataSource;
    public ArrayList mEvents;
    public ArrayList mDates;
    public Integer mSelectedPage;
    public Boolean mPrevEnabled;
    public Boolean mNextEnabled;
    public final View date;
    public final Group group;
    public final TextView label;
    public final MonthPager pageView;
    public final ImageView prev;
    public final RecyclerView recyclerView;
    public final ImageView next;
    public final RecyclerView title;
    public final TextView monthText;
    public final TextView emptyText;
    public final WaveLoading waveLoading;

    public abstract void setSelectedPage(Integer selectedPage);

    public abstract void setLoading(Boolean loading);

    public abstract void setEmpty(Boolean empty);

    public abstract void setPrevEnabled(Boolean prevEnabled);

    public abstract void setNextEnabled(Boolean nextEnabled);

    /**
     * The third argument 0 means no observable fields are tracked. Parameter order differs from
     * field order: the second RecyclerView becomes both title and weekList, label also becomes
     * titleView, monthText also becomes monthLabel and date also becomes divider.
     */
    public CalendarBinding(DataBindingComponent dataBindingComponent, View view, TextView label, RecyclerView recyclerView, Group group, WaveLoading waveLoading, MonthPager monthPager, ImageView prev, ImageView next, RecyclerView recyclerView2, TextView monthText, TextView emptyText, View date) {
        super((Object) dataBindingComponent, view, 0);
        this.label = label;
        this.recyclerView = recyclerView;
        this.group = group;
        this.waveLoading = waveLoading;
        this.pageView = monthPager;
        this.prev = prev;
        this.next = next;
        this.title = recyclerView2;
        this.monthText = monthText;
        this.emptyText = emptyText;
        this.date = date;
        this.titleView = label;
        this.weekList = recyclerView2;
        this.monthLabel = monthText;
        this.divider = date;
    }

   /**
    * Backing values for the show flags. Nothing in this class writes them, so their values come
    * from subclass setters.
    */
   protected Boolean showCalendar;
   protected Boolean showEmpty;
   protected Boolean showWave;
   public abstract void setShowCalendar(Boolean showCalendar);
   public abstract void setShowEmpty(Boolean showEmpty);
   public abstract void setShowWave(Boolean showWave);

    // The names CalendarFragmentBinding and the calendar screen use for the views above.
    public final TextView titleView;
    public final RecyclerView weekList;
    public final TextView monthLabel;
    public final View divider;

    // Stored without a rebind, like the layout's other plain variables.
    public ArrayList<Event> dataList;
    public ArrayList<EventInfo> itemList;
    public CalendarDataSource viewModel;
    public HashMap<String, String> dateMap;

    /**
     * Getter contracts for subclasses; nothing in this class reads these values.
     */
    public abstract Boolean getShowWave();
    public abstract Boolean getShowEmpty();
    public abstract Boolean getShowCalendar();
    public abstract Boolean getLoading();
    public abstract Integer getSelectedPage();

    public MonthPager getMonthPager() { return pageView; }
    public RecyclerView getListView() { return recyclerView; }
    /**
     * Returns the view passed to the constructor as emptyText.
     */
    public TextView getYearLabel() { return emptyText; }
    /**
     * Returns dataList, not mEvents. The two list fields are separate, and only dataList is
     * returned here.
     */
    public ArrayList<Event> getEventList() { return dataList; }
    public ArrayList<EventInfo> getEventInfoList() { return itemList; }
}
