/*
 * Handles keyword and calendar input on the event search screen. Each handler runs the view
 * model's searchEvents for the current event's mc_id. Month swipes are forwarded to the month
 * pager.
 */
package app.event

import android.view.View

import com.ldf.calendar.model.CalendarDate
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

import adapters.TextCallback

import com.ldf.calendar.interf.OnSelectDateListener

class SearchKeywordListener constructor(val fragment: HomeEventSearchFragment) : OnSelectDateListener, TextCallback {
    /**
     * A chosen keyword hides the keyword view, marks the binding as checked and searches by
     * keyword only.
     */
    override fun onStringChosen(keyword: String) {
        fragment.binding.keyword.visibility = View.GONE
        fragment.binding.checked = true
        fragment.binding.viewModel?.searchEvents(
            fragment.binding.event?.mc_id,
            null, null, null,
            keyword, null
        )
    }


    override fun onDateSelected(date: CalendarDate) {
        // Selecting the date that is already selected is ignored, so no duplicate search is run.
        if (date != fragment.selectedDate) {
            fragment.selectedDate = date
            val month = date.month
            val day = date.day
            // The date is built as year plus a zero-padded month and day. For example, month 3 and
            // day 7 append "03" and "07".
            val strDate = date.year.toString() +
                (if (month < 10) "0$month" else month.toString()) +
                (if (day < 10) "0$day" else day.toString())
            fragment.binding.checked = true
            // The same string is passed as start and end, so the search covers that single day.
            fragment.binding.viewModel?.searchEvents(fragment.binding.event?.mc_id, null, strDate, strDate, null, null)
            fragment.updateMonthTitle(date)
        }
    }

    override fun onMonthChanged(offset: Int) {
        fragment.binding.monthPager.a(offset)
    }
}
