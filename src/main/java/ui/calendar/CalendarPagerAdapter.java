/*
 * Feeds a ViewPager an effectively endless run of month or week pages using only three Calendar
 * views, reused by position modulo three. seedDate anchors the dates and MonthPager.i records the
 * pager position that shows it, so a page at position p shows seedDate moved by p minus
 * MonthPager.i months or weeks. setDate, showMonthView and showWeekView re-anchor on
 * currentPosition, which setPrimaryItem keeps current, and reload the current page and both
 * neighbours. Every CalendarGridFiller compares its cells against the static selectedDate to mark
 * the selection.
 */
package ui.calendar;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.DispatchHolder;
import app.delegate.ComponentDelegate;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.fenveria.tsf.imuse.ui.customview.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;

import com.ldf.calendar.interf.OnSelectDateListener;
import ui.calendar.utils.CalendarUtils;

public final class CalendarPagerAdapter extends PagerAdapter {
        public final CalendarAttr.WeekArrayType weekStart;
        /**
         * Holds exactly three Calendar views after construction, and every slot lookup relies on
         * that size.
         */
        public final ArrayList calendars;
        public CalendarAttr.CalendarType calendarType;
        public int selectedRowIndex;
        public int currentPosition;
        /**
         * Static, so it is shared by every adapter instance and every grid filler; each
         * constructor call and each setDate replace it.
         */
        public static CalendarDate selectedDate = new CalendarDate();
        public CalendarDate seedDate;
        /**
         * Not assigned by the constructor. It must be set before the first mode switch, because
         * showMonthView and showWeekView call it whenever the mode changes.
         */
        public BaseListBinding modeListener;

        public CalendarPagerAdapter(FragmentActivity activity, OnSelectDateListener selectListener, CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekStart, CustomDayView customDayView) {
            this.calendars = new ArrayList();
            this.calendarType = CalendarAttr.CalendarType.MONTH;
            this.selectedRowIndex = 0;
            CalendarAttr.WeekArrayType defaultWeekStart = CalendarAttr.WeekArrayType.Sunday;
            this.calendarType = calendarType;
            this.weekStart = weekStart;
            selectedDate = new CalendarDate();
            this.seedDate = new CalendarDate();

            // Builds the three recycled pages. Each page's attr starts in MONTH mode with this
            // adapter's week start, whatever calendarType was passed. That attr object is shared
            // with the page's grid filler, so both use the same week start.
            for(int i = 0; i < 3; ++i) {
                CalendarAttr attr = new CalendarAttr();
                attr.setCalendarType(CalendarAttr.CalendarType.MONTH);
                attr.setWeekArrayType(this.weekStart);
                Calendar calendar = new Calendar(activity);
                calendar.g = 0.0F;
                calendar.h = 0.0F;
                calendar.c = attr;

                HashMap cache = CalendarUtils.cache;
                calendar.f = ViewConfiguration.get(activity).getScaledTouchSlop();

                CalendarGridFiller callBack = new CalendarGridFiller();
                // Six rows cover the largest month grid; they start empty and are filled lazily by
                // populateDays.
                callBack.weeks = new DispatchHolder[6];
                callBack.selectedRow = 0;

                callBack.calendarView = calendar;
                callBack.attr = attr;
                calendar.d = callBack;
                callBack.setOnSelectDateListener(selectListener);
                calendar.setOnAdapterSelectListener(new ComponentDelegate(this, 21));
                calendars.add(calendar);
            }
           // The first page uses the given renderer, and the other two get new renderers built
           // from its activity, layout and background colour, so no two pages share a renderer
           // instance.
           setDayRenderers(customDayView);
        }

