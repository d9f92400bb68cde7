// Stand-in for com.ldf.calendar.component.State (calendar view SDK, not on Maven Central):
// the states a day cell can be in, as the project's callers use them.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
