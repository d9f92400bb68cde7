/*
 * Holds typed references to the views of a calendar screen layout and declares the bindable
 * variables that a concrete binding must accept. The constructor receives every view already
 * resolved and keeps each one in a final field, so callers reach views through these fields rather
 * than by id lookup. The setters are abstract, so a concrete subclass decides how each value is
 * stored and when it reaches the views. Two getters give second names to the emptyLayout and
 * eventList references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ldf.calendar.view.MonthPager;
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel;
import com.fenveria.tsf.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CalendarActivityBinding extends ViewDataBinding {
    /**
     * Plain public fields with no logic of their own in this class. Assigning one runs no code and
     * requests no rebind; the abstract setters below are the only entry points a subclass can
     * react to.
     */
    public View.OnClickListener clickListener;
    public Boolean loading;
    public String title;
    public Event event;
    public Pair datePair;
    public String subtitle;
    public String description;
    public String location;
    public String dateText;
    public MapSearchViewModel tabState;
    public ArrayList items;
    public ArrayList events;
    public HashMap eventMap;
    public Integer count;
    public String emptyText;
    public List dates;

    public CalendarActivityBinding(DataBindingComponent component, View view,
                                   ConstraintLayout contentLayout, TextView titleView, MaterialCardView titleCard,
                                   ConstraintLayout bottomLayout, MaterialCardView eventCard, TextInputEditText searchInput,
                                   TextView subtitleView, RecyclerView recyclerView, TextView dateView, MaterialCardView dayCard,
                                   TextView dayLabel, MaterialCardView monthCard, FrameLayout frameLayout, Toolbar toolbar,
                                   Group group, ImageView leftArrow, ImageView rightArrow, ImageView closeIcon, ImageView searchIcon,
                                   ImageView menuIcon, ImageView backIcon, ImageView shareIcon, ImageView editIcon, ImageView deleteIcon,
                                   ImageView filterIcon, ConstraintLayout emptyLayout, TextView emptyLabel, MaterialCardView emptyCard,
                                   MonthPager monthPager, ImageView weekIcon, TextView monthLabel, TextView yearLabel,
                                   MaterialCardView todayCard, ImageView todayIcon, MaterialButton saveButton,
                                   TextView timeLabel, TextView startLabel, TextView endLabel, TextView durationLabel,
                                   ImageView statusIcon, RecyclerView listView, RecyclerView eventList, TextView footerTitle,
                                   MaterialCardView footerCard, TextView footerLabel, View divider2) {
        // The cast selects ViewDataBinding's (Object, View, int) constructor. The final 0 is the
        // count of observable local fields, so this binding registers no observable objects to
        // listen to.
        super((Object) component, view, 0);
        // Each view is stored as given and never null-checked. A null argument leaves the matching
        // final field null for the life of the binding, so any later call through that field would
        // throw.
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.titleCard = titleCard;
        this.bottomLayout = bottomLayout;
        this.eventCard = eventCard;

        this.searchInput = searchInput;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.dateView = dateView;
        this.dayCard = dayCard;

        this.dayLabel = dayLabel;
        this.monthCard = monthCard;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.group = group;

        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;

        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.filterIcon = filterIcon;

        this.emptyLayout = emptyLayout;
        this.emptyLabel = emptyLabel;
        this.emptyCard = emptyCard;
        this.monthPager = monthPager;
        this.weekIcon = weekIcon;

        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        this.todayCard = todayCard;
        this.todayIcon = todayIcon;
        this.saveButton = saveButton;

        this.timeLabel = timeLabel;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.durationLabel = durationLabel;
        this.statusIcon = statusIcon;

        this.listView = listView;
        this.eventList = eventList;
        this.footerTitle = footerTitle;
        this.footerCard = footerCard;
        this.footerLabel = footerLabel;
        this.divider2 = divider2;
    }

    /**
     * Final view references fixed once by the constructor and public, so any code holding the
     * binding can attach listeners or adapters to them directly. Three RecyclerView fields
     * (recyclerView, listView, eventList) and several MaterialCardView fields are separate
     * parameters, so each must be read through its own name.
     */
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final MaterialCardView titleCard;
    public final ConstraintLayout bottomLayout;
    public final MaterialCardView eventCard;

    public final TextInputEditText searchInput;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final TextView dateView;
    public final MaterialCardView dayCard;

    public final TextView dayLabel;
    public final MaterialCardView monthCard;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public final Group group;

    public final ImageView leftArrow;
    public final ImageView rightArrow;
    public final ImageView closeIcon;
    public final ImageView searchIcon;
    public final ImageView menuIcon;

    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final ImageView filterIcon;

    public final ConstraintLayout emptyLayout;
    public final TextView emptyLabel;
    public final MaterialCardView emptyCard;
    /**
     * MonthPager comes from the com.ldf.calendar library, which makes this the only view here that
     * is not from the platform or the AndroidX and Material libraries.
     */
    public final MonthPager monthPager;
    public final ImageView weekIcon;

    public final TextView monthLabel;
    public final TextView yearLabel;
    public final MaterialCardView todayCard;
    public final ImageView todayIcon;
    public final MaterialButton saveButton;

    public final TextView timeLabel;
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextView durationLabel;
    public final ImageView statusIcon;

    public final RecyclerView listView;
    public final RecyclerView eventList;
    public final TextView footerTitle;
    public final MaterialCardView footerCard;
    public final TextView footerLabel;
    public final View divider2;

    /**
     * How the value is stored and when it reaches the views is left to the concrete subclass;
     * nothing in this class checks for null.
     */
    public abstract void setTitle(String param1String);

    public abstract void setCount(Integer param1Integer);

    public abstract void setEvent(Event param1Event);

    public abstract void setDateText(String param1String);

    public abstract void setLocation(String param1String);

    /**
     * The raw HashMap and the raw collection types elsewhere in this class carry no element types,
     * so the compiler checks neither keys nor values.
     */
    public abstract void setEventMap(HashMap param1HashMap);

    public abstract void setLoading(Boolean param1Boolean);

    public abstract void setDescription(String param1String);

    public abstract void setSubtitle(String param1String);

    public abstract void setOnClickListener(@Nullable View.OnClickListener param1OnClickListener);

   /**
    * Protected holders that a subclass can read and write. They are distinct from the public
    * fields above: dateRange is not datePair, eventItems is not events, viewModel is not tabState,
    * and itemList is not items.
    */
   protected String dayText;
   protected String siteCode;
   protected Boolean headerVisible;
   protected Pair dateRange;
   protected ArrayList eventItems;
   protected List itemList;
   protected MapSearchViewModel viewModel;
   /**
    * These four setters belong to the same abstract contract as those above; a subclass must
    * implement each one before it can be instantiated.
    */
   public abstract void setDayText(String dayText);
   public abstract void setSiteCode(String siteCode);
   public abstract void setEmptyText(String emptyText);
   public abstract void setHeaderVisible(Boolean headerVisible);

    /**
     * Returns the emptyLayout field itself, with no copy and no view lookup.
     */
    public ConstraintLayout getAdvance() { return emptyLayout; }

    /**
     * Returns the eventList field, not recyclerView or listView, which are held in separate
     * fields.
     */
    public RecyclerView getTagList() { return eventList; }
}
