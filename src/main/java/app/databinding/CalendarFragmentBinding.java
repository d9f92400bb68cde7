/*
 * Binds the calendar screen's views to a few Boolean and Integer variables. Each setter stores its
 * value, ORs one bit into dirtyFlags under the object lock, notifies the matching property id and
 * requests a rebind. executeBindings then takes a snapshot of the flags, clears them, and
 * refreshes only the views whose inputs changed; bit 512 forces every view. showWave drives label,
 * title and date, showEmpty drives the card, showCalendar drives the wave loader, loading drives
 * the month text, and selectedPage drives the label's event count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.event.CalendarDataSource;

import com.fenveria.tsf.R;
import com.ldf.calendar.view.MonthPager;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class CalendarFragmentBinding extends CalendarBinding {
   /**
    * Maps view ids to slots 7 to 15 of the array that mapBindings fills, so the constructor can
    * reach views that have no binding expression.
    */
   public static final SparseIntArray TAG_IDS = new SparseIntArray();
   // One dirty bit per bound variable; 0x200 requests a full rebind.
   public long dirtyFlags = -1L;
   /**
    * Taken from slot 4 and handed to AppUtils.animateAlpha together with the showEmpty flag.
    */
   public final CardView cardView;

   static {
      TAG_IDS.put(2131296961, 7);
      TAG_IDS.put(com.fenveria.tsf.R.id.next, 8);
      TAG_IDS.put(com.fenveria.tsf.R.id.empty_text, 9);
      TAG_IDS.put(com.fenveria.tsf.R.id.prev, 10);
      TAG_IDS.put(2131296963, 11);
      TAG_IDS.put(com.fenveria.tsf.R.id.month_pager, 12);
      TAG_IDS.put(com.fenveria.tsf.R.id.list_view, 13);
      TAG_IDS.put(2131296428, 14);
      TAG_IDS.put(com.fenveria.tsf.R.id.group, 15);
   }

   public CalendarFragmentBinding(View view, DataBindingComponent component) {
      // mapBindings walks the view tree into a 16-slot array: the root and the bound views fill
      // slots 0 to 6, and the TAG_IDS views fill the rest.
      this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, TAG_IDS));
   }

   private CalendarFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextView)bindings[2], (RecyclerView)bindings[13], (Group)bindings[15], (WaveLoading)bindings[6], (MonthPager)bindings[12], (ImageView)bindings[10], (ImageView)bindings[8], (RecyclerView)bindings[1], (TextView)bindings[5], (TextView)bindings[9], (View)bindings[3]);
      // Clears the binding tags that mapBindings read on each bound view and on the root layout.
      this.label.setTag((Object)null);
      this.waveLoading.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.cardView = (CardView)bindings[4];
      this.cardView.setTag((Object)null);
      this.title.setTag((Object)null);
      this.monthText.setTag((Object)null);
      this.date.setTag((Object)null);
      this.setRootTag(view);
      // Sets the full-rebind bit, so the first executeBindings fills every view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Reading and clearing under the lock means a setter that runs during this pass marks its
      // bit for the next pass, and that bit is not lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Each field is read once, so every view in this pass uses the same values.
      Boolean showWave = this.showWave;
      Boolean showEmpty = this.showEmpty;
      Boolean showCalendar = this.showCalendar;
      Boolean loading = this.mLoading;
      Integer selectedPage = this.mSelectedPage;
      boolean waveValue;
      // Each mask is a variable's bit plus 512, so a full rebind recomputes everything; safeUnbox
      // turns a null Boolean into false.
      if ((dirty & 513L) != 0L) {
         waveValue = ViewDataBinding.safeUnbox(showWave);
      } else {
         waveValue = false;
      }

      boolean emptyValue = (dirty & 514L) != 0L ? ViewDataBinding.safeUnbox(showEmpty) : false;
      boolean calendarValue = (dirty & 516L) != 0L ? ViewDataBinding.safeUnbox(showCalendar) : false;
      long loadingDirty = dirty & 520L;
      String monthText;
      // A true loading flag formats empty_format with fun_event; false or null formats it with
      // fun_news.
      if (loadingDirty != 0L) {
         boolean isLoading = ViewDataBinding.safeUnbox(loading);
         if (loadingDirty != 0L) {
            if (isLoading) {
               dirty |= 8192L;
            } else {
               dirty |= 4096L;
            }
         }

         if (isLoading) {
            monthText = this.monthText.getResources().getString(R.string.empty_format, this.monthText.getResources().getString(R.string.fun_event));
         } else {
            monthText = this.monthText.getResources().getString(R.string.empty_format, this.monthText.getResources().getString(R.string.fun_news));
         }
      } else {
         monthText = null;
      }

      // Mask 576 is selectedPage's bit 64 plus 512; bit 2048 in the local copy marks a non-null
      // page, so the count string is built only in that case.
      long pageDirty = dirty & 576L;
      boolean hasPage;
      if (pageDirty != 0L) {
         hasPage = selectedPage != null;
         if (pageDirty != 0L) {
            if (hasPage) {
               dirty |= 2048L;
            } else {
               dirty |= 1024L;
            }
         }
      } else {
         hasPage = false;
      }

      String pageText;
      if ((dirty & 2048L) != 0L) {
         // For selectedPage 3 the builder yields "3", which becomes the argument of event_count.
         StringBuilder builder = new StringBuilder();
         builder.append("");
         builder.append(selectedPage);
         pageText = this.label.getResources().getString(R.string.event_count, builder.toString());
      } else {
         pageText = null;
      }

      long titleDirty = dirty & 576L;
      // A null page shows event_count formatted with "0".
      String titleText = titleDirty != 0L ? (hasPage ? pageText : this.label.getResources().getString(R.string.event_count, "0")) : null;
      if (titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.label, titleText);
      }

      if ((dirty & 513L) != 0L) {
         // The same showWave flag goes to label, title and date, so the three change together.
         AppUtils.animateAlpha(this.label, waveValue, null);
         AppUtils.animateAlpha(this.title, waveValue, null);
         AppUtils.animateAlpha(this.date, waveValue, null);
      }

      if ((dirty & 516L) != 0L) {
         // showCalendar, unboxed, is passed to AppUtils.setWaveLoading for the wave view.
         AppUtils.setWaveLoading(this.waveLoading, calendarValue);
      }

      if ((dirty & 514L) != 0L) {
         AppUtils.animateAlpha(this.cardView, emptyValue, null);
      }

      if ((dirty & 520L) != 0L) {
         TextViewBindingAdapter.setText(this.monthText, monthText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Any remaining bit, including the 512 set by invalidateAll, means the views are out of
      // date.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites instead of ORing: 512 alone is enough, because every mask in executeBindings
         // includes it.
         this.dirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
      // No observable fields are registered, so field changes don't trigger a rebind here.
      return false;
   }

   // Variables this layout's expressions do not read: stored only.
   @Override
   public final void setEmpty(Boolean empty) {
      this.mEmpty = empty;
   }

   @Override
   public final void setPrevEnabled(Boolean prevEnabled) {
      this.mPrevEnabled = prevEnabled;
   }

   @Override
   public final void setNextEnabled(Boolean nextEnabled) {
      this.mNextEnabled = nextEnabled;
   }

   @Override
   public final void setLoading(Boolean loading) {
      // Like the setters that follow, it stores the value, marks its bit (8) under the lock and
      // notifies the same id that setVariable dispatches on (77), and only then schedules
      // executeBindings.
      this.mLoading = loading;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(77);
      super.requestRebind();
   }

   @Override
   public final void setSelectedPage(Integer selectedPage) {
      this.mSelectedPage = selectedPage;
      synchronized(this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(43);
      super.requestRebind();
   }

   @Override
   public final void setShowCalendar(Boolean showCalendar) {
      this.showCalendar = showCalendar;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(148);
      super.requestRebind();
   }

   @Override
   public final void setShowEmpty(Boolean showEmpty) {
      this.showEmpty = showEmpty;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(155);
      super.requestRebind();
   }

   @Override
   public final void setShowWave(Boolean showWave) {
      this.showWave = showWave;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(162);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Routes each known id to its setter or field; any other id returns false, so the caller can
      // tell that this layout doesn't bind it.
      if (162 == variableId) {
         this.setShowWave((Boolean)value);
      } else if (155 == variableId) {
         this.setShowEmpty((Boolean)value);
      } else if (148 == variableId) {
         this.setShowCalendar((Boolean)value);
      } else if (77 == variableId) {
         this.setLoading((Boolean)value);
      } else if (137 == variableId) {
         // Dates, events, the data source and the date map are assigned directly with no dirty
         // bit, so setting them alone redraws nothing.
         this.mDates = (ArrayList)value;
      } else if (52 == variableId) {
         this.mEvents = (ArrayList)value;
      } else if (43 == variableId) {
         this.setSelectedPage((Integer)value);
      } else if (177 == variableId) {
         this.mDataSource = (CalendarDataSource)value;
      } else {
         if (136 != variableId) {
            return false;
         }

         this.mDateMap = (HashMap)value;
      }

      return true;
   }

   /**
    * executeBindings reads these three visibility flags directly, while loading and the page come
    * from the inherited mLoading and mSelectedPage.
    */
   private Boolean showWave;
   private Boolean showEmpty;
   private Boolean showCalendar;
   private Boolean loading;
   private Integer selectedPage;

   public final Boolean getShowWave() { return showWave; }
   public final Boolean getShowEmpty() { return showEmpty; }
   public final Boolean getShowCalendar() { return showCalendar; }
   public final Boolean getLoading() { return mLoading; }
   public final Integer getSelectedPage() { return mSelectedPage; }

}
