/*
 * Shows events on a month calendar with a list below it and a horizontal strip of active search
 * filters. Events are loaded through GlobalDataUtil.getZoneEvent, either for one picked date or
 * for the filter map, and results arrive through the LiveData observed in onActivityCreated.
 * choiceMode, read from the arguments in onCreate, selects which LiveData is cleared and observed,
 * which shared filter map is used, whether the options menu appears and how back is handled. The
 * binding is built once and reused when the view is recreated, and the calendar starts hidden
 * until the refresh menu item shows it.
 */
package com.fenveria.tsf.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.browser.trusted.DispatchRunnable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.CommonCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DispatchHolder
import app.databinding.CalendarBinding
import app.delegate.CallbackDispatcher
import app.delegate.ComponentDelegate
import app.event.CalendarDataSource
import app.event.EventDataCallback
import app.event.EventItemClickListener
import app.event.FunctionDelegateObserver
import app.event.MultiplexCallback
import app.event.SharedViewModel
import adapters.EventAdapter
import adapters.EventListFilterAdapter
import com.ldf.calendar.component.CalendarAttr.CalendarType
import com.ldf.calendar.component.CalendarAttr.WeekArrayType
import com.ldf.calendar.behavior.RecyclerViewBehavior
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.MonthPager
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.customview.CustomDayView
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.AppUtils
import ui.calendar.CalendarPagerAdapter
import java.text.DateFormatSymbols
import java.util.Objects

class EventFragment : BaseFragment() {
    /**
     * Set from the "choice" argument in onCreate, which runs before onCreateView and
     * onActivityCreated read it; true switches to zoneEventData and choiceFilters, false to
     * destinationData and normalFilters.
     */
    var choiceMode = false
    lateinit var binding: CalendarBinding

    lateinit var calendarAdapter: CalendarPagerAdapter
    var calendarEnabled = true
    private lateinit var calendarListener: ComponentDelegate
    var selectedDate = CalendarDate()

    // Lazily creates the shared GlobalDataUtil instance
    private fun globalData(): GlobalDataUtil {
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        return GlobalDataUtil.instance!!
    }

    /**
     * Only in choice mode is back consumed here: navigation is restored, the back stack is popped
     * and true is returned; otherwise false leaves the press to default handling.
     */
    public override fun onBackPressed(fromSystem: Boolean): Boolean {
        if (!choiceMode) {
            return false
        }
        AppNavigator.updateNavigation(mainActivity, true)
        findNavController().popBackStack()
        return true
    }

    fun hideExtraViews() {
        // Removing the CoordinatorLayout behavior unlinks list scrolling from the month pager; the
        // params are assigned back so the change takes effect, and menu_refresh later installs a
        // new RecyclerViewBehavior to undo this.
        val lp = binding.listView.layoutParams as CoordinatorLayout.LayoutParams
        lp.setBehavior(null)
        binding.listView.layoutParams = lp
        binding.monthPager.visibility = View.GONE
        binding.group.visibility = View.GONE
    }

    /**
     * Maps a house type code to a color resource; any unmatched code falls back to
     * color_delight_red, and the id is passed through MuseumUiUtil.getColorRes before being
     * returned.
     */
    fun getLabelResource(houseType: String): Int {
        val colorRes: Int
        val ratio = AppGlobals.displayScale
        when (houseType) {
            "nmns" -> {
                colorRes = R.color.color_nmns
            }
            "nmmba" -> {
                colorRes = R.color.color_nmmba
            }
            "nstm" -> {
                colorRes = R.color.color_nstm
            }
            "nmmst" -> {
                colorRes = R.color.color_nmmst
            }
            "ntsec" -> {
                colorRes = R.color.color_ntsec
            }
            else -> {
                colorRes = R.color.color_delight_red
            }
        }
        return MuseumUiUtil.getColorRes(colorRes)
    }

    fun submitSearch() {
        // dateMap is the filter map assigned in onCreateView; when it is null no search is made.
        val searchForm = binding.dateMap
        if (searchForm != null) {
            val category = searchForm["category"]
            var mcID: Int? = null
            // Finds the mc_id of the event type whose category matches; if several match, the last
            // wins, and no match or no LiveData value leaves mcID null so the query runs without a
            // category.
            for (c in (SharedViewModel.mediatorLiveData.value as List<EventType>?)?:mutableListOf()) {
                if (c.category == category) {
                    mcID = c.mc_id
                }
            }
            var from: String? = null
            var to: String? = null
            // Expected in the form "yyyy/MM/dd ~ yyyy/MM/dd"; the two halves become from and to,
            // and their slashes are stripped before the query, giving yyyyMMdd.
            var dateRange = searchForm["dateRange"]
            if (dateRange != null) {
                dateRange.split(" ~ ").let {
                    from = it[0]
                    to = it[1]
                }
            }
            val keyword = searchForm["keyword"]
            val area = searchForm["area"]
            val main_language = searchForm["s_lang"]
            val target = searchForm["target"]
            val fee = searchForm["fee"]
            val form = searchForm["form"]
            binding.showCalendar = true
            val recyclerView = binding.weekList
            // Redraws the filter strip so it matches the current map before the query runs.
            recyclerView.adapter?.notifyDataSetChanged()
            GlobalDataUtil.getZoneEvent(globalData(), mcID, from?.replace("/", ""), to?.replace("/", ""), keyword, area, choiceMode, main_language, target, fee, form)
        }
    }

