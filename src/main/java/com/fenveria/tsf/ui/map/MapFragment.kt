/*
 * Runs a map screen whose state lives mostly in a MapFragmentBinding that is inflated once and
 * then reused. onCreateView sets the starting flags and lists, wires the recyclers, audio slider,
 * bottom sheet, search input and an ExoPlayer, and reads navigation arguments that pick a mode:
 * event navigation, quick navigation, official guide, or a mission guide over nine grids.
 * onActivityCreated attaches a MapViewModel and subscribes to its LiveData and to the shared
 * GlobalDataUtil singleton, passing each update to numbered callback objects. The other lifecycle
 * overrides forward to the MapView, and onBackPressed unwinds the modes in a fixed priority order.
 */
package com.fenveria.tsf.ui.map

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.DateAdapter
import adapters.EventScheduleAdapter
import adapters.ImagePagerAdapter
import adapters.SdgIconAdapter
import app.database.HomeSearchKeywordAccess
import app.databinding.HouseTypeItem2Binding
import app.databinding.ImageBinding
import app.databinding.ItemIconBinding
import app.databinding.TitleIconBinding
import app.databinding.MapFragmentBinding
import app.event.FunctionDelegateObserver
import app.event.SliderLabelFormatter
import app.event.SliderTouchListener
import app.event.TimeSliderListener
import app.house.AudioLangCompanion
import com.google.android.youtube.player.YouTubePlayer
import app.map.CategoryAdapter
import app.map.DeferredAction
import app.map.FloorAdapter
import app.map.ImuseumViewModelInitializer
import app.map.MapClickListener
import app.map.MapDeferredAction
import app.map.MapEventListener
import app.map.MapFragmentCallback
import app.map.MapFragmentTask
import app.map.MapSelectionHandler
import app.map.MapViewModel
import app.map.PlayerEventForwarder
import app.map.PoiSearchAdapter
import app.map.clearRoutesAndReset
import app.map.collapseBottomSheet
import app.map.isBottomSheetHidden
import app.map.playEventAudio
import app.map.scheduleRefresh
import app.map.stopPlayback
import app.map.toggleSearchPanel
import app.playback.PlaybackController
import app.delegate.CallbackDispatcher
import app.tracking.SnapshotShareHandler
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.MapSheetCallback
import com.google.android.material.textfield.MapSearchWatcher
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.tab.ImFragmentBase
import com.fenveria.tsf.imuse.ui.view.KeywordEditorActionListener
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.setHomeButton
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyFactory
import com.fenveria.tsf.util.MuseumUiUtil

class MapFragment: BaseFragment() {
    /**
     * Set from the "nine grid" argument in onCreateView; together with mission it switches on
     * guide mode (binding.isOffline).
     */
    var nineGrids: ArrayList<NineGrid>? = null
    /**
     * Index into nineGrids of the first grid not yet complete, chosen in onCreateView;
     * onActivityCreated fetches marketing for that grid's code.
     */
    var gridIndex = 0
    var isDialogSuppressed = false
    var isMarketingShowing = false
    var hasNoMarketing = false
    var isFlagN = false
    var isRecreated = false
    var isVideoStarted = false
    var isVideoEnded = false
    var isLocatePending = false
    var shouldNavigateToPoi = false
    var skipPopBack = false
    var fromPage: String? = null
    var videoPlayer: YouTubePlayer? = null
    var marketingPlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null
    var isOfficialGuide = false
    var tortaNor: TortaNor? = null
    var mission: Mission? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userPos: LatLng
    var tileOverlay: TileOverlay? = null

    var pendingIndex = 0

    init {
        lazy(LazyFactory(17))
    }

    // Deferred initialization
    val userLocationLazy = lazy { MapDeferredAction(this, 0)() as ItemIconBinding }

    /**
     * Each of these casts the action's result, so a result of another binding type fails with
     * ClassCastException on first use, not at construction.
     */
    val mapDataLazy = lazy { MapDeferredAction(this, 1)() as TitleIconBinding }

