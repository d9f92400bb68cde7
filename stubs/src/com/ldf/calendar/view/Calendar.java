// Stand-in for com.ldf.calendar.view.Calendar (calendar view SDK, not on Maven Central):
// one page of the month pager. It lays out a 6x7 grid of days for the month of its seed date
// (or one row in week mode), draws each cell with its DayView, and handles taps on cells.
// Field names are the ones the project's callers assign: g/h the touch-down point, f the touch
// slop, c the page's CalendarAttr, d the renderer object the caller attaches to the page.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.OnAdapterSelectListener;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    /** The day picked by the user, shared by all pages (today until a day is tapped). */
    static CalendarDate selectedDate = new CalendarDate();

    public float g;
    public float h;
    public int f;
    public CalendarAttr c = new CalendarAttr();
    public Object d;

    private final Day[][] weeks = new Day[ROWS][COLUMNS];
    private CalendarDate seedDate = new CalendarDate();
    private int selectedRowIndex;
    private DayView dayRenderer;
    private OnAdapterSelectListener adapterListener;

    public Calendar(Context context) {
        super(context);
        fill();
    }

    /** Shows the month (or, in week mode, the week) of date. */
    public void a(CalendarDate date) {
        this.seedDate = date;
        fill();
        invalidate();
    }

    /** Switches between month and week mode. */
    public void b(CalendarAttr.CalendarType type) {
        c.setCalendarType(type);
        invalidate();
    }

    /** The row shown in week mode. */
    public void c(int row) {
        this.selectedRowIndex = row;
        invalidate();
    }

    public void setDayRenderer(DayView dayRenderer) {
        this.dayRenderer = dayRenderer;
        invalidate();
    }

    public void setOnAdapterSelectListener(OnAdapterSelectListener listener) {
        this.adapterListener = listener;
    }

    /** The day last picked on any page. */
    public static CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public int getSelectedRowIndex() {
        return selectedRowIndex;
    }

    /** Column of the month's first day, from the week start. */
    private int firstColumn(CalendarDate first) {
        int dow = new java.util.GregorianCalendar(first.year, first.month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK); // 1 = Sunday
        if (c.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday) {
            return (dow + 5) % 7;
        }
        return dow - 1;
    }

    private static int monthDays(CalendarDate date) {
        return new java.util.GregorianCalendar(date.year, date.month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void fill() {
        CalendarDate first = new CalendarDate(seedDate.year, seedDate.month, 1);
        int column = firstColumn(first);
        int monthDays = monthDays(first);
        CalendarDate previous = first.modifyMonth(-1);
        int previousDays = monthDays(previous);
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                int index = row * COLUMNS + col;
                CalendarDate date;
                State state;
                if (index < column) {
                    date = new CalendarDate(previous.year, previous.month, previousDays - (column - index - 1));
                    state = State.PAST_MONTH;
                } else if (index < column + monthDays) {
                    date = new CalendarDate(seedDate.year, seedDate.month, index - column + 1);
                    state = date.equals(selectedDate) ? State.SELECT : State.CURRENT_MONTH;
                    if (date.equals(seedDate)) {
                        selectedRowIndex = row;
                    }
                } else {
                    CalendarDate next = first.modifyMonth(1);
                    date = new CalendarDate(next.year, next.month, index - column - monthDays + 1);
                    state = State.NEXT_MONTH;
                }
                if (weeks[row][col] == null) {
                    weeks[row][col] = new Day(state, date, row, col);
                } else {
                    weeks[row][col].setDate(date);
                    weeks[row][col].setState(state);
                }
            }
        }
    }

    private boolean weekMode() {
        return c.getCalendarType() == CalendarAttr.CalendarType.WEEK;
    }

    private int cellWidth() {
        return getWidth() / COLUMNS;
    }

    private int cellHeight() {
        return getHeight() / ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dayRenderer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        dayRenderer.cellWidth = cellWidth();
        dayRenderer.cellHeight = cellHeight();
        int firstRow = weekMode() ? selectedRowIndex : 0;
        int lastRow = weekMode() ? selectedRowIndex : ROWS - 1;
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                dayRenderer.a = weeks[row][col];
                dayRenderer.a();
                canvas.save();
                canvas.translate(col * cellWidth(), (row - firstRow) * cellHeight());
                dayRenderer.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                g = event.getX();
                h = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - g) < f && Math.abs(event.getY() - h) < f
                        && cellWidth() > 0 && cellHeight() > 0) {
                    int col = Math.min((int) (g / cellWidth()), COLUMNS - 1);
                    int row = weekMode() ? selectedRowIndex : Math.min((int) (h / cellHeight()), ROWS - 1);
                    onClickDay(weeks[row][col], row);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Marks the tapped day; a day of a neighbouring month turns the pager to that month. */
    private void onClickDay(Day day, int row) {
        if (adapterListener != null) {
            adapterListener.cancelSelectState();
        }
        selectedDate = day.getDate();
        State state = day.getState();
        if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
            ViewParent parent = getParent();
            if (parent instanceof MonthPager) {
                ((MonthPager) parent).a(state == State.PAST_MONTH ? -1 : 1);
            }
        } else {
            selectedRowIndex = row;
            fill();
        }
        if (adapterListener != null) {
            adapterListener.updateSelectState();
        }
        invalidate();
    }
}
