/*
 * Shows a quick-guide screen with six fixed navigation entries and a loading state. The expanded
 * flag starts true and is cleared once all three load flags are set, or when location permission
 * is denied. onActivityCreated observes the shared floor, event and zone data, tagging each
 * observer with callback index 0, 1 or 2. It starts a load only when no value is cached yet.
 * Granting request code 1 starts GPS and observes the target location. buildEventList flattens
 * POIs into one item per event date, and navigateToEvent chooses between in-app navigation and an
 * external map search.
 */
package com.fenveria.tsf.ui.quickguide

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.processing.DeferredTask
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.HouseListItemBinding
import app.event.FunctionDelegateObserver
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ZoneInfoViewModel
import adapters.PoiEventItem
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GeofenceObserver
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import quickguide.QuickGuideAdapter
import quickguide.QuickGuideCallback
import quickguide.QuickGuideViewModel
import quickguide.QuickNavParam

class QuickGuideFragment : BaseFragment() {
    lateinit var viewModel: QuickGuideViewModel
    lateinit var binding: HouseListItemBinding

    /**
     * updateLoadingState reads these three flags.
     */
    var poiLoaded = false
    var eventLoaded = false
    var locationLoaded = false
    var queryText = ""
    var searchText = ""

    override fun onBackPressed(backFromDialog: Boolean): Boolean {
        AppNavigator.goBack(mainActivity, true)
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the activity or its application is null, this block is skipped, viewModel stays
        // uninitialized and the list keeps the empty list set in onCreateView.
        activity?.let {
            it.application?.let { app ->
                val factory = ViewModelProvider.AndroidViewModelFactory(app)
                // factory.create makes a new instance directly instead of fetching one from a
                // ViewModelStore, so it is not kept across recreation.
                viewModel = factory.create(QuickGuideViewModel::class.java)

                val query = listOf(
                    QuickNavParam(app, "service center"),
                    QuickNavParam(app, "Film Festival and Exhibition"),
                    QuickNavParam(app, "toilet"),
                    QuickNavParam(app, "Workshop"),
                    QuickNavParam(app, "Science Bazaar"),
                    QuickNavParam(app, "choice event")
                )
                binding.items = query
                binding.listView.adapter?.notifyDataSetChanged()

                // The adapter is replaced with one that wraps the six-entry list set just above.
                binding.listView.adapter = QuickGuideAdapter(this, binding.items!!)
            }
        }

        val dataUtil:GlobalDataUtil = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })

        dataUtil.poiFloorData.observe(viewLifecycleOwner, FunctionDelegateObserver(23, QuickGuideCallback(this, 0)))
        dataUtil.eventListData.observe(viewLifecycleOwner, FunctionDelegateObserver(23, QuickGuideCallback(this, 1)))
        // Data already cached in the singleton is reused, so reopening the screen starts no new
        // floor or event load.
        if (dataUtil.poiFloorData.value == null) {
            GlobalDataUtil.loadFloors(dataUtil)
        }
        if (dataUtil.eventListData.value == null) {
            dataUtil.loadGlobalEvents()
        }

        // Add Zone observer
        val model = ViewModelProvider(this).get(ZoneInfoViewModel::class.java)
        (model.zoneLiveData.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(23, QuickGuideCallback(this, 2)))
        // The zone load starts only after the observer is attached.
        model.loadZoneInfo()

    }

    // -----------------------------------
    //            Life Circle:  onCreate
    // -----------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---- setup navigator
        AppNavigator.setup(mainActivity)
    }

    // -----------------------------------
    //       Life Cycle: Create View
    // -----------------------------------
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Unlike the questionnaire screen, a fresh binding is inflated each time the view is
        // created.
        binding = DataBindingUtil.inflate(inflater, R.layout.quick_guide_fragment, parent, false)

        // An empty list gives the adapter a non-null list before onActivityCreated fills in the
        // real entries.
        binding.items = listOf<QuickNavParam>()
        binding.listView.adapter = QuickGuideAdapter(this, binding.items!!)

        val clickDispatcher = ClickDispatcher(this, 6)


        binding.actionButton.setOnClickListener(clickDispatcher)
        // The screen starts in the expanded loading state, which updateLoadingState or a denied
        // permission clears.
        binding.expanded = true

        return binding.root
    }

    /**
     * All three flags must be true; for example, with poiLoaded and eventLoaded true but
     * locationLoaded false, the state stays expanded.
     */
    fun updateLoadingState() {
        if (poiLoaded && eventLoaded && locationLoaded) {
            binding.expanded = false
        }
    }

    // -------------------------------------------------------------------
    //                 Mark: - Life Cycle: Request Permission Result
    // -------------------------------------------------------------------
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Starts true and turns false at the first denied entry, so an empty permissions array
        // counts as granted.
        var permission = true
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permission = false
                break
            }
        }


        permissions.toString()
        // Only request code 1 is handled here; any other code goes to the superclass.
        when (requestCode) {
            1 -> {
                if (permission) {
                    // On grant, the container is shown, GPS is started and the target location is
                    // observed, and the method returns early.
                    binding.container.visibility = View.VISIBLE

                    (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).startGPS(mainActivity, this, true)
                    observeSchedules()
                    return
                } else {
                    binding.expanded = false
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    // -------------------------------------------------------------------
    //                 Mark: - Observe target location
    // -------------------------------------------------------------------
    fun observeSchedules() {
        val dataUtil:GlobalDataUtil = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
        // Each call adds another observer, so calling this twice registers two.
        dataUtil.targetLatLngData.observe(viewLifecycleOwner, GeofenceObserver(this, 2))
    }

    /**
     * For example, a map with A at 120.0, whose event e1 is featured with dates d1 and d2 and
     * whose event e2 is not featured with date d3, gives "e1.title(d1)" and "e1.title(d2)" when
     * featuredOnly is true. It gives those two items plus "e2.title(d3)" when featuredOnly is
     * false, and each item carries A and 120.0.
     */
    fun buildEventList(eventMap: HashMap<Poi, Double>, featuredOnly: Boolean, keyword: String) {
        val poiEventList = ArrayList<PoiEventItem>()
        eventMap.keys.forEachIndexed { _, poi ->
            val distance = eventMap[poi]
            val events = poi.event.filter { info ->
                if (featuredOnly) info.featured else true
            }

            events.forEach { event ->
                event.dates.forEach { date ->
                    poiEventList.add(PoiEventItem(event.title + "($date)", event, poi, distance))
                }
            }
        }

        // runOnUiThread runs the task at once on the main thread, or posts it there otherwise, so
        // callers may use any thread.
        mainActivity.runOnUiThread(DeferredTask(poiEventList, 29, this, keyword))
    }

    companion object {
        // Indoor POIs open the in-app event navigation when available, others the map search for the place
        @JvmStatic
        fun navigateToEvent(fragment: QuickGuideFragment, info: EventInfo, poi: Poi) {
            // An indoor POI with indoor navigation available goes to the in-app map, while an
            // indoor POI without it, or any outdoor POI, opens a map search.
            val isIndoor = poi.is_indoor
            var outdoor = !isIndoor
            if (isIndoor) {
                outdoor = !MuseumUiUtil.isIndoorNavigationAvailable()
            }
            fragment.dTag
            (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
            info.title
            info.schedule[0].addr
            if (!outdoor) {
                val controller = fragment.findNavController()
                val bundle = Bundle()
                // Both ids must be non-null, or the !! operator throws here.
                bundle.putInt("event nav pid", poi.id!!)
                bundle.putInt("event nav eid", info.e_id!!)
                controller.navigate(R.id.quick_nav_dest_map, bundle)
            } else {
                // Uses the place name, then the address, then the first schedule address, so the
                // event needs at least one schedule entry.
                val placeName = poi.place_name ?: poi.address ?: info.schedule[0].addr
                AppNavigator.openMapSearch(fragment.mainActivity, placeName)
            }
        }
    }
}
