/*
 * Runs a map tab around a Google Maps MapView inside a data-bound sheet layout with search, floor,
 * category, event-detail and bottom-sheet panels. onCreate gets the activity-scoped and
 * fragment-scoped view models, registers with EventBus and starts GPS through the shared
 * ImGlobalDataUtil singleton. onCreateView inflates the binding, wires its adapters, slider,
 * ExoPlayer and search box, and turns the navigation, mission, nine-grid, quick-nav and guide
 * arguments into binding flags. onActivityCreated reads those flags, so it must run after
 * onCreateView; it requests the map asynchronously, attaches handlers to location, beacon, route,
 * house, category, search and floor LiveData, and enqueues the floor and POI category requests.
 * The remaining lifecycle overrides forward to the MapView, and an EventBus event of type 93
 * switches tabs and selects a marker.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.fenveria.tsf.model.Path
import adapters.DateAdapter
import adapters.ImagePagerAdapter
import adapters.SdgIconAdapter
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.hardware.SensorManager
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.FloorApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.ImuseumViewModel
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.imuse.ui.LazyValueFactory
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.model.OmniEvent
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.MapSheetBinding
import app.databinding.ImPoiIconOfficialGuideBinding
import app.databinding.ItemIconBinding
import app.databinding.TitleIconBinding
import app.databinding.ImageBinding
import app.delegate.CallbackDispatcher
import factory.ViewModelFactories
import app.api.ApiClients
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sensor.OrientationSensor
import java.util.ArrayList
import java.util.HashMap

/**
 * The binding is inflated only once per fragment instance, so a recreated view reuses the same
 * binding, adapters and player. Many public fields are shared state that the helper objects built
 * with this fragment read and change.
 */
class ImGoogleMapFragment : BaseFragment() {
    var mission: Mission? = null
    var nineGrids: ArrayList<NineGrid>? = null
    /**
     * Set in onCreateView to the index of the first nine grid whose ng_complete is false. It keeps
     * its previous value, 0 at first, when every grid is complete.
     */
    var gridIndex: Int = 0
    var hasCompletedGrid = false
    var hasGyroscope = false
    var isMapReady: Boolean = false
    var markerHelper: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null
    var hasTortaNor = false
    var tortaNor: TortaNor? = null
    val eventBusListener = DelayedLayoutTask(
        this,
        0
    )
    lateinit var userPos: LatLng
    var tileOverlay: TileOverlay? = null
    var selectedIndex: Int = 0
    private val playerStateChangeListener by lazy(LazyValueFactory(3))
    /**
     * Each lazy uses a MapUpdateAction as its initializer, told apart by its integer. The cast to
     * Lazy of a binding type only fixes the static type, so a value of another type fails with
     * ClassCastException where it is first used as that binding.
     */
    val floorLiveDataHolder = lazy(MapUpdateAction(
        this,
        1
    )) as Lazy<ItemIconBinding>
    val floorLiveData = lazy(MapUpdateAction(
        this,
        2
    )) as Lazy<TitleIconBinding>
    val categoryLiveData = lazy(MapUpdateAction(
        this,
        3
    )) as Lazy<ImageBinding>
    val mapHelperLazy = lazy(MapUpdateAction(
        this,
        4
    ))
    /**
     * The first read runs the mapHelperLazy initializer, and later reads return the same cached
     * object.
     */
    val mapHelper: ImPoiIconOfficialGuideBinding
        get() = mapHelperLazy.value as ImPoiIconOfficialGuideBinding
    // Posted by the handlers: the route check after a position, the marker rotation after a
    // heading, the start marker after a floor change, and the audio time loop once playing.
    val IMAGE_UPDATE_ACTION = MapUpdateAction(this, 5)
    val UPDATE_BKG_ACTION = MapUpdateAction(this, 13)
    val UPDATE_FLOOR_ACTION = MapUpdateAction(this, 0)
    val VCEF_EVENT_ACTION = MapUpdateAction(this, 6)