        /**
         * Makes calendarDate both the anchor and the selected date, and pins MonthPager.i to the
         * current position so the current page has offset zero. With currentPosition 10, the
         * current page is slot 1, the previous page slot 0 and the next page slot 2. Requires
         * currentPosition to be at least 1, because Java's % keeps the sign and (0 - 1) % 3 is -1.
         */
        public final void setDate(CalendarDate calendarDate) {
            this.seedDate = calendarDate;
            selectedDate = calendarDate;
            if (this.calendarType == CalendarAttr.CalendarType.WEEK) {
                MonthPager.i = this.currentPosition;
                Calendar calendar = (Calendar)this.calendars.get(this.currentPosition % 3);
                calendar.a(this.seedDate);
                calendar.c(this.selectedRowIndex);
                calendar = (Calendar)this.calendars.get((this.currentPosition - 1) % 3);
                // Week neighbours get the date one week earlier or later, moved back to the start
                // of its week according to weekStart.
                CalendarDate calendarDate1 = this.seedDate.modifyWeek(-1);
                if (weekStart == CalendarAttr.WeekArrayType.Sunday) {
                    calendar.a(CalendarUtils.getSundayOfWeek(calendarDate1));
                } else {
                    calendar.a(CalendarUtils.getMondayOfWeek(calendarDate1));
                }
                calendar.c(selectedRowIndex);
                calendar = (Calendar)this.calendars.get((this.currentPosition + 1) % 3);
                calendarDate1 = this.seedDate.modifyWeek(1);
                if (weekStart == CalendarAttr.WeekArrayType.Sunday) {
                    calendar.a(CalendarUtils.getSundayOfWeek(calendarDate1));
                } else {
                    calendar.a(CalendarUtils.getMondayOfWeek(calendarDate1));
                }
                calendar.c(selectedRowIndex);
            } else {
                MonthPager.i = this.currentPosition;
                Calendar calendarView = (Calendar)this.calendars.get(this.currentPosition % 3);
               calendarView.a(seedDate);

                Calendar calendarView2 = (Calendar)this.calendars.get((this.currentPosition - 1) % 3);
                // Month neighbours get the first day of the previous and the next month, so they
                // open at the month start whatever day seedDate falls on.
                CalendarDate day1 = seedDate.modifyMonth(-1);
                day1.setDay(1);
                calendarView2.a(day1);

                Calendar calendarView3 = (Calendar)this.calendars.get((this.currentPosition + 1) % 3);
                CalendarDate day2 = seedDate.modifyMonth(1);
                day2.setDay(1);
                calendarView3.a(day2);
            }
        }

        public final void setDayRenderers(CustomDayView dayRenderer) {
            ((Calendar) calendars.get(0)).setDayRenderer(dayRenderer);
            ((Calendar) calendars.get(1)).setDayRenderer(new CustomDayView(dayRenderer.activity, dayRenderer.layoutResource, dayRenderer.backgroundColor));
            ((Calendar) calendars.get(2)).setDayRenderer(new CustomDayView(dayRenderer.activity, dayRenderer.layoutResource, dayRenderer.backgroundColor));
        }

        /**
         * Does nothing when already in MONTH mode. Otherwise it notifies modeListener before the
         * switch, then re-anchors on the date the current page already holds, so leaving week view
         * opens the month containing that week.
         */
        public final void showMonthView() {
            Calendar calendarView;
            CalendarDate calendarDate;
            if (this.calendars != null && this.calendars.size() > 0 && this.calendarType != CalendarAttr.CalendarType.MONTH) {
                this.modeListener.onCalendarTypeChange();
                this.calendarType = CalendarAttr.CalendarType.MONTH;
                MonthPager.i = this.currentPosition;
                this.seedDate = ((Calendar)this.calendars.get(this.currentPosition % 3)).getSeedDate();
                calendarView = (Calendar)this.calendars.get(this.currentPosition % 3);
                calendarView.b(CalendarAttr.CalendarType.MONTH);
                calendarView.a(this.seedDate);
                calendarView = (Calendar)this.calendars.get((this.currentPosition - 1) % 3);
                calendarView.b(CalendarAttr.CalendarType.MONTH);
                calendarDate = this.seedDate.modifyMonth(-1);
                calendarDate.setDay(1);
                calendarView.a(calendarDate);
                calendarView = (Calendar)this.calendars.get((this.currentPosition + 1) % 3);
                calendarView.b(CalendarAttr.CalendarType.MONTH);
                calendarDate = this.seedDate.modifyMonth(1);
                calendarDate.setDay(1);
                calendarView.a(calendarDate);
            }

        }

