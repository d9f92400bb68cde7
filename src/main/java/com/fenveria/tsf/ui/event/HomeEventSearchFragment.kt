/*
 * Runs an event search screen that combines a result list, a horizontal tag strip, a list of
 * recent search records and a month calendar pager, all driven through one data-binding object.
 * onCreateView inflates the binding once and then rewires adapters and listeners on every call,
 * before starting an initial search through the activity-scoped HomeSearchViewModel.
 * onActivityCreated requests two event lists only when no value is held yet, and observes both
 * with the same four boolean flags. checkAllLoaded sets the binding's checked flag back to false
 * once all four flags are true. onBackPressed tries the child fragment in R.id.content first, then
 * the child back stack, and only then clears the search result.
 */
package com.fenveria.tsf.ui.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.DispatchClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClients
import app.binding.DispatchHolder
import app.databinding.CalendarEventBinding
import app.delegate.ComponentDelegate
import app.event.EventSearchObserver
import app.event.HomeSearchViewModel
import app.event.HomeEventSearchClickListener
import app.event.MultiplexCallback
import app.event.SearchCategorySupplier
import app.event.SearchKeywordListener
import app.event.SearchObserver
import app.ui.lists.AreaItem
import adapters.EventListAdapter
import adapters.RecentRecordAdapter
import adapters.SearchParamAdapter
import qrcode.QrCodeEncoder
import ui.calendar.CalendarPagerAdapter
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.MonthPager
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.EventSearchParams
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.imuse.ui.customview.CustomDayView
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import java.text.DateFormatSymbols
import kotlin.jvm.internal.Ref

class HomeEventSearchFragment : BaseFragment() {

    lateinit var binding: CalendarEventBinding

    // These are for calendar view
    lateinit var dateSelectListener: SearchKeywordListener
    lateinit var calendarAdapter: CalendarPagerAdapter
    var selectedDate: CalendarDate = CalendarDate()
    /**
     * Keeps the page-change listener from being added to monthPager more than once, because
     * onCreateView can run again for the same instance and the binding and its views are kept.
     */
    private var pageChangeListenerAdded = false

    val clickListener = DispatchClickListener(this, 4)
    val searchViewModelLazy = lazy(SearchCategorySupplier(this, 0))
    val tagListLazy = lazy(SearchCategorySupplier(this, 1))
    val categoryLazy = lazy(SearchCategorySupplier(this, 2))
    val recordLazy = lazy(SearchCategorySupplier(this, 3))
    val selectedListLazy = lazy(SearchCategorySupplier(this, 4))
    /**
     * Unchecked cast of the lazily supplied value; resetSearch clears the selected flag on every
     * item in this list.
     */
    val selectedList : ArrayList<AreaItem>
        get() = selectedListLazy.value as ArrayList<AreaItem>

