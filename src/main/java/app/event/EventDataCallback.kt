/*
 * Applies data to an event screen in one of two ways. Kind 0 copies a loaded event list into the
 * bindings, flattens it into display items and marks their scheduled days. Any other kind rebuilds
 * the day renderer for the current house type, resets the list and the day marks, and then submits
 * a new search. Clearing the marks comes before submitSearch, so the new search starts with no old
 * marks.
 */
package app.event

import android.view.View
import calendar.DayStatusStore
import com.ldf.calendar.model.CalendarDate
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.customview.CustomDayView
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

/**
 * Updates [EventFragment] with a loaded event list (kind 0) or after a house type change (other kinds).
 */
class EventDataCallback(
  @JvmField val fragment: EventFragment,
  @JvmField val kind: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val events = value as List<Event>?
        if (events != null) {
          fragment.binding.dataList?.clear()
          fragment.binding.dataList?.addAll(events)
          fragment.binding.itemList?.clear()
          (fragment.binding.dataList as ArrayList<Event>?)?.forEach { event ->
            // The first entry of each category shows the category header
            if (event.list.size > 0) {
              val info = event.list[0]
              info.showCategory = true
              info.category = event.category
              fragment.binding.itemList?.addAll(event.list)
            }
          }
          // The page count receives the flattened item count, and the empty view shows when
          // itemList is empty or null.
          fragment.binding.setSelectedPage(fragment.binding.itemList?.size)
          fragment.binding.showEmpty = fragment.binding.itemList?.isEmpty() ?: true
          fragment.binding.showCalendar = false
          // Each day a listed event is scheduled on gets its mark on the month view.
          fragment.binding.itemList?.forEach { info -> info.schedule.forEach { DayStatusStore.markDays(it.date) } }
          // Each calendar view is invalidated after the marks are set, so it redraws with them.
          fragment.calendarAdapter.calendars.forEach { (it as View).invalidate() }
          AppUtils.runOnMain(DispatchAction(fragment, 1))
          (fragment.binding.itemList as ArrayList<EventInfo>?)?.forEach { info ->
            if (info.sdg.size > 1) {
              info.title
            }
          }
        }
        // The wave shows when dateMap has at least one entry.
        fragment.binding.showWave = fragment.binding.dateMap!!.size > 0
      }
      else -> {
        val activity = fragment.activity
        if (GlobalDataUtil.instance == null) {
          GlobalDataUtil.instance = GlobalDataUtil()
        }
        // The label resource comes from the current house type as a string and is passed to the
        // new day renderer.
        val labelResource = fragment.getLabelResource(GlobalDataUtil.instance!!.houseType.toString())
        val dayView = CustomDayView(activity, R.layout.custom_day, labelResource)
        fragment.calendarAdapter?.setDayRenderers(dayView)
        val date = CalendarDate()
        fragment.selectedDate = date
        // When calendarEnabled is false, the adapter is moved to the new date, with failures
        // ignored, and extra views are hidden. When it is true, it is only set to false, so the
        // next change takes the first path.
        if (!fragment.calendarEnabled) {
          try {
            fragment.calendarAdapter?.setDate(date)
          } catch (ignored: Exception) {
          }
          fragment.hideExtraViews()
        } else {
          fragment.calendarEnabled = false
        }
        fragment.binding.showCalendar = true
        fragment.binding.dataList?.clear()
        val infos = fragment.binding.itemList
        if (infos != null) {
          infos.clear()
          // The item list is restored to EventInfo.initData before the adapter is told to redraw.
          infos.addAll(EventInfo.initData)
        }
        fragment.binding.setSelectedPage(fragment.binding.itemList?.size)
        fragment.binding.listView.adapter?.notifyDataSetChanged()
        DayStatusStore.dataGather.clear()
        fragment.submitSearch()
      }
    }
  }
}