        /**
         * The row index is stored even when already in WEEK mode, where no page is touched. On a
         * switch, the stored value is replaced by the current page's own selected row, while the
         * three pages are still passed index.
         */
        public final void showWeekView(int index) {
            this.selectedRowIndex = index;
            if (this.calendars != null && this.calendars.size() > 0) {
                if (this.calendarType != CalendarAttr.CalendarType.WEEK) {
                    this.modeListener.onCalendarTypeChange();
                    this.calendarType = CalendarAttr.CalendarType.WEEK;
                    MonthPager.i = this.currentPosition;
                    Calendar calendarView = (Calendar)this.calendars.get(this.currentPosition % 3);
                    this.seedDate = calendarView.getSeedDate();
                    this.selectedRowIndex = calendarView.getSelectedRowIndex();
                    calendarView = (Calendar)this.calendars.get(this.currentPosition % 3);
                    calendarView.b(CalendarAttr.CalendarType.WEEK);
                    calendarView.a(this.seedDate);
                    calendarView.c(index);
                    calendarView = (Calendar)this.calendars.get((this.currentPosition - 1) % 3);
                    calendarView.b(CalendarAttr.CalendarType.WEEK);
                    CalendarDate calendarDate = this.seedDate.modifyWeek(-1);
                    if (this.weekStart == CalendarAttr.WeekArrayType.Sunday) {
                        calendarView.a(CalendarUtils.getSundayOfWeek(calendarDate));
                    } else {
                        calendarView.a(CalendarUtils.getMondayOfWeek(calendarDate));
                    }

                    calendarView.c(index);
                    calendarView = (Calendar)this.calendars.get((this.currentPosition + 1) % 3);
                    calendarView.b(CalendarAttr.CalendarType.WEEK);
                    calendarDate = this.seedDate.modifyWeek(1);
                    if (this.weekStart == CalendarAttr.WeekArrayType.Sunday) {
                        calendarView.a(CalendarUtils.getSundayOfWeek(calendarDate));
                    } else {
                        calendarView.a(CalendarUtils.getMondayOfWeek(calendarDate));
                    }

                    calendarView.c(index);
                }
            }

        }

        /**
         * Positions below 2 produce no page. Otherwise the page in slot position % 3 gets its
         * offset from MonthPager.i. In MONTH mode with MonthPager.i 10, position 12 uses slot 0
         * and shows the first day of the month two after seedDate's. In WEEK mode it shows the
         * start of the week two weeks ahead, with the stored row index.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if (position < 2) {
                return null;
            } else {
                Calendar adapter = (Calendar)this.calendars.get(position % this.calendars.size());
                CalendarDate date;
                if (this.calendarType == CalendarAttr.CalendarType.MONTH) {
                    date = this.seedDate.modifyMonth(position - MonthPager.i);
                    date.setDay(1);
                    adapter.a(date);
                } else {
                    date = this.seedDate.modifyWeek(position - MonthPager.i);
                    if (this.weekStart == CalendarAttr.WeekArrayType.Sunday) {
                        adapter.a(CalendarUtils.getSundayOfWeek(date));
                    } else {
                        adapter.a(CalendarUtils.getMondayOfWeek(date));
                    }

                    adapter.c(this.selectedRowIndex);
                }

                // When all three pages are already attached, the one in this slot is detached so
                // it can be re-added; while fewer than three are attached, the page goes in at
                // index 0.
                if (container.getChildCount() == this.calendars.size()) {
                    container.removeView((View)this.calendars.get(position % 3));
                }

                if (container.getChildCount() < this.calendars.size()) {
                    container.addView(adapter, 0);
                } else {
                    container.addView(adapter, position % 3);
                }

                return adapter;
            }
        }

        @Override
        public final int getCount() {
            // Effectively unbounded: dates come from offsets against MonthPager.i, so the absolute
            // position carries no meaning of its own.
            return Integer.MAX_VALUE;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == (View) object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(container);
        }

        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // currentPosition is the anchor that setDate and both mode switches use.
            this.currentPosition = position;
        }
    }
