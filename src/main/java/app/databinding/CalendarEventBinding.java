/*
 * Declares the views and bindable variables of a calendar and search layout; a concrete subclass
 * must implement the abstract setters. The constructor stores each view once in a final field. The
 * getters further down return those same views and variables under the search screen's names, so
 * several getters share one object: optionText1 backs both getStartLabel and getAdvanceTab, and
 * eventList backs both getTagList and getAdvanceList. setFee and setLanguage forward to the
 * abstract date setters, while the remaining concrete setters only assign a field and request no
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.fenveria.tsf.model.Event;

import app.event.HomeSearchViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CalendarEventBinding extends ViewDataBinding {

   /**
    * Every view field is final and assigned exactly once in the constructor. Renamed getters below
    * return the same references, so changing one of these views also changes what those getters
    * hand out.
    */
   public final ConstraintLayout rootLayout;
   public final TextView titleView;
   public final MaterialCardView cardView;
   public final FrameLayout container;
   public final ConstraintLayout formLayout;
   public final ConstraintLayout footerLayout;
   public final MaterialCardView saveCard;
   public final TextInputEditText nameInput;
   public final TextView colorText;
   public final RecyclerView listView;
   public final TextView categoryText;
   public final MaterialCardView categoryCard;
   public final TextView startDateText;
   public final MaterialCardView startDateCard;
   public final Group group;
   public final ImageView iconPrev;
   public final ImageView iconNext;
   public final ImageView iconRow1;
   public final ImageView iconRow2;
   public final ImageView iconRow3;
   public final ImageView iconRow4;
   public final ImageView iconRow5;
   public final ImageView iconRow6;
   public final ImageView iconRow7;
   public final ImageView iconRow8;
   public final ConstraintLayout toolbarLayout;
   public final TextView endDateText;
   public final MaterialCardView endDateCard;
   public final MonthPager monthPager;
   public final ImageView arrowView;
   public final TextView noteText;
   public final MaterialCardView noteCard;
   public final ImageView closeIcon;
   public final MaterialButton actionButton;
   public final TextView optionText1;
   public final TextView optionText2;
   public final TextView optionText3;
   public final TextView optionText4;
   public final ImageView optionIcon;
   public final RecyclerView dayList;
   public final RecyclerView eventList;
   public final TextView locationText;
   public final MaterialCardView locationCard;
   public final TextView reminderText;
   public final View divider;
   /**
    * Variable values start as null. Abstract setters are declared for these four; the getters
    * below read the fields directly.
    */
   public View.OnClickListener mOnClickListener;
   /**
    * Boxed Boolean, so getChecked returns null until a value is assigned. A caller that unboxes it
    * must allow for that.
    */
   public Boolean mChecked;
   public String mTitle;
   public Event mEvent;
   /**
    * mRange, mViewModel, mEventItems, mDayItems and mSelectedDays are set directly by their
    * setters below; mCategory has no setter.
    */
   public Pair mRange;
   /**
    * Read back through getFee and getLanguage. Writes reach them only through the abstract
    * setStartDate and setEndDate.
    */
   public String mStartDate;
   public String mEndDate;
   public String mLocation;
   public String mNote;
   public HomeSearchViewModel mViewModel;
   /**
    * Raw list. getEventItems returns it typed as ArrayList<EventInfo> through an unchecked
    * conversion, so a wrong element type only fails where an element is used.
    */
   public ArrayList mEventItems;
   public ArrayList mDayItems;
   /**
    * Only the abstract setEventMap writes it from this class, and getEventMap returns it as
    * HashMap<String, String> without a check.
    */
   public HashMap mEventMap;
   public Integer mColor;
   public String mCategory;
   /**
    * Raw List that getSelectedDays returns as List<String>. setSelectedDays assigns it directly.
    */
   public List mSelectedDays;


   public CalendarEventBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView titleView, MaterialCardView cardView, FrameLayout container, ConstraintLayout formLayout, ConstraintLayout footerLayout, MaterialCardView saveCard, TextInputEditText nameInput, TextView colorText, RecyclerView listView, TextView categoryText, MaterialCardView categoryCard, TextView startDateText, MaterialCardView startDateCard, Group group, ImageView iconPrev, ImageView iconNext, ImageView iconRow1, ImageView iconRow2, ImageView iconRow3, ImageView iconRow4, ImageView iconRow5, ImageView iconRow6, ImageView iconRow7, ImageView iconRow8, ConstraintLayout toolbarLayout, TextView endDateText, MaterialCardView endDateCard, MonthPager monthPager, ImageView arrowView, TextView noteText, MaterialCardView noteCard, ImageView closeIcon, MaterialButton actionButton, TextView optionText1, TextView optionText2, TextView optionText3, TextView optionText4, ImageView optionIcon, RecyclerView dayList, RecyclerView eventList, TextView locationText, MaterialCardView locationCard, TextView reminderText, View divider) {
      // A local field count of 0 means the base class tracks no observable objects for this
      // layout, so no field-change callbacks arrive.
      super((Object) bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.cardView = cardView;
      this.container = container;
      this.formLayout = formLayout;
      this.footerLayout = footerLayout;
      this.saveCard = saveCard;
      this.nameInput = nameInput;
      this.colorText = colorText;
      this.listView = listView;
      this.categoryText = categoryText;
      this.categoryCard = categoryCard;
      this.startDateText = startDateText;
      this.startDateCard = startDateCard;
      this.group = group;
      this.iconPrev = iconPrev;
      this.iconNext = iconNext;
      this.iconRow1 = iconRow1;
      this.iconRow2 = iconRow2;
      this.iconRow3 = iconRow3;
      this.iconRow4 = iconRow4;
      this.iconRow5 = iconRow5;
      this.iconRow6 = iconRow6;
      this.iconRow7 = iconRow7;
      this.iconRow8 = iconRow8;
      this.toolbarLayout = toolbarLayout;
      this.endDateText = endDateText;
      this.endDateCard = endDateCard;
      this.monthPager = monthPager;
      this.arrowView = arrowView;
      this.noteText = noteText;
      this.noteCard = noteCard;
      this.closeIcon = closeIcon;
      this.actionButton = actionButton;
      this.optionText1 = optionText1;
      this.optionText2 = optionText2;
      this.optionText3 = optionText3;
      this.optionText4 = optionText4;
      this.optionIcon = optionIcon;
      this.dayList = dayList;
      this.eventList = eventList;
      this.locationText = locationText;
      this.locationCard = locationCard;
      this.reminderText = reminderText;
      this.divider = divider;
   }

   /**
    * These setters are where bound values enter; the concrete subclass defines what each one
    * stores and updates.
    */
   public abstract void setTitle(String title);

   public abstract void setColor(Integer color);

   public abstract void setEvent(Event event);

   public abstract void setStartDate(String startDate);

   public abstract void setEndDate(String endDate);

   public abstract void setEventMap(HashMap<String, String> eventMap);

   public abstract void setChecked(Boolean checked);

   public abstract void setLocation(String location);

   public abstract void setNote(String note);

   /**
    * Accepts null, which unsets the click handler on whatever views the subclass binds it to.
    */
   public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
   /**
    * Plain reads of the variable fields. Each returns null if nothing has assigned the field.
    */
   public String getTitle() { return mTitle; }
   public Event getEvent() { return mEvent; }
   public String getNote() { return mNote; }
   public HashMap<String, String> getEventMap() { return mEventMap; }
   public String getCategory() { return mCategory; }
   /**
    * Unchecked: the raw Pair is returned as Pair<Long, Long>, so a Pair of other types fails only
    * when a caller reads first or second as Long.
    */
   public Pair<Long, Long> getRange() { return mRange; }
   /**
    * Assigns mRange without marking anything dirty, unlike the abstract setters, which go through
    * the subclass.
    */
   public void setRange(Pair<Long, Long> range) { mRange = range; }
   public HomeSearchViewModel getViewModel() { return mViewModel; }
   public void setViewModel(HomeSearchViewModel viewModel) { mViewModel = viewModel; }
   public ArrayList<com.fenveria.tsf.model.EventInfo> getEventItems() { return mEventItems; }
   public void setEventItems(ArrayList<com.fenveria.tsf.model.EventInfo> eventItems) { mEventItems = eventItems; }
   public ArrayList getDayItems() { return mDayItems; }
   public void setDayItems(ArrayList dayItems) { mDayItems = dayItems; }
   public List<String> getSelectedDays() { return mSelectedDays; }
   public void setSelectedDays(List<String> selectedDays) { mSelectedDays = selectedDays; }
   // fee (binding id 53) and s_lang (binding id 134) are the start and end date variables.
   public String getFee() { return mStartDate; }
   /**
    * Forwards to setStartDate, so a fee value travels the same subclass path as a start date;
    * getFee reads mStartDate back.
    */
   public void setFee(String fee) { setStartDate(fee); }
   public String getLanguage() { return mEndDate; }
   /**
    * Forwards to setEndDate; getLanguage reads mEndDate.
    */
   public void setLanguage(String language) { setEndDate(language); }
   public Boolean getChecked() { return mChecked; }

   protected java.lang.String category;
   /**
    * Same RecyclerView that getAdvanceList returns.
    */
   public RecyclerView getTagList() { return eventList; }
   /**
    * getStartLabel through getEndTimeView return optionText1 to optionText4, the same four views
    * that getAdvanceTab through getKeywordTab return.
    */
   public TextView getStartLabel() { return optionText1; }
   public TextView getEndLabel() { return optionText2; }
   public TextView getTimeView() { return optionText3; }
   public TextView getEndTimeView() { return optionText4; }
   /**
    * getKeyword returns toolbarLayout and getAdvance returns rootLayout, the layout's outer
    * ConstraintLayout field.
    */
   public ConstraintLayout getKeyword() { return toolbarLayout; }
   public ConstraintLayout getAdvance() { return rootLayout; }
   // The search screen's names: each popup card with the label of the variable it sets, the tabs
   // (cleared in resetLayout) and the panels the date tab shows.
   public MaterialCardView getDateCard() { return categoryCard; }
   public TextView getHeaderView() { return categoryText; }
   public MaterialCardView getWeekCard() { return noteCard; }
   public TextView getWeekLabel() { return noteText; }
   public MaterialCardView getMonthCard() { return endDateCard; }
   public TextView getMonthLabel() { return endDateText; }
   public MaterialCardView getRecordCard() { return startDateCard; }
   public TextView getRecordLabel() { return startDateText; }
   /**
    * Returns a FrameLayout, so callers get container as a plain view group rather than a button
    * type.
    */
   public FrameLayout getBackButton() { return container; }
   public MaterialButton getSearchButton() { return actionButton; }
   public ConstraintLayout getKeywordBar() { return footerLayout; }
   public ImageView getKeywordIcon() { return optionIcon; }
   public TextView getAdvanceTab() { return optionText1; }
   public TextView getAllTab() { return optionText2; }
   public TextView getDateTab() { return optionText3; }
   public TextView getKeywordTab() { return optionText4; }
   /**
    * getScrollContent is listView; getCalendarLayout and getDateLayout below are monthPager and
    * group.
    */
   public RecyclerView getScrollContent() { return listView; }
   public MonthPager getCalendarLayout() { return monthPager; }
   public Group getDateLayout() { return group; }
   public RecyclerView getAdvanceList() { return eventList; }
}