    val cameraLazy = lazy { MapDeferredAction(this, 2)() as ImageBinding }

    /**
     * Delegated with by, so reading the property runs the action; the three above are Lazy objects
     * that run only when their value is read.
     */
    val houseTypeItemBinding: HouseTypeItem2Binding by lazy { MapDeferredAction(this, 3)() as HouseTypeItem2Binding }

    init {
        ArrayList<Any>()
    }

    /**
     * Created once in onCreateView and kept across view recreation, so later onCreateView calls
     * return the same root view.
     */
    lateinit var binding: MapFragmentBinding
    var markerScale = 0f
    var prevZoom = 0f
    var heading = 0f
    var lastTapPos: LatLng? = null

    val locationListener =
        MapFragmentTask(this, 0)

    /**
     * Registered as the binding's click handler in onCreateView; the back button gets its own
     * separate MapClickListener.
     */
    val clickListener = MapClickListener(this, 0)

    var isSearching = false
    /**
     * Added to the POI bottom sheet's behaviour in onCreateView.
     */
    val sheetCallback =
        MapSheetCallback(this, 2)

    /**
     * Cleared in onDestroyView, so it never stays true for a destroyed view.
     */
    var isMapReady = false

    /**
     * Replaced in onCreate by whether the device reports a gyroscope sensor.
     */
    var hasGyroscope = true
    /**
     * Dropped on every onStop.
     */
    var tracker: PlaybackController? = null
    var selectedMarker: Marker? = null
    var userMarker: Marker? = null
    var targetPos: LatLng? = null
    var targetMarker: Marker? = null
    var startMarker: Marker? = null
    var endMarker: Marker? = null
    var isTracking = false
    var permissionDenied = false
    var lastPos: LatLng? = null
    var isNavigating = false
    var quickNavType: String? = null
    /**
     * Reset to false on every onCreateView, including when the existing binding is reused.
     */
    var isViewActive = false
    /**
     * True when either navPid or navEid is something other than -1, the value meaning no argument.
     */
    var hasNavArgs = false
    var navPid: Int? = null
    var navEid: Int? = null
    val poiMarkers = ArrayList<Any>()
    // Floor number to the route polylines drawn on that floor
    val markerMap = SparseArray<ArrayList<Polyline>>()

