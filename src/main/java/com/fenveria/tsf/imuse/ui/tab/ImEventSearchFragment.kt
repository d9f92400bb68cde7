/*
 * Shows an event search screen with a result list, a bar of search parameters, a list of recent
 * search records and a month calendar pager. onCreateView inflates the binding once and reuses it,
 * attaches a fragment-scoped view model, wires every adapter and listener, and starts an initial
 * search. onActivityCreated requests events only when the view model has no cached values, and
 * observes the results with observers that share the same four Ref.BooleanRef flags.
 * hideLoadingIfReady hides the loading state only once all four flags are set. onResume opens a
 * detail fragment when the host activity's intent carries an event id, and resetLayout and
 * resetSearch return the views to their starting state.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClients
import app.databinding.CalendarActivityBinding
import app.databinding.ImEventSearchFragmentBindingImpl
import app.delegate.ComponentDelegate
import app.delegate.CallbackDispatcher
import app.event.MultiplexCallback
import app.transport.FragmentHelper
import app.ui.lists.AreaItem
import adapters.EventListAdapter
import adapters.RecentRecordAdapter
import adapters.SearchParamAdapter
import qrcode.QrCodeEncoder
import app.binding.DispatchHolder
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.MonthPager
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.EventSearchParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.imuse.ui.customview.CustomDayView
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import ui.calendar.CalendarPagerAdapter
import java.text.DateFormatSymbols
import kotlin.jvm.internal.Ref

/**
 * Every method reads binding, so onCreateView must run before any of them, or the lateinit access
 * throws.
 */
class ImEventSearchFragment : BaseFragment()
{
    /**
     * Inflated only the first time onCreateView runs and reused when the view is recreated, so
     * bound values and the attached view model carry over.
     */
    lateinit var binding: CalendarActivityBinding

    /**
     * These four properties hold Lazy wrappers rather than lists, so each ArrayList is created on
     * the first read of .value.
     */
    val searchKeywords = lazy { ArrayList<Event>() }
    val houseTypes = lazy { ArrayList<String>() }
    val colourProvider = lazy { ArrayList<String>() }
    val tagAdapterHolder = lazy { ArrayList<String>() }
    /**
     * Starts as a default CalendarDate, and onCreateView uses it for the first calendar title.
     */
    var selectedDate = CalendarDate()
    /**
     * A real list behind a lazy delegate; resetSearch clears the selected flag of every item in
     * it.
     */
    val dayViewList: ArrayList<AreaItem> by lazy { ArrayList<AreaItem>() }
    lateinit var calendarAdapter: CalendarPagerAdapter
    lateinit var calendarListener: MultiplexCallback

    /**
     * Given to the binding in onCreateView; frameLayout gets its own EventSearchClickListener
     * built with 0.
     */
    val clickListener: View.OnClickListener = EventSearchClickListener(
        this,
        1
    )

    /**
     * Returns true only when a child fragment was popped; otherwise it returns false and force
     * plays no part.
     */
    override fun onBackPressed(force: Boolean): Boolean {
        var result = false
        if (childFragmentManager.backStackEntryCount > 0) {
            MuseumUiUtil.getInstance()
            // The keyboard is hidden against the root view's window token before the pop, while
            // that window is still attached.
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            childFragmentManager.popBackStack()
            result = true
        }
        return result
    }

    companion object {
        @JvmStatic
        fun hideLoadingIfReady(
            readyA: Ref.BooleanRef,
            fragment: ImEventSearchFragment,
            readyB: Ref.BooleanRef,
            readyC: Ref.BooleanRef,
            readyD: Ref.BooleanRef
        ) {
            // Loading is hidden only when every flag is true; with A, B and C set but D still
            // false, the spinner stays.
            if (readyA.element && readyB.element && readyC.element && readyD.element) {
                fragment.binding.setLoading(false)
            }
        }
    }

    /**
     * Clears the date pair, title and current event, deselects every day item and puts back the
     * default search title.
     */
    fun resetSearch() {
        (binding as ImEventSearchFragmentBindingImpl).datePair = null
        binding.setTitle(null)
        binding.setEvent(null)
        for (item in dayViewList) {
            item.selected = false
        }
        binding.titleView.text = this.getText(R.string.search_activity)
    }