    fun onDateSelected(it: CalendarDate) {
        val month = it.month
        val day = it.day
        var monthText = month.toString()
        var dayText = day.toString()
        // Pads to two digits: month 3, day 7 of year Y gives "Y/03/07".
        if (month < 10) {
            monthText = "0" + month.toString()
        }
        if (day < 10) {
            dayText = "0" + day.toString()
        }
        val date = "${it.year}/$monthText/$dayText"
        binding.showCalendar = true
        // Clears the LiveData observed in this mode, so its observer gets null before the new
        // single-day result, where from and to are the same date.
        if(!choiceMode)globalData().destinationData.value = null
        else globalData().zoneEventData.value = null
        GlobalDataUtil.getZoneEvent(globalData(), null, date, date, null, null, choiceMode, null, null, null, null)
    }

    fun showMonthTitle(it: CalendarDate) {
        // month is 1-based, so month 1 reads shortMonths[0], the locale's short name for the first
        // month.
        binding.yearLabel.text = getString(R.string.label_calendar_header, DateFormatSymbols().shortMonths[it.month-1], ""+it.year)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding outlives view recreation, so the view model is made only once; without an
        // attached application it stays null.
        if (binding.viewModel == null) {
            val application = activity?.application
            if (application != null) {
                binding.viewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CalendarDataSource::class.java)
            }
        }
        val util = globalData()
        val data = if(!choiceMode)util.destinationData else util.zoneEventData
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added anew each time the activity is created.
        data.observe(viewLifecycleOwner, FunctionDelegateObserver(0, EventDataCallback(this, 0)))
        Objects.toString(util.houseType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        if (arg != null) {
            // A missing "choice" argument means normal mode.
            choiceMode = arg.getBoolean("choice",false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // No menu is inflated in choice mode, so the handlers in onOptionsItemSelected are reached
        // only in normal mode.
        if(!choiceMode)inflater.inflate(R.menu.calendar_page, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup inside this block runs only on the first view creation, because the binding field
        // is kept; the filter code below it runs on every call.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.event_fragment, container, false)
            binding.loading = choiceMode
            binding.dataList = ArrayList()
            binding.itemList =ArrayList()
            binding.showEmpty = false
            var eventListAdapter = EventAdapter(binding.itemList!!)
            eventListAdapter.listener = EventItemClickListener(this)
            binding.listView.adapter = eventListAdapter
            // Registered with the fragment's lifecycle, not the view's, and only once because it
            // sits inside the one-time block.
            globalData().houseTypeData.observe(this, FunctionDelegateObserver(0, EventDataCallback(this, 1)))
            // The month pager is sized to 270 dp, converted to pixels.
            var minHeight = MuseumUiUtil.dpToPx(270.0f).toInt()
            binding.monthPager.setViewHeight(minHeight)
            calendarListener = ComponentDelegate(this, 3)
            // Day cells take their color from the current house type through getLabelResource.
            val customView = CustomDayView(activity, R.layout.custom_day, getLabelResource(globalData().houseType.toString()))
            calendarAdapter = CalendarPagerAdapter(activity, calendarListener, CalendarType.MONTH, WeekArrayType.Sunday, customView)
            calendarAdapter.modeListener = CommonCallback(21)
            showMonthTitle(selectedDate)
            binding.monthPager.adapter = calendarAdapter
            binding.monthPager.currentItem = MonthPager.CURRENT_DAY_INDEX
            binding.monthPager.setPageTransformer(false, CommonCallback(22))
            binding.monthPager.addOnPageChangeListener(CallbackDispatcher(this, 3))
            // The calendar starts hidden and detached from list scrolling until menu_refresh
            // restores it.
            hideExtraViews()
        }
        // The companion maps are shared by every instance, so filters chosen earlier in a mode
        // reappear when the view is rebuilt.
        binding.dateMap = if(!choiceMode) normalFilters else choiceFilters
        Objects.toString(binding.dateMap)
        val layoutManager = binding.weekList.layoutManager as LinearLayoutManager
        layoutManager.orientation = RecyclerView.HORIZONTAL
        val adapter = EventListFilterAdapter(binding.dateMap!!)
        adapter.clickListener = DispatchHolder(this, 4)
        binding.weekList.adapter = adapter
        // The strip, title, divider and wave are shown only when there is at least one filter;
        // nothing here hides them again when the map is empty.
        if (binding.dateMap!!.size > 0) {
            binding.weekList.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.showWave = true
        }
        return binding.root
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.menu_info -> {
                val callback = MultiplexCallback(this, 1)
                // isDialogShowing is set before the dialog is posted to the UI thread, so repeated
                // taps don't stack dialogs; nothing is shown if there is no current activity or it
                // is finishing.
                if (!AppUtils.isDialogShowing) {
                    val current = AppUtils.currentActivity
                    if (current != null && !current.isFinishing) {
                        AppUtils.isDialogShowing = true
                        current.runOnUiThread(DispatchRunnable(28, current, callback))
                    }
                }
            }
            R.id.menu_refresh -> {
                // Refresh empties the shared filter map, resets results, reloads selectedDate and
                // reverses hideExtraViews by restoring the behavior and showing the calendar.
                binding.dateMap?.clear()
                binding.weekList.adapter?.notifyDataSetChanged()
                if(!choiceMode)globalData().destinationData.value = null
                else globalData().zoneEventData.value = null
                onDateSelected(selectedDate)
                val lp = binding.listView.layoutParams as CoordinatorLayout.LayoutParams
                val itemBehavior = RecyclerViewBehavior(context,null)
                lp.behavior = itemBehavior
                binding.listView.layoutParams = lp
                binding.monthPager.visibility = View.VISIBLE
                binding.group.visibility = View.VISIBLE
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }


    /**
     * One filter map per mode; both live as long as the process and are shared by all instances.
     */
    companion object {
        val normalFilters = HashMap<String,String>()
        val choiceFilters = HashMap<String,String>()
    }
}