    // Category id to icon drawable
    val categoryIcons = SparseArray<Int>().apply {
        // Ids are not contiguous: 3 and 7 to 48 have no entry, and SparseArray.get returns null
        // for them.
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
    val routeMarkers = ArrayList<Any>()
    // The route's path points, in walking order
    val markerList = ArrayList<Path>()
    val poiList = ArrayList<Array<String>>()
    /**
     * Pushed into the view model's observable text in onActivityCreated, but only when non-empty.
     */
    var keyword = ""
    /**
     * Five separate MapEventListener instances, each bound to this fragment.
     */
    val mapCallback = MapEventListener(this)
    val markerCallback = MapEventListener(this)
    val cameraCallback = MapEventListener(this)
    val infoWindowCallback = MapEventListener(this)
    val mapEventListener = MapEventListener(this)

    // Returns true when the back press was consumed here
    override fun onBackPressed(force: Boolean): Boolean {
        // Checks run in priority order, and the first match wins. For example, with event
        // navigation args and an official guide both set, the first branch pops the screen and
        // isOfficialGuide is left untouched. Branches that end in popBackStack leave the screen;
        // the navigating, dirty, search-panel, sheet and POI-detail branches only change state
        // here. force skips only the sheet-collapse and POI-detail steps. Returning false lets the
        // caller run the default back action.
        if (hasNavArgs) {
            clearRoutesAndReset()
            hasNavArgs = false
            // Restores the -1 sentinels that onCreateView uses to mean no event target.
            navPid = -1
            navEid = -1
            findNavController().popBackStack()
            return true
        }
        if (binding.isRefreshing!!) {
            clearRoutesAndReset()
            binding.isRefreshing = false
            quickNavType = null
            findNavController().popBackStack()
            return true
        }
        // Guide mode: clears its flags, pauses the YouTube player and makes the sheet hideable
        // before leaving.
        if (binding.isOffline!!) {
            clearRoutesAndReset()
            binding.isSelected = false
            binding.isEnabled = false
            binding.isVisible = false
            videoPlayer?.let {
                it.pause()
            }
            binding.sheetBehavior?.isHideable = true
            findNavController().popBackStack()
            return true
        }
        if (isNavigating) {
            clearRoutesAndReset()
            return true
        }
        if (binding.isDirty!!) {
            clearRoutesAndReset()
            return true
        }
        if (binding.isMuted!!) {
            toggleSearchPanel()
            return true
        }
        // A visible bottom sheet is collapsed first unless the press is forced.
        if (!isBottomSheetHidden() && !force) {
            collapseBottomSheet()
            return true
        }
        if (binding.isPoiDetail!! && !force) {
            binding.isSearching = false
            binding.isFavorited = true
            return true
        }
        if (isOfficialGuide) {
            clearRoutesAndReset()
            isOfficialGuide = false
            tortaNor = null
            findNavController().popBackStack()
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.application?.let {
            // create is called on the factory directly, so each call builds a new MapViewModel
            // instead of fetching one from a ViewModelStore.
            val viewModel = ViewModelProvider.AndroidViewModelFactory(it).create(
                MapViewModel::class.java)
            binding.detailState = viewModel
        }
        binding.detailState?.let { viewModel ->
            viewModel.getObservableText().addOnPropertyChangedCallback(
                    ImuseumViewModelInitializer(this, viewModel)
            )

            if(keyword.isNotEmpty()) {
                viewModel.getObservableText().set(keyword)
            }

            // Uses the audio language stored on the binding in onCreateView.
            if (binding.eventInfo != null) {
                playEventAudio(binding.audioLang!!)
            }

            // Observe POI categories
            viewModel.getCategoriesLive().observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 0)))
            // Observe floors
            (viewModel.floorsLive.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 5)))
            // Observe POI list
            (viewModel.poisLive.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 6)))
            // Guide mode only: status is observed before the marketing fetch for the current grid
            // starts, and errors after it. The grid is the one picked by the loop in onCreateView.
            if(binding.isOffline!!) {
                (viewModel.statusLive.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 7)))
                viewModel.fetchNinegridMarketing(nineGrids!![gridIndex].code!!)
                (viewModel.errorLive.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 8)))
            }
        }

        // The singleton is created on demand here and in several other methods, so whichever runs
        // first creates it.
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val globalDataUtil = GlobalDataUtil.instance!!
        // Every observer is tied to viewLifecycleOwner, so each is removed when the view is
        // destroyed and added again on the next onActivityCreated.
        globalDataUtil.eventListData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 9)))
        globalDataUtil.categoryListData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 10)))
        globalDataUtil.userLatLngData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 1)))
        globalDataUtil.loginTokenData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 2)))
        globalDataUtil.floorLevelData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 3)))
        globalDataUtil.houseTypeData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapSelectionHandler(this, globalDataUtil, 0)))
        globalDataUtil.poiFloorData.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapFragmentCallback(this, 4)))
        // directionData holds an observable as its value, and that inner object is what is
        // observed.
        globalDataUtil.directionData.value.observe(viewLifecycleOwner, FunctionDelegateObserver(18, MapSelectionHandler(this, globalDataUtil, 1)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // mainActivity comes from BaseFragment; the feature string is the standard gyroscope
        // system feature.
        this.hasGyroscope = mainActivity.packageManager.hasSystemFeature("android.hardware.sensor.gyroscope")
    }

    var optionsMenu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_options, menu)
        optionsMenu = menu
        // In guide or official-guide mode the tour item is disabled and its icon is made fully
        // transparent, so it keeps its slot in the bar but cannot be used.
        if (binding.isOffline!! || isOfficialGuide) {
            menu.findItem(R.id.m_tab_tour)?.apply {
                isEnabled = false
                icon?.alpha = 0 // Make invisible
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Same panel toggle that onBackPressed uses when binding.isMuted is set.
            R.id.m_tab_tour -> { toggleSearchPanel(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // All setup below runs once per fragment instance; returning from the back stack skips it
        // and reuses the existing views.
        if (!this::binding.isInitialized) {

            binding = MapFragmentBinding.inflate(inflater, container, false)
            binding.mapView.onCreate(savedInstanceState)

            // Initialize states
            binding.houseType = HouseType.TSF
            binding.isBusy = true

            binding.isOpen = false
            binding.isLoading = false
            binding.autoPlay = false
            binding.poiIndex = hashMapOf()
            binding.pageIndex = 1
            // The category filter starts with just the all-categories entry, which is also the
            // selected category.
            binding.tagList = arrayListOf(PoiCategory.CREATOR.typeAll())
            binding.poiCategory = PoiCategory.CREATOR.typeAll()
            binding.itemList = ArrayList()
            binding.photoList = ArrayList()
            binding.isScrolling = true

            binding.isFavorited = true
            binding.isSearching = false
            binding.isRouting = false
            binding.hasVideo = false
            binding.isMuted = false

            binding.imageList = ArrayList()
            binding.dateList = ArrayList()
            binding.floorList = ArrayList()
            binding.roomList = ArrayList()
            binding.sdgList = ArrayList()
            binding.isReady = false

            // Create empty POI list
            binding.poiList = ArrayList()
            // Map Panel with item separator
            binding.mapContent.searchPanel.resultList.apply {
                // The adapter holds the same list object as binding.poiList, so in-place changes
                // to that list reach it.
                adapter = PoiSearchAdapter(
                        this@MapFragment,
                        binding.poiList!!
                )
                // Divider direction follows the list's layout manager, which must be a
                // LinearLayoutManager or the cast fails.
                val dividerDecoration = DividerItemDecoration(
                        context,
                        (layoutManager as LinearLayoutManager).orientation
                )
                addItemDecoration(dividerDecoration)
            }

            // Map Panel with seekbar colors and label
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val globalDataUtil = GlobalDataUtil.instance!!
            binding.mapContent.poiSheet.audioSlider.apply {
                // Active track colour is taken from the logo colour of the current house type.
                trackActiveTintList = MuseumUiUtil.toColorStateList(
                        MuseumUiUtil.getColorRes(
                                GlobalDataUtil.houseTypeLogoRes(globalDataUtil.houseType)
                        )
                )!!
                addOnChangeListener(TimeSliderListener(this@MapFragment, 5))
                addOnSliderTouchListener(SliderTouchListener(this@MapFragment, 5))
                setLabelFormatter(SliderLabelFormatter(this, 5))
            }
            // Map Panel with Category
            binding.mapContent.categoryRecycler.apply {
                (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
                adapter = CategoryAdapter(this@MapFragment, binding.tagList!!)
            }
            // Map Panel with floor adapter
            binding.mapContent.floorRecycler.apply {
                adapter = FloorAdapter(this@MapFragment, binding.photoList!!)
            }
            // Map Panel with floor list
            binding.mapContent.floorRecycler.apply {
                // Posted so the handler runs after the floor container has been laid out.
                binding.mapContent.floorContainer.post(SnapshotShareHandler(4, this, this@MapFragment))
            }
            // Bottom Sheet with date list
            binding.mapContent.poiSheet.dateRecycler.apply {
                (layoutManager as FlexboxLayoutManager).setFlexDirection(0)
                adapter = DateAdapter(binding.dateList!!)
            }
            // Bottom Sheet with image pager
            binding.mapContent.poiSheet.imagePager?.apply {
                adapter = ImagePagerAdapter(binding.imageList!!)
            }

            // Bottom Sheet with event list
            binding.mapContent.poiSheet.scheduleRecycler.apply {
                // The schedule adapter is backed by binding.floorList, and item events go to a
                // CallbackDispatcher bound to this fragment.
                adapter = EventScheduleAdapter(binding.floorList!!).apply{
                    listener = CallbackDispatcher(this@MapFragment, 18)
                }
            }
            // Bottom Sheet with icon list
            binding.mapContent.poiSheet.sdgRecycler.apply {
                (layoutManager as LinearLayoutManager).setOrientation(0)
                adapter = SdgIconAdapter(binding.sdgList!!)
            }
            // Bottom Sheet with BottomSheetBehavior
            BottomSheetBehavior.from(binding.mapContent.poiSheet.bottomSheet).run {
                addBottomSheetCallback(sheetCallback)

                // Runs the handler 300 ms after the behaviour is attached.
                binding.root.postDelayed(
                    SnapshotShareHandler(5, this, this@MapFragment), 300L
                )

                binding.sheetBehavior = this
                // Sheet starts hidden; onBackPressed checks isBottomSheetHidden before collapsing
                // it.
                state = BottomSheetBehavior.STATE_HIDDEN

                binding.isExpanded = false
            }

            binding.mapContent.backButton.setOnClickListener(MapClickListener(this, 1))
            binding.setOnClickListener(clickListener)

            val playerListener = PlayerEventForwarder(this)
            // Created here but released only in onDestroy, because the binding outlives the view.
            binding.videoPlayer =
                ExoPlayer.Builder(requireContext()).build().apply {
                    playWhenReady = false
                    addListener(playerListener)
                }

            // Starts a MapFragmentTask 50 ms later on the misc executor.
            AppUtils.runOnMiscWithDelay(MapFragmentTask(this, 0), 50)

            // Filter keyword
            binding.mapContent.searchPanel.searchInput.apply {
                setOnEditorActionListener(KeywordEditorActionListener(this@MapFragment, 2))
                addTextChangedListener(MapSearchWatcher(this@MapFragment, 1))
            }

            // Check for event navigation parameters
            hasNavArgs = false
            navPid = -1
            navEid = -1

            arguments?.let { args ->
                navPid = args.getInt("event nav pid", -1)
                navEid = args.getInt("event nav eid", -1)
            }

            // Example: arguments holding only "event nav eid" = 12 give navPid -1 and navEid 12,
            // so hasNavArgs is true. With no arguments both stay -1 and it is false.
            hasNavArgs = (navPid != -1) || (navEid != -1)

            // Guide
            arguments?.let {
                mission = it.getParcelable("mission data")
                nineGrids = it.getParcelableArrayList("nine grid")
            }
            binding.isPromoted = false
            binding.isSelected = false
            binding.isEnabled = false
            binding.isVisible = false
            binding.isDirty = false
            // Guide mode needs both values. A mission with no nine-grid list leaves it false.
            binding.isOffline = mission != null && nineGrids != null
            binding.audioLang = AudioLangCompanion.current()
            if (binding.isOffline!!) {
                // Marketing
                binding.isScrolling = false

                // The marketing video view follows the fragment lifecycle.
                lifecycle.addObserver(binding.marketingVideoLayout.marketingVideo)
                binding.marketingVideoLayout.marketingVideo.addYouTubePlayerListener(ImFragmentBase())
                // Select the first grid that is not complete
                for(index in nineGrids!!.indices){
                    val grid = nineGrids!![index]
                    if (!grid.ng_complete!!) {
                        gridIndex = index
                        binding.nineGrid = grid
                        break
                    }
                }
            }
            binding.isRefreshing = false
            quickNavType = null
            arguments?.let {
                quickNavType = it.getString("quick_nav_type", null)
            }
            // Quick navigation is on for any non-empty "quick_nav_type"; an empty string counts as
            // absent.
            binding.isRefreshing = !quickNavType.isNullOrEmpty()
            isOfficialGuide = false
            tortaNor = null
            arguments?.let {
                tortaNor = it.getParcelable("official guide")
            }
            // Any "official guide" parcelable switches official-guide mode on.
            if (tortaNor != null) {
                isOfficialGuide = true
            }

            // Guide mode always shows the home button; otherwise it shows only in the modes that
            // onBackPressed ends with popBackStack.
            if (!binding.isOffline!!) {
                // Home button for quick navigation, official guide and event navigation
                if (binding.isRefreshing!! || isOfficialGuide || hasNavArgs) {
                    mainActivity.setHomeButton()
                }
            } else {
                mainActivity.setHomeButton()
            }
        }

        isViewActive = false
        return binding.root
    }

    override fun onDestroy() {
        // The binding may never have been created if the view was never requested.
        if (this::binding.isInitialized) {
            binding.videoPlayer?.release()
            binding.mapView.onDestroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Only the flag is reset; the map and player stay alive with the retained binding until
        // onDestroy.
        isMapReady = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        // Picks the tab strip that belongs to the current house type and links it to the image
        // pager; false turns off refreshing the tabs when the pager adapter changes.
        when (GlobalDataUtil.instance!!.houseType) {
            HouseType.NSTM -> binding.mapContent.poiSheet.nstmTabs
            HouseType.NMMST -> binding.mapContent.poiSheet.nmmstTabs
            HouseType.NTSEC -> binding.mapContent.poiSheet.ntsecTabs
            HouseType.NMNS -> binding.mapContent.poiSheet.nmnsTabs
            HouseType.NMMBA -> binding.mapContent.poiSheet.nmmbaTabs
            else -> binding.mapContent.poiSheet.defaultTabs
        }.apply {
            setupWithViewPager(binding.mapContent.poiSheet.imagePager, false)
        }
        // The task is posted only while the dirty flag is clear.
        if(!binding.isDirty!!) {
            AppUtils.runOnMain(MapFragmentTask(this, 1))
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

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Counts as granted when no result is PERMISSION_DENIED, so an empty result array from a
        // cancelled request also takes this branch.
        if (permissions.indices.none { grantResults[it] == PackageManager.PERMISSION_DENIED }) {
            when (requestCode) {
                // Code 3 granted expands the view; code 1 starts GPS. Other codes go to the base
                // class.
                3 -> binding.isExpanded = true
                1 -> {
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    GlobalDataUtil.instance!!.startGPS(mainActivity, this, true)
                }
                else -> {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        } else {
            when (requestCode) {
                3 -> {}
                1 -> {
                    // Code 1 denied clears the busy flag and permissionDenied; code 3 denied is
                    // ignored.
                    binding.isBusy = false
                    if (permissionDenied) permissionDenied = false
                }
                else -> {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(oState: Bundle) {
        super.onSaveInstanceState(oState)
        // Reuses the nested map bundle if one is already present, otherwise adds a new one under
        // the same key.
        var mapViewBundle = oState.getBundle("MapViewBundleKey")
        if(null == mapViewBundle) {
            mapViewBundle = Bundle()
            oState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        // Only a created binding has a MapView to save.
        if(this::binding.isInitialized) {
            binding.mapView.onSaveInstanceState(mapViewBundle)
        }
    }

    override fun onStart() {
        super.onStart()
        if(isAdded) {
            // Each onStart builds a new YouTube fragment, starts initialising it with the key from
            // resources and schedules a DeferredAction on it 450 ms later.
            val apiKey = getString(R.string.google_youtube_api_key)
            val fragment = YouTubePlayerSupportFragment()
            AppUtils.runOnMainDelayed(DeferredAction(2, this, fragment), 450)
            fragment.initialize(apiKey, HomeSearchKeywordAccess(this, fragment, apiKey))
        }
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard and stops playback before the MapView is stopped; tracker is dropped
        // so each start begins without one.
        MuseumUiUtil.hideKeyboard(binding.mapContent.searchPanel.searchInput)
        stopPlayback()
        scheduleRefresh()

        tracker = null

        binding.mapView.onStop()
    }
}