    // Marker icon drawables keyed by POI type
    val markerIcons: SparseArray<Int> = SparseArray<Int>().apply {
        put(1, R.drawable.map_category_1)
        put(2, R.drawable.map_category_2)
        put(4, R.drawable.map_category_4)
        put(5, R.drawable.map_category_5)
        put(6, R.drawable.map_category_6)
        put(49, R.drawable.map_category_49)
        put(50, R.drawable.map_category_50)
        put(52, R.drawable.map_category_52)
        put(53, R.drawable.map_category_53)
        put(54, R.drawable.map_category_54)
        put(55, R.drawable.map_category_55)
        put(56, R.drawable.map_category_56)
    }
    val routeList = ArrayList<Array<String>>()
    var keyword: String = ""
    val onClickListener = ImGoogleMapClickListener(
        this,
        2
    )
    val bottomSheetCallback = com.google.android.material.bottomsheet.MapSheetCallback(
        this,
        1
    )
    val sliderListenerA = MapInteractionListener(this)
    val sliderListenerB = MapInteractionListener(this)
    val sliderListenerC = MapInteractionListener(this)
    val sliderListenerD = MapInteractionListener(this)
    val playerListener = GoogleMapIdleListener(this)
    lateinit var activityViewModel: ImuseumViewModel
    lateinit var fragViewModel: HomeViewModel
    lateinit var binding: MapSheetBinding
    var hasSensor = true
    var orientationSensor: OrientationSensor? = null
    var currentSheetState: com.google.android.youtube.player.YouTubePlayer? =
        null
    var startMarker: Marker? = null
    var endMarker: Marker? = null
    var lastPos: LatLng? = null
    var selectedMarker: Marker? = null
    var zoomLevel = 0f
    var bearing = 0f
    var isSearching = false
    var isPermissionAsked = false
    var accuracy = 0f
    var targetPos: LatLng? = null
    var isTracking = false
    var isRouteShown = false
    val markerList = ArrayList<Path>()
    var quickNavType: String? = null
    val iconMap = SparseArray<ArrayList<com.google.android.gms.maps.model.Polyline>>()
    var isFirstLoad = false
    var hasNavEvent = false
    var navPid: Int? = null
    var navEid: Int? = null
    var rc = 0
    var isGPSUsed = false
    var isRVPIsClicked = false
    var isRVoldInfo = false

