// Stand-in for com.ldf.calendar.view.Day (calendar view SDK, not on Maven Central):
// one cell of a Calendar page: its date, state and grid position.
package com.ldf.calendar.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day implements Parcelable {
    private State state;
    private CalendarDate date;
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public Day(Parcel in) {
        int s = in.readInt();
        this.state = s < 0 ? null : State.values()[s];
        this.date = (CalendarDate) in.readSerializable();
        this.posRow = in.readInt();
        this.posCol = in.readInt();
    }

    public State getState() { return state; }
    public void setState(State state) { this.state = state; }
    public CalendarDate getDate() { return date; }
    public void setDate(CalendarDate date) { this.date = date; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state == null ? -1 : state.ordinal());
        dest.writeSerializable(date);
        dest.writeInt(posRow);
        dest.writeInt(posCol);
    }
}