    /**
     * context is null once the fragment is detached, and then only the label colouring is skipped;
     * the view resets below still run.
     */
    fun resetLayout() {
        context?.let {
            binding.endLabel.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.Grey
                )
            )
            binding.durationLabel.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.Grey
                )
            )
            binding.timeLabel.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.Grey
                )
            )
            binding.startLabel.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.Grey
                )
            )
        }
        // Removing the CoordinatorLayout behavior stops the list from following scroll-linked
        // layout, and reassigning layoutParams makes the view apply the change.
        val param = binding.recyclerView.layoutParams as CoordinatorLayout.LayoutParams
        param.behavior = null
        binding.recyclerView.layoutParams = param
        binding.monthPager.visibility = View.GONE
        binding.group.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.eventList.visibility = View.GONE
        binding.setSubtitle(binding.tabState?.house?.zone_en)
        // The search state is kept only when emptyText equals "advance"; any other value, null
        // included, resets it.
        if (binding.emptyText != "advance") {
            resetSearch()
        }
        binding.searchInput.setText("")
    }

    /**
     * CalendarDate months count from 1 and shortMonths from 0, so month 3 reads shortMonths[2],
     * which is "Mar" in an English locale, and the year is turned into a string for the resource.
     */
    fun setTitleDate(date: CalendarDate) {
        val title = getString(
            R.string.calendar_title,
            DateFormatSymbols().shortMonths[date.month - 1],
            "" + date.year
        )
        binding.footerLabel.text = title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // One flag per observed source; both ImEventSearchDataObserver instances get the same four
        // objects, so a flag set through one is seen by the other.
        val readyA = Ref.BooleanRef()
        val readyB = Ref.BooleanRef()
        val readyC = Ref.BooleanRef()
        val readyD = Ref.BooleanRef()
        val latestResult = MapSearchViewModel.latestResult
        // The request is sent only while latestResult is empty, so a cached value from an earlier
        // visit skips the network.
        if (latestResult.value == null) {
            (ApiClients.createImApi()
                .getEvents(
                    EventSearchParams(
                        "Y"
                    ).map()
                ))?.enqueue(
                    QrCodeEncoder(
                        23
                    )
                )
        }
        // The arguments are passed as A, this, B, C, D here and as B, C, D, this, A in the second
        // observer below.
        latestResult.observe(
            viewLifecycleOwner,
            ImEventSearchDataObserver(
                readyA,
                this,
                readyB,
                readyC,
                readyD
            )
        )
        val loadingState = binding.tabState?.loadingState
        // Events are fetched through the view model only when no loading state value exists yet,
        // and only if tabState is attached.
        if (loadingState?.value == null && binding.tabState?.loadingState?.value == null) {
            binding.tabState?.let { viewModel ->
                (ApiClients.createImApi().getEvents(EventSearchParams().map()) as retrofit2.Call<Any>?)
                    ?.enqueue(
                        MultiplexCallback(
                            viewModel,
                            13
                        )
                    )
            }
        }
        loadingState?.observe(
            viewLifecycleOwner,
            ImEventSearchDataObserver(
                readyB,
                readyC,
                readyD,
                this,
                readyA
            )
        )
        // searchResults now also has this observer, in addition to the one built with 0 in
        // onCreateView.
        binding.tabState?.searchResults?.observe(
            viewLifecycleOwner,
            ImEventSearchObserver(this,
                2
            )
        )
        // Posting to the main looper runs the runnable after onActivityCreated returns, once the
        // current message has finished.
        Handler(Looper.getMainLooper()).post(
            ImEventSearchRunnable(this,
                2
            )
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // itself.
        if(!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.im_event_search_fragment,
                container,
                false
            )
        }
        if(binding.tabState == null) {
            // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
            // recreation and configuration changes.
            binding.tabState = ViewModelProvider(this).get(MapSearchViewModel::class.java)
        }
        if(arguments != null)
            // Any non-null arguments bundle must carry a House under this key, or the cast throws.
            binding.tabState?.house = this.arguments?.getSerializable("key_house_type") as House
        binding.setOnClickListener(clickListener)
        // Loading stays on until hideLoadingIfReady finds all four flags set.
        binding.setLoading(true)
        (binding as ImEventSearchFragmentBindingImpl).items = ArrayList<Any?>()
        (binding as ImEventSearchFragmentBindingImpl).events = ArrayList<EventInfo>()
        (binding as ImEventSearchFragmentBindingImpl).setEventMap(HashMap<String, String>())
        // Old results are cleared before the adapters and observers below are attached.
        binding.tabState?.searchResults?.value = null
        // The adapter is built on the same list object just stored in binding.events.
        val adapter =
            EventListAdapter(binding.events!! as ArrayList<EventInfo>)
        adapter.listener = ImEventSearchNavigator(this)
        binding.recyclerView.adapter = adapter

        val lm1 = binding.eventList.layoutManager as LinearLayoutManager
        // The parameter bar scrolls horizontally, and the recent records list below scrolls
        // vertically.
        lm1.orientation = LinearLayoutManager.HORIZONTAL
        val eventListAdapter = SearchParamAdapter(
            binding.eventMap!! as HashMap<String, String>
        )
        eventListAdapter.listener = CallbackDispatcher(
            this,
            11
        )
        binding.eventList.adapter = eventListAdapter
        binding.tabState?.searchResults?.observe(
            viewLifecycleOwner,
            ImEventSearchObserver(
                this,
                0
            )
        )
        binding.tabState?.errorMessage?.observe(
            viewLifecycleOwner,
            ImEventSearchObserver(
                this,
                1
            )
        )
        // The first search uses the current event's mc_id and the house zone, and leaves the other
        // four filters null.
        binding.tabState?.search(binding.event?.mc_id,binding.tabState?.house?.zone_en,
            null,null,null,null)

        // Recent records are kept in preferences as one comma-joined string; "a,b" becomes ["a",
        // "b"], and a null or empty value becomes an empty list, not [""].
        var tempSearchRecord =
            AppUtils.prefs?.getString(
                "key search record",
                ""
            )
        if (tempSearchRecord == null) tempSearchRecord = ""
        (binding as ImEventSearchFragmentBindingImpl).dates =
            if (tempSearchRecord.isNotEmpty()) tempSearchRecord.split(",").toMutableList()
            else mutableListOf<String>()
        val llm = binding.listView.layoutManager as LinearLayoutManager
        llm.orientation = LinearLayoutManager.VERTICAL
        val listAdapter =
            RecentRecordAdapter(binding.dates!! as List<String>)
        listAdapter.listener = DispatchHolder(this, 15)
        binding.listView.adapter = listAdapter
        // The toolbar takes the house colour only when a house was supplied; otherwise it keeps
        // its layout colour.
        binding.tabState?.house?.let {
            binding.toolbar.setBackgroundColor(it.colour_2)
        }
        binding.frameLayout.setOnClickListener(EventSearchClickListener(this, 0))
        MuseumUiUtil.getInstance()
        // The calendar pager height is fixed at 270 dp, converted to pixels.
        val viewHeight = MuseumUiUtil.dpToPx(270f).toInt()
        binding.monthPager.setViewHeight(viewHeight)
        calendarListener = MultiplexCallback(this,12)
        // Days are drawn in the house colour, or in the literal fallback colour when there is no
        // house.
        val dayView = CustomDayView(
            activity, R.layout.custom_day, binding.tabState?.house?.colour_2 ?: Color.parseColor(
                "#20ba76"
            )
        )
        calendarAdapter = CalendarPagerAdapter(
            activity,
            calendarListener,
            CalendarAttr.CalendarType.MONTH,
            CalendarAttr.WeekArrayType.Sunday, dayView
        )
        calendarAdapter.modeListener = com.google.firebase.CommonCallback(
            14
        )
        // The title is set before the adapter is attached, so it shows before any page change
        // callback fires.
        setTitleDate(selectedDate)
        binding.monthPager.adapter = calendarAdapter
        binding.monthPager.currentItem = MonthPager.i
        binding.monthPager.setPageTransformer(
            false, com.google.firebase.CommonCallback(
                15
            )
        )
        binding.monthPager.addOnPageChangeListener(
            ComponentDelegate(this, 15)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // A non-numeric extra throws NumberFormatException during toInt and ends in the catch
            // below.
            val id = activity?.intent?.getStringExtra("key_event_id")?.toInt()
            if (id != null) {
                // The extra is removed before navigating, so a later onResume does not open the
                // same detail again.
                activity?.intent?.removeExtra("key_event_id")
                FragmentHelper.getInstance().replaceFragment(
                    activity,
                    R.id.fragment_container,
                    ImEventDetailFragment().apply {
                        arguments = Bundle().apply {
                            putInt("im_event_id", id)
                            putSerializable(
                                "key_house_type",
                                this@ImEventSearchFragment.binding.tabState?.house
                            )
                        }
                    },
                    "fragment_im_event_detail"
                )
            }
        } catch (ex: Exception) {
            // Any exception here, whether from parsing or from the fragment replacement, only
            // shows a short toast.
            Toast.makeText(activity, R.string.cannot_parse_household, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