    /**
     * Returns true when the press is used here, either by the child fragment in R.id.content or by
     * popping the child back stack. Only when neither applies does it clear the search result and
     * return false.
     */
    override fun onBackPressed(flag: Boolean): Boolean {
        var closeView: Boolean = true
        val currentFragment = childFragmentManager.findFragmentById(R.id.content)
        if (null !=  currentFragment  &&
            currentFragment is BaseFragment &&
            currentFragment.onBackPressed(false)) { }
        else if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            binding.viewModel?.eventSearchResult?.value = null
            closeView = false
        }
        return closeView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only once per fragment instance and reused when the view is
        // recreated, so the setup below runs again against the same views.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate<CalendarEventBinding>(inflater, R.layout.home_event_search_fragment, container, false)
        }
        binding.also {
            if (it.viewModel == null) {
                it.viewModel = ViewModelProvider(requireActivity()).get(HomeSearchViewModel::class.java)
            }

            it.setOnClickListener(clickListener)
            // Set to true here; checkAllLoaded sets it back to false once all four load flags from
            // onActivityCreated are true.
            it.setChecked(true)
            // New empty collections are made on every view creation, and the adapters below are
            // built on these same instances.
            it.dayItems = ArrayList<Any>()
            it.eventItems = ArrayList()
            it.eventMap = HashMap()
            // Cleared before the observer below is attached, so the shared view model hands that
            // observer null rather than an earlier result.
            it.viewModel?.eventSearchResult?.value = null
            it.listView.adapter = EventListAdapter(it.eventItems!!).also {
                // Handle selection
                it.listener = HomeEventSearchClickListener(this)
                it.clickHandler = MultiplexCallback(this, 2)
            }

            // Set up tagList
            it.tagList.getLayoutManager().run {
                (this as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
            }
            it.tagList.adapter = SearchParamAdapter(it.eventMap!!).also {
                it.listener = ComponentDelegate(this, 5)
            }

            it.viewModel?.run {
                eventSearchResult.observe(viewLifecycleOwner, SearchObserver(this@HomeEventSearchFragment, 0))
                // binding.event can be null here (resetSearch sets it to null), and then mc_id is
                // passed as null as well.
                searchEvents(binding.event?.mc_id, null, null, null, null, null)
            }
            // Recent records are stored as one comma-joined string, so "a,b" becomes ["a", "b"].
            // An empty or missing value gives an empty list instead of the one-element list [""]
            // that split would return.
            val searchRecord = AppUtils.prefs?.getString("key search record", "") ?: ""
            it.selectedDays = if (searchRecord.length > 0) {
                searchRecord.split(",").toMutableList() }
            else ArrayList()
            it.dayList.getLayoutManager().run { (this as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL }
            it.dayList.adapter = RecentRecordAdapter(it.selectedDays!!).also {
                it.listener = SearchKeywordListener(this)
            }

            // Initialize calendar
            val size = MuseumUiUtil.dpToPx(270F).toInt()
            it.monthPager.setViewHeight(size)
            dateSelectListener = SearchKeywordListener(this)
            calendarAdapter = CalendarPagerAdapter(
                activity,
                dateSelectListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                CustomDayView(activity, R.layout.custom_day, Color.BLACK)
            )
            calendarAdapter.modeListener = com.google.firebase.CommonCallback(14)
            updateMonthTitle(selectedDate)
            it.monthPager.adapter = calendarAdapter
            it.monthPager.currentItem = MonthPager.i
            it.monthPager.setPageTransformer(false, androidx.media3.extractor.DispatchingExtractorsFactory(23))
            if (!pageChangeListenerAdded) {
                it.monthPager.addOnPageChangeListener(DispatchHolder(this, 5))
                pageChangeListenerAdded = true
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The same four Ref objects go to both observers below, in different argument orders, so
        // both LiveData sources share this state. checkAllLoaded reads all four.
        var loadedAreaList = Ref.BooleanRef()
        var loadedCatList = Ref.BooleanRef()
        var loadedTagList = Ref.BooleanRef()
        var loadedTimeList = Ref.BooleanRef()

        // Fetches only while the shared searchResults LiveData holds no value, so a recreated view
        // reuses the list it already has.
        if (HomeSearchViewModel.searchResults.value == null) {
            ApiClients.createImApi().getEvents(EventSearchParams("Y").map())?.run {
                this.enqueue(QrCodeEncoder(4))
            }
        }
        (HomeSearchViewModel.searchResults as LiveData<List<Event>?>).observe(
            viewLifecycleOwner,
            EventSearchObserver(
                loadedAreaList,
                this,
                loadedCatList,
                loadedTagList,
                loadedTimeList)
        )

        // The second list is requested only when eventSearchError holds no value.
        binding.viewModel?.eventSearchError?.value ?: run {
            binding.viewModel?.run {
                if (eventSearchError.value == null)
                    ApiClients.createImApi().getEvents(EventSearchParams().map())?.enqueue(DispatchHolder(this, 6))
            }
        }
        (binding.viewModel?.eventSearchError as LiveData<List<Event>?>?)?.run { observe(viewLifecycleOwner,
            EventSearchObserver(
                loadedCatList,
                loadedTagList,
                loadedTimeList,
                this@HomeEventSearchFragment,
                loadedAreaList))}
        // Second observer on eventSearchResult, added to the one registered in onCreateView; both
        // are tied to the view lifecycle.
        binding.viewModel?.eventSearchResult?.run {
            observe(viewLifecycleOwner, SearchObserver(this@HomeEventSearchFragment, 1))
        }
        binding.viewModel?.searchProgress?.run {
            observe(viewLifecycleOwner, SearchObserver(this@HomeEventSearchFragment, 2))
        }
    }

    /**
     * month is treated as 1-based while getShortMonths is 0-based, hence month-1. For example,
     * month 3 reads index 2, the third short month name in the default locale.
     */
    fun updateMonthTitle(date: CalendarDate) {
        binding.reminderText.setText(getString(R.string.filter_date_criteria_reminder,
            DateFormatSymbols().getShortMonths()[date.month-1],
            "" + date.year
        ))
    }

    /**
     * Besides clearing note, range, title and the selected areas, this nulls binding.event, which
     * is the source of mc_id for the search started in onCreateView.
     */
    fun resetSearch() {
        binding.note = null
        binding.range = null
        binding.title = null
        binding.event = null
        selectedList.forEach {
            it.selected = false
        }
        binding.titleView.text = getText(R.string.region)
    }

    /**
     * Returns the screen to its collapsed state. Four labels are repainted, the list loses its
     * CoordinatorLayout behavior, the calendar and filter panels are hidden, and the name input is
     * emptied.
     */
    fun resetLayout() {
        context?.let {
            binding.startLabel.setBackgroundColor(ContextCompat.getColor(it, R.color.purpleCanvas))
            binding.endLabel.setBackgroundColor(ContextCompat.getColor(it, R.color.purpleCanvas))
            binding.timeView.setBackgroundColor(ContextCompat.getColor(it, R.color.purpleCanvas))
            binding.endTimeView.setBackgroundColor(ContextCompat.getColor(it, R.color.purpleCanvas))
        }

        // The behavior is removed on the params object, and the params are then assigned back so
        // the view picks up the change.
        val params = binding.listView.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = null
        binding.listView.layoutParams = params

        binding.monthPager.visibility = View.GONE
        binding.group.visibility = View.GONE
        binding.keyword.visibility = View.GONE
        binding.advance.visibility = View.GONE
        binding.tagList.visibility = View.GONE

        // Search criteria are kept only while category is "advance"; any other value, including
        // null, clears them.
        if (binding.category != "advance")
            resetSearch()
        binding.nameInput.setText("")
    }
    companion object {
        @JvmStatic
        public fun checkAllLoaded(
            loadedAreaList: Ref.BooleanRef, this_: HomeEventSearchFragment,
            loadedCatList: Ref.BooleanRef, loadedTagList: Ref.BooleanRef,
            loadedTimeList: Ref.BooleanRef) {
            if (loadedAreaList.element && loadedCatList.element &&
                loadedTagList.element && loadedTimeList.element) {
                this_.binding.setChecked(false)
            }
        }
    }
}