    /**
     * Returns true when it consumed the back press. A pending navigation event is cleared first,
     * then a pinned panel, and otherwise false leaves back handling to the host.
     */
    override fun onBackPressed(firstTime: Boolean): Boolean {
        var handled: Boolean
        if (hasNavEvent) {
            clearRouteAndPanel(this)
            hasNavEvent = false
            // -1 is the "no event" value that onCreateView also uses when it decides hasNavEvent.
            navPid = -1
            navEid = -1
            handled = true
        } else handled = if (binding.getIsPinned() == true) {
            clearRouteAndPanel(this)
            true
        } else {
            false
        }
        return handled
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads the tab view model back from the binding, and the null check skips all observer
        // setup if none is set.
        binding.setTab(fragViewModel)
        val viewModel: HomeViewModel? = binding.getTab()
        if (viewModel != null) {
            // The callback is added before the keyword is written, so restoring a non-empty
            // keyword into the title also notifies it.
            viewModel.title.value.addOnPropertyChangedCallback(
                ImGoogleMapTitleCallback(
                    this,
                    viewModel
                )
            )
            if (keyword.length > 0) viewModel.title.value.set(
                keyword
            )
            // The audio language comes from AudioLang.current() in onCreateView, so this normally
            // starts event audio when the view is set up.
            if (binding.getAudioLang() != null) {
                playEventAudio(this,
                    binding.getAudioLang()!!
                )
            }
            viewModel.floorLiveData.observe(viewLifecycleOwner, MapFragmentObserver(this, 0))
            // The nine-grid mode flag was set in onCreateView, and the non-null assertion relies
            // on that. Its observers are attached before the fetch for the current grid's code so
            // the result has a receiver.
            if (binding.getIsEnabled()!!) {
                viewModel.nineGridLiveData.observe(
                    viewLifecycleOwner,
                    MapFragmentObserver(this, 1)
                )
                viewModel.fetchNineGridMarketing(nineGrids!![gridIndex].code!!)
                viewModel.missionCompleteLiveData.observe(
                    viewLifecycleOwner,
                    MapFragmentObserver(this, 2)
                )
            }
        }
        // The map arrives through a callback, so code that needs the GoogleMap must wait for
        // MapReadyHandler rather than run here.
        binding.mapView.getMapAsync(MapReadyHandler(this, 0))
        // The same create-if-missing step appears in onCreate, onViewCreated and the permission
        // result, so whichever runs first creates the shared instance.
        if (ImGlobalDataUtil.Companion.instance == null) {
            ImGlobalDataUtil.Companion.instance = ImGlobalDataUtil()
        }
        ImGlobalDataUtil.Companion.instance!!.let {
            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and a recreated view does not stack duplicate handlers.
            it.locationLiveData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 1)))
            it.locationUpdateLiveData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 2)))
            it.beaconLiveData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 3)))
            it.routeLiveData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 4)))
            fragViewModel.houseLiveData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 5)))
            fragViewModel.categoryLiveData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 6)))
            activityViewModel.searchResult.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 7)))
            activityViewModel.floorsData.observe(viewLifecycleOwner,
                app.event.FunctionDelegateObserver(12, MapFragmentHandler(this, 0)))
            // Floors are requested for the current house's zone_en, with the other five parameters
            // null. The result is handed to activityViewModel.floorsData, which handler 0 observes
            // above.
            val floorCall = ApiClients.createImLocApi().getFloors(
                FloorApiParams(
                    activityViewModel.currentHouse.zone_en,
                    null, null, null, null, null
                ).map()
            )
            // If getFloors returns null, the safe call skips the request entirely.
            floorCall?.enqueue(LiveDataCallback(activityViewModel.floorsData as MutableLiveData<Any?>, 1))
            val categoryCall = ApiClients.createImLocApi().getPoiCategories(BaseApiParams().map())
            (categoryCall as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(activityViewModel.searchResult, 1))
        }
    }

    /**
     * The view models are set here because onCreateView and onActivityCreated read
     * fragViewModel.house and activityViewModel.currentHouse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped model is shared with the host activity through the factory, while
        // HomeViewModel below is scoped to this fragment alone.
        activityViewModel =
            ViewModelProvider(requireActivity(), ViewModelFactories.getImuseumFactory())
                .get(ImuseumViewModel::class.java)
        fragViewModel = ViewModelProvider(this).get(
            HomeViewModel::class.java
        )
        if (arguments != null) fragViewModel.house =
            getArguments()?.getSerializable("key_house_type") as House
        setHasOptionsMenu(true)
        val context: Context? = getActivity()
        // Without a context or package manager the check cannot run, and hasSensor stays true.
        hasSensor = if (context != null && context.getPackageManager() != null) context.getPackageManager()
            .hasSystemFeature("android.hardware.sensor.gyroscope") else true
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (ImGlobalDataUtil.Companion.instance == null) {
            ImGlobalDataUtil.Companion.instance = ImGlobalDataUtil()
        }
        ImGlobalDataUtil.Companion.instance!!.startGPS(
            (requireActivity()), this, true
        )
    }

    /**
     * All setup inside the isInitialized guard runs once. Later calls only reset isFirstLoad and
     * return the existing root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding =
                MapSheetBinding.inflate(inflater, container, false)
            // The MapView needs onCreate before any of its other lifecycle calls, which this
            // fragment forwards from onStart, onResume, onPause, onStop, onLowMemory and
            // onDestroy.
            binding.mapView.onCreate(savedInstanceState)
            binding.setTitle((fragViewModel.house)?.getColourString())
            binding.setEditing(true)
            binding.setNightMode(false)
            binding.setDirty(false)
            binding.setVisible(false)
            binding.setExtras(HashMap<Marker, com.fenveria.tsf.model.Poi>())
            binding.setEventCount(1)
            // The category list starts with the "all" category, and that same category is the
            // initial selection.
            binding.setCategories(arrayListOf(PoiCategory.CREATOR.typeAll()))
            binding.setCategory(PoiCategory.CREATOR.typeAll())
            binding.setPlaces(ArrayList())
            binding.setFloorList(ArrayList())
            binding.setIsSaved(true)
            binding.setLocked(true)
            binding.setBusy(false)
            binding.setError(false)
            binding.setFavorite(false)
            binding.setIsExpanded(false)
            // The adapters below are built over these list objects, read back through the getters,
            // so later changes to the binding's lists are the ones the adapters hold.
            binding.setMarkers(ArrayList())
            binding.setRoutes(ArrayList())
            binding.setPolylines(ArrayList())
            binding.setTags(ArrayList())
            binding.setPinned(false)
            binding.setItems(ArrayList<com.fenveria.tsf.model.Floor>())
            val recycler = binding.headerBinding.search.resultList
            recycler.setAdapter(PoiSearchAdapter(this, binding.getItems()!!))
            recycler.addItemDecoration(
                DividerItemDecoration(
                    recycler.context,
                    (recycler.getLayoutManager() as LinearLayoutManager).orientation
                )
            )
            // withAlpha(0xFF) makes the tint opaque whatever alpha colour_2 carries. For example,
            // 0x80FF0000 becomes 0xFFFF0000.
            binding.headerBinding.metroDetail.toolbar.timer.trackActiveTintList = ColorStateList.valueOf(
                activityViewModel.currentHouse.colour_2
            ).withAlpha(0xFF)
            val slider = binding.headerBinding.metroDetail.toolbar.timer
            slider.addOnChangeListener(app.event.TimeSliderListener(this, 2))
            slider.addOnSliderTouchListener(app.event.SliderTouchListener(this, 2))
            slider.setLabelFormatter(app.event.SliderLabelFormatter(slider, 2))
            val categoryList = binding.headerBinding.recyclerView2
            (categoryList.getLayoutManager() as LinearLayoutManager).orientation =
                RecyclerView.HORIZONTAL
            categoryList.setAdapter(PoiCategoryAdapter(this, binding.getCategories()!!))
            binding.headerBinding.list.adapter =
                FloorAdapter(this, binding.getFloorList()!!)
            // Posted to the view's message queue, so it runs after this setup returns and the view
            // is attached.
            binding.headerBinding.container.post(
                androidx.browser.trusted.DispatchRunnable(
                    26,
                    binding.headerBinding.list, this
                )
            )
            val dates = binding.headerBinding.metroDetail.gridView
            (dates.getLayoutManager() as FlexboxLayoutManager).flexDirection = FlexDirection.ROW
            dates.setAdapter(DateAdapter(binding.getRoutes()!!))
            binding.headerBinding.metroDetail.viewPager.adapter =
                ImagePagerAdapter(binding.getMarkers()!!)
            val adapter =
                EventScheduleAdapter(this, binding.getPolylines()!!)
            adapter.listener = CallbackDispatcher(this, 12)
            binding.headerBinding.metroDetail.listView.adapter = adapter
            (binding.headerBinding.metroDetail.tagList.getLayoutManager() as LinearLayoutManager).orientation =
                RecyclerView.HORIZONTAL
            binding.headerBinding.metroDetail.tagList
                .adapter = SdgIconAdapter(binding.getTags()!!)
            // BottomSheetBehavior.from throws unless the view's parent is a CoordinatorLayout
            // carrying a bottom sheet behavior. The callback is added before the state is set to
            // hidden so it sees changes from the start.
            val peek = BottomSheetBehavior
                .from(binding.headerBinding.metroDetail.root)
            peek.addBottomSheetCallback(bottomSheetCallback)
            binding.root.postDelayed(androidx.browser.trusted.DispatchRunnable(27, peek, this), 300L)
            binding.setSheetBehavior(peek)
            peek.state = BottomSheetBehavior.STATE_HIDDEN
            binding.setLoading(false)
            binding.headerBinding.button
                .setOnClickListener(ImGoogleMapClickListener(this, 0))
            binding.setOnClickListener(onClickListener)
            // This local name shadows the playerListener field, so the ExoPlayer gets a
            // PlayerEventListener and not the field's GoogleMapIdleListener.
            val playerListener =
                PlayerEventListener(this)
            binding.setPlayer(
                ExoPlayer.Builder(
                    requireContext()
                ).build()
            )
            // The player is built once per binding and released in onDestroy. playWhenReady false
            // keeps it from starting on its own when media is prepared.
            binding.getPlayer()!!.playWhenReady = false
            binding.getPlayer()!!.addListener(playerListener)
            AppUtils.runOnMiscWithDelay(MapLayoutRunnable(this, 0), 50)
            val editText = binding.headerBinding.search.searchInput
            editText.setOnEditorActionListener(
                SearchEditorActionListener(this, editText)
            )
            editText.addTextChangedListener(SearchTextWatcher(this, editText))
            hasNavEvent = false
            navPid = -1
            navEid = -1
            val arguments = getArguments()
            if (arguments != null) {
                navPid = arguments.getInt("event nav pid", -1)
                navEid = arguments.getInt("event nav eid", -1)
            }
            // navPid and navEid are non-null here, so this reduces to "either id is not -1". For
            // example, pid 5 with eid -1 gives true, and the -1 defaults of missing arguments give
            // false.
            hasNavEvent = if (navPid != null && navPid == -1 && navEid != null && navEid == -1) false else true
            val bundle: Bundle? = getArguments()
            if (bundle != null) {
                mission = bundle.getParcelable("mission data")
                nineGrids = bundle.getParcelableArrayList("nine grid")
            }
            // A mission argument alone hides the toolbar, even when nine-grid mode stays off.
            if (mission != null) {
                binding.toolbar.visibility = View.GONE
            }
            binding.setSaved(false)
            binding.setRefreshing(false)
            binding.setPlaying(false)
            binding.setTracking(false)
            binding.setMuted(false)
            // The nine-grid mission mode is on only when both a mission and nine grids were passed.
            binding.setIsEnabled(mission != null && nineGrids != null)
            binding.setAudioLang(AudioLang.current())
            if (binding.getIsEnabled()!!) {
                binding.setShowing(false)
                // Registering the video view as a lifecycle observer makes it follow this
                // fragment's lifecycle events.
                lifecycle.addObserver(
                    binding.listBinding.marketingVideo
                )
                binding.listBinding.marketingVideo
                    .addYouTubePlayerListener(ImFragmentBase())
                // Stops at the first incomplete grid. If all grids are complete, no nine grid is
                // set on the binding.
                for (i in nineGrids!!.indices) {
                    val grid = nineGrids!![i]
                    if (!grid.ng_complete!!) {
                        gridIndex = i
                        binding.setNineGrid(grid)
                        break
                    }
                }
            }
            binding.setSwipeEnabled(false)
            quickNavType = null
            // getString falls back to null when the key is absent.
            if (arguments != null) quickNavType = arguments.getString("quick_nav_type", null)
            // Quick navigation (the nearest place of a type) is on only for a non-empty
            // quick_nav_type. A missing argument leaves it off.
            binding.setIsSelected(!quickNavType.isNullOrEmpty())
            hasTortaNor = false
            tortaNor = null
            val args: Bundle? = getArguments()
            if (args != null) {
                tortaNor = args.getParcelable("official guide")
            }
            // Passing an "official guide" parcelable puts the fragment in guide mode and hides
            // rootLayout.
            hasTortaNor = tortaNor != null
            if (hasTortaNor) {
                binding.rootLayout.visibility = View.GONE
            }
            // Any special entry mode (nine grid, quick nav, guide or navigation event) swaps the
            // locate button for a back button.
            if (binding.getIsEnabled()!! || binding.getIsSelected()!!
                || hasTortaNor || hasNavEvent
            ) {
                binding.backButton.visibility = View.VISIBLE
                binding.locateButton.visibility = View.GONE
            }
            binding.rootLayout.setOnClickListener(ImGoogleMapClickListener(this, 1))
        }
        // Reset on every call, including calls that reuse an existing binding.
        isFirstLoad = false
        return binding.getRoot()
    }

    override fun onDestroy() {
        // The isInitialized guards cover a fragment destroyed before any view was inflated.
        // EventBus is unregistered after super.onDestroy.
        if (::binding.isInitialized) binding.mapView.onDestroy()
        if (::binding.isInitialized) binding.getPlayer()?.release()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers this on the main thread. For type 93 it moves an ImuseumActivity host to
     * tab 1 and selects the marker from the event's ids. For example, arguments holding only pid
     * 12 give selectPoiMarker(this, 12, null), because a missing or non-Int pid becomes -1 and a
     * missing or non-Int eid becomes null. Setting hasNavEvent lets the next back press clear the
     * route.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OmniEvent) {
        if (event.type == 93) {
            val activity: Activity? = getActivity()
            if (activity is ImuseumActivity) {
                activity.selectTab(1)
            }
            var pid: Int = -1
            val rawPid: Any? = event.arguments.get("event nav pid")
            if (rawPid is Int) pid = rawPid
            var eid: Int? = null
            val rawEid: Any? = event.arguments.get("event nav eid")
            if (rawEid is Int) eid = rawEid
            selectPoiMarker(this, pid, eid)
            hasNavEvent = true
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    /**
     * access turns false if any one permission is denied. An empty result, which Android delivers
     * when a request is interrupted, leaves it true.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        var access = true
        for (index in permissions.indices) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                access = false
                break
            }
        }
        permissions.toString()
        when (requestCode) {
            // Request 1 restarts GPS when granted. When denied, it turns editing off in the
            // binding and resets isPermissionAsked.
            1 -> if (access) {
                val activity: FragmentActivity? = getActivity()
                if (activity != null) {
                    if (ImGlobalDataUtil.Companion.instance == null) {
                        ImGlobalDataUtil.Companion.instance = ImGlobalDataUtil()
                    }
                    ImGlobalDataUtil.Companion.instance!!.startGPS(activity, this, true)
                }
            } else {
                binding.setEditing(false)
                if (isPermissionAsked) isPermissionAsked = false
            }

            // Request 3 only sets the loading flag when granted, and a denial changes nothing.
            3 -> if (access) {
                binding.setLoading(true)
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * The map state is nested under "MapViewBundleKey", reusing a bundle already stored under that
     * key if one is present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewSavedInstanceState: Bundle? =
            outState.getBundle("MapViewBundleKey")
        if (mapViewSavedInstanceState == null) {
            mapViewSavedInstanceState = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewSavedInstanceState)
        }
        if (::binding.isInitialized) binding.mapView.onSaveInstanceState(mapViewSavedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // getString needs the fragment attached to a context, so the YouTube setup is skipped when
        // it is not added. A new player fragment is created on every start, and a task for it is
        // scheduled 450 ms later.
        if (isAdded) {
            val videoId = getString(R.string.marketing_video_id)
            val player = YouTubePlayerSupportFragment()
            AppUtils.runOnMainDelayed(
                app.event.TaskDispatcher(8, this, player), 450
            )
            player.initialize(videoId, com.google.common.reflect.MultiRoleCallback(4, videoId, this, player))
        }
        // This call runs whether or not the player setup above happened.
        binding.mapView.onStart()
    }

    /**
     * Playback is stopped, a map reset posted and the player dropped before the map stops, so a
     * later start begins from a clean map.
     */
    override fun onStop() {
        super.onStop()
        MuseumUiUtil.hideKeyboard(binding.headerBinding.search.searchInput)
        stopAudioPlayback(this)
        postMapReset(this)
        currentSheetState = null
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerBinding.metroDetail.tabLayout
            .setupWithViewPager(binding.headerBinding.metroDetail.viewPager, false)
        // The pinned flag was set false in onCreateView, so on first view creation the layout
        // runnable is posted.
        if (!binding.getIsPinned()!!) AppUtils.postToMainDelayed(MapLayoutRunnable(this, 1))
        val house: House? = fragViewModel.house
        // The GPS icon is tinted with the house colour only when a house was passed in the
        // arguments.
        if (house != null) binding.headerBinding.mHomeImgGps.setColorFilter(house.colour_2)
        if (ImGlobalDataUtil.Companion.instance == null) {
            ImGlobalDataUtil.Companion.instance = ImGlobalDataUtil()
        }
        val dataUtil: ImGlobalDataUtil = ImGlobalDataUtil.Companion.instance!!
        val activity: Activity = requireActivity()
        val owner: LifecycleOwner = viewLifecycleOwner
        // Orientation updates are pushed into the shared data util only while the view lifecycle
        // is active; the sensor is stopped when the view is destroyed.
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val orientationSensor = OrientationSensor(sensorManager)
        orientationSensor.start()
        orientationSensor.orientationLiveData.observe(owner, app.event.ChangeDispatcher(dataUtil, 2))
        this.orientationSensor = orientationSensor
    }

    /**
     * Unregistering the listener stops sensor callbacks. quitSafely lets messages already due
     * finish before the handler thread ends. Setting the field to null makes a repeat call do
     * nothing and leaves the next view to start a fresh sensor.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        orientationSensor?.let { sensor ->
            sensor.sensorManager.unregisterListener(sensor)
            sensor.handlerThread.quitSafely()
        }
        orientationSensor = null
    }
}
