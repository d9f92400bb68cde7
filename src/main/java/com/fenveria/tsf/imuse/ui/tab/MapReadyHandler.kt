/*
 * Configures a GoogleMap once it is ready, for one of two fragment types chosen by kind: 0 drives
 * an ImGoogleMapFragment and any other value drives a MapFragment. Both paths run the same
 * sequence: style the map, hide the toolbar and zoom controls, clear old markers, store the map in
 * the fragment's binding, attach the fragment's listeners, move the "my location" button and move
 * the camera to the configured house center. Each path then picks one marker or navigation mode
 * from the fragment's flags, replaces the floor tile overlay and reposts the current location.
 * State is shared through the binding's fields and the lazily created ImGlobalDataUtil or
 * GlobalDataUtil singleton. The kind-0 path reruns in full on every call, while the other path
 * runs only while the fragment's isViewActive flag is still false.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fenveria.tsf.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.GsonProvider
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.MapFragmentData
import app.databinding.MapFragmentBindingImpl
import app.map.addTileLayer
import app.map.createNumberedBitmap
import app.map.createPoiBitmap
import app.map.findPlanId
import app.map.navigateNearby
import app.map.navigateToGridPoint
import app.map.resetMapOverlays
import app.map.setPanelVisible
import app.map.showEventDetail
import app.map.startNavigation
import app.map.updateFloorVisibility
import app.map.updateMarkerInfoIcon
import java.util.ArrayList
import java.util.Objects

/**
 * Holds the fragment whose map is being prepared and the kind that decides how that fragment is
 * cast and set up; the cast in onMapReady throws ClassCastException if kind does not match the
 * fragment's real type.
 */
class MapReadyHandler(
    @JvmField
    val fragment: BaseFragment,
    @JvmField
    val kind: Int,
) : OnMapReadyCallback {
    /**
     * The binding's googleMap is set early in each path, and every later step reads the map back
     * through the binding, so that assignment must come first.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Kind 0 selects the ImGoogleMapFragment path; every other value, not just 1, falls
        // through to the MapFragment path in the else branch.
        when (this.kind) {
            0 -> {
                val mapFragment = this.fragment as ImGoogleMapFragment
                // A missing style resource is swallowed, so the map keeps its default style.
                // Buildings are turned off only after the style loads with a non-null context.
                try {
                    val c = mapFragment.context
                    if (c != null) {
                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(c, R.raw.map_style))
                        googleMap.isBuildingsEnabled = false
                    }
                } catch (e0: Resources.NotFoundException) {
                }
                googleMap.uiSettings?.let {
                    it.isMapToolbarEnabled = false
                    it.isZoomControlsEnabled = false
                }
                // clear() empties the map itself, and the fragment's start and selected marker
                // fields are then removed and nulled so no later code acts on markers from an
                // earlier setup.
                googleMap.clear()
                val h1 = mapFragment.startMarker
                h1?.remove()
                mapFragment.startMarker = null
                val k1 = mapFragment.selectedMarker
                k1?.remove()
                mapFragment.selectedMarker = null
                // The binding must be the MapFragmentBindingImpl subclass for this assignment; any
                // other binding class throws here.
                val w1 = mapFragment.binding as MapFragmentBindingImpl
                w1.googleMap = googleMap
                // All five camera and marker callbacks come from the fragment, so map events are
                // handled by the fragment rather than by this class.
                googleMap.setOnMapClickListener(mapFragment.sliderListenerA)
                googleMap.setOnMarkerClickListener(mapFragment.sliderListenerB)
                googleMap.setOnCameraMoveStartedListener(mapFragment.sliderListenerC)
                googleMap.setOnCameraMoveListener(mapFragment.sliderListenerD)
                googleMap.setOnCameraIdleListener(mapFragment.playerListener)
                // Move the built-in "my location" button to the top right corner
                try {
                    // If no view carries the tag, findViewWithTag returns null and reading parent
                    // throws, which the outer catch logs; the button then stays where it is.
                    val vParent = mapFragment.binding.mapView.findViewWithTag<View>("GoogleMapMyLocationButton").parent
                    val v1 = vParent as ViewGroup
                    try {
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so s1 is 16dp in pixels; at
                        // density 2.0 that is 32px, giving margins of 32 on left, right and bottom
                        // and 96 on top.
                        val s1 = TypedValue.applyDimension(
                            1, 16.0f, mapFragment.resources.displayMetrics).toInt()
                        // The fifth child of the button's parent is resized; if the parent has
                        // fewer children getChildAt returns null, reading height throws, and the
                        // inner catch logs it.
                        val v2 = v1.getChildAt(4)
                        // The new params are square, sized by the child's current height. addRule
                        // with 0 clears the left and bottom alignment, and the other two rules pin
                        // the child to the top right.
                        val lParams = RelativeLayout.LayoutParams(
                            v2.height, v2.height
                        )
                        lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                        lParams.setMargins(s1, s1 * 3, s1, s1)
                        v2.layoutParams = lParams
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                run {
                    val objHouseType = mapFragment.fragViewModel.getHouseType()
                    Objects.toString(objHouseType)
                }
                // houseCenters entries are read as (center, zoom, bearing); with no entry for this
                // house type the camera is left where it is. Target precedence is targetPos, then
                // the live location when zone_en is null or empty, else the configured center. The
                // configured center is also used when no location has been posted yet, and the cast
                // throws if the value is not a LatLng.
                val d1 = MapConfig.houseCenters[mapFragment.fragViewModel.getHouseType()]
                if (d1 != null) {
                    var q: LatLng? = mapFragment.targetPos
                    if (q == null) {
                        val value: Any?
                        if (mapFragment.fragViewModel.house?.zone_en.isNullOrEmpty()) {
                            if (ImGlobalDataUtil.instance == null) {
                                ImGlobalDataUtil.instance = ImGlobalDataUtil()
                            }
                            val imUtil = ImGlobalDataUtil.instance!!
                            value = imUtil.locationLiveData.value ?: d1.first
                        } else {
                            value = d1.first
                        }
                        q = value as LatLng
                    }
                    // A nonzero accuracy on the fragment replaces the configured zoom. For
                    // example, with accuracy 0 and a configured zoom of 18 the camera zooms to 18,
                    // while accuracy 15 zooms to 15.
                    var p: Float = mapFragment.accuracy
                    if (p == 0f) {
                        p = (d1.second as Number).toDouble().toFloat()
                    }
                    // Bearing always comes from the third houseCenters value; the camera move only
                    // happens if the binding's map is non-null.
                    val f = (d1.third as Number).toDouble().toFloat()
                    mapFragment.binding.googleMap?.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(q).bearing(f).zoom(p).build()
                        )
                    )
                }
                // Only the first true flag wins: a pending navigation event, then isEnabled, then
                // isSelected, then a tortaNor route, else every place's POIs. The !! reads throw
                // if isEnabled or isSelected is null when reached.
                if (mapFragment.hasNavEvent) {
                    setInfoBarVisible(mapFragment, false)
                    // navPid must be set whenever hasNavEvent is true, or the !! throws.
                    val floorId = mapFragment.navPid!!
                    selectPoiMarker(mapFragment, floorId, mapFragment.navEid)
                } else if (mapFragment.binding.isEnabled!!) {
                    showSelectedPoi(mapFragment)
                } else if (mapFragment.binding.isSelected!!) {
                    startNearbyNavigation(mapFragment)
                } else if (mapFragment.hasTortaNor) {
                    setInfoBarVisible(mapFragment, false)
                    postMapRefresh(mapFragment)
                    // poiList receives deep copies of the POIs in the order each is first met in
                    // the event list. firstPoi is the POI of the event at index 0, or stays null
                    // if that event has no pId or its POI is not found.
                    val poiList = ArrayList<Poi>()
                    var firstPoi: Poi? = null
                    val event = mapFragment.tortaNor?.event
                    if (event != null) {
                        // A POI already collected for an earlier event is reused, as in the kind-1
                        // path, so events at the same POI share one entry in poiList and one
                        // numbered marker.
                        for ((idx, el) in event.withIndex()) {
                            var poi: Poi? = poiList.firstOrNull { it.id == el.pId }
                            if (poi == null && el.pId != null) {
                                val found = mapFragment.activityViewModel.findPoiById(el.pId!!)
                                poi = if (found != null) {
                                    // Deep copy of the POI so its event lists can be rebuilt
                                    val gson: Gson = GsonProvider.getGson()
                                    gson.fromJson<Poi>(gson.toJson(found), object : TypeToken<Poi>() {}.type)
                                } else {
                                    null
                                }
                                poi?.let {
                                    // The copy's event lists are emptied so each one ends up
                                    // holding only the route events added below, and the POI
                                    // returned by findPoiById is left unchanged.
                                    it.es_ids.clear()
                                    it.event.clear()
                                    poiList.add(it)
                                }
                            }
                            if (poi != null) {
                                poi.event.add(el)
                                if (idx == 0) {
                                    firstPoi = poi
                                }
                            }
                            // The camera move sits inside the event loop, so it runs once per
                            // event. Its target is always firstPoi, which is fixed after index 0,
                            // so every pass repeats the same move. Without a houseCenters entry
                            // the bearing is 0 and the zoom is 17.
                            val f = MapConfig.houseCenters[mapFragment.binding.tab?.getHouseType()]
                            val f3 = if (f != null) (f.third as Number).toDouble().toFloat() else 0.0f
                            val f4 = if (f != null) (f.second as Number).toDouble().toFloat() else 17.0f
                            val map = mapFragment.binding.googleMap
                            val first = firstPoi
                            if (map != null && first != null) {
                                first.latLng?.let {
                                    map.moveCamera(
                                        CameraUpdateFactory.newCameraPosition(
                                            CameraPosition.Builder().target(it).bearing(f3).zoom(f4).build()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // eventCount starts as the first POI's number. When zone_en is null or empty,
                    // the first listed POI whose number equals the beacon value replaces it. For
                    // example, with numbers [2, 3] and a beacon value of 3, eventCount becomes 3.
                    val first = firstPoi
                    if (first != null) {
                        (mapFragment.binding as MapFragmentBindingImpl).eventCount = first.number
                        val zoneEn = mapFragment.fragViewModel.house?.zone_en
                        if (zoneEn.isNullOrEmpty()) {
                            for (me in poiList) {
                                if (ImGlobalDataUtil.instance == null) {
                                    ImGlobalDataUtil.instance = ImGlobalDataUtil()
                                }
                                val imUtil = ImGlobalDataUtil.instance!!
                                if (me.number == imUtil.beaconLiveData.value) {
                                    (mapFragment.binding as MapFragmentBindingImpl).eventCount = me.number
                                    break
                                }
                            }
                        }
                    }
                    // Numbers follow each POI's position in poiList, not its event index. For
                    // events at POIs A, B, A, marker A is 1 and marker B is 2.
                    for ((i, poi) in poiList.withIndex()) {
                        // Markers are numbered from 1
                        val number = i + 1
                        mapFragment.binding.googleMap?.let {
                            val markerOptions = MarkerOptions()
                            markerOptions.anchor(0.5f, 0.5f)
                            markerOptions.position(poi.latLng)
                            markerOptions.title(poi.name)
                            markerOptions.icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    createNumberedMarkerBitmap(mapFragment, poi, number)
                                )
                            )
                            // Unpinned markers show only when their number equals eventCount and
                            // their ac_id matches the selected category's aac_id, where aac_id -1 matches every
                            // category. Pinned mode shows only the marker of the bound poi, and
                            // poi!! throws if none is bound.
                            markerOptions.visible(
                                if (!mapFragment.binding.isPinned!!) {
                                    poi.number == mapFragment.binding.eventCount && (poi.ac_id == mapFragment.binding.category!!.aac_id || mapFragment.binding.category!!.aac_id == -1)
                                } else {
                                    poi.id == mapFragment.binding.poi!!.id
                                }
                            )
                            val marker: Marker? = it.addMarker(markerOptions)
                            // Markers here are tagged with a Pair of POI and number, while the
                            // full-POI branch tags the POI alone, so any code reading tags meets
                            // both forms.
                            marker?.tag = Pair(poi, number)
                            // extras must be non-null here, or the !! throws. The key is whatever
                            // addMarker returned, which is null when no marker was added.
                            mapFragment.binding.extras!![marker] = poi
                        }
                    }
                    // Editing is cleared only after all route markers are added.
                    mapFragment.binding.setIsEditing(false)
                } else {
                    // Markers recorded from a previous build are removed and extras is emptied, so
                    // afterwards extras maps exactly the markers added below to their POIs.
                    mapFragment.binding.googleMap?.let {
                        mapFragment.binding.extras?.let { em ->
                            for ((marker, _) in em) {
                                marker.remove()
                            }
                            em.clear()
                        }
                        mapFragment.binding.places?.let { floors ->
                            for (floor in floors) {
                                for (poi in floor.pois) {
                                    val markerOptions = MarkerOptions()
                                    markerOptions.anchor(0.5f, 0.5f)
                                    markerOptions.position(poi.latLng)
                                    markerOptions.title(poi.name)
                                    markerOptions.icon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            createPoiMarkerBitmap(mapFragment, poi)
                                        )
                                    )
                                    // Visibility follows the same rule as the route markers: in
                                    // pinned mode only the bound POI shows; otherwise a POI shows
                                    // when its number matches eventCount and its category matches.
                                    markerOptions.visible(
                                        if (!mapFragment.binding.isPinned!!) {
                                            poi.number == mapFragment.binding.eventCount && (poi.ac_id == mapFragment.binding.category!!.aac_id || mapFragment.binding.category!!.aac_id == -1)
                                        } else {
                                            poi.id == mapFragment.binding.poi!!.id
                                        }
                                    )
                                    val m: Marker? = it.addMarker(markerOptions)
                                    m?.tag = poi
                                    // The marker of the bound POI becomes endMarker and has its
                                    // icon updated. endMarker is left untouched if no POI matches.
                                    if (mapFragment.binding.poi != null && poi.id == mapFragment.binding.poi!!.id) {
                                        mapFragment.endMarker = m
                                        updateMarkerIcon(mapFragment, mapFragment.binding.poi!!, m)
                                    }
                                    mapFragment.binding.extras!![m] = poi
                                }
                            }
                        }
                    }
                    mapFragment.binding.setIsEditing(false)
                }
                // The old tile overlay is removed before the new one is added, so only one floor
                // plan layer exists; the plan is chosen from eventCount, which the modes above may
                // have changed.
                mapFragment.tileOverlay?.remove()
                mapFragment.tileOverlay = googleMap.addTileLayer(
                    getFloorPlanId(mapFragment, mapFragment.binding.eventCount)
                )
                updateFloorPlan(mapFragment)
                // The last known location is posted back to the same LiveData so its observers run
                // again against the new map. postValue delivers on the main thread later, not
                // inside this call. The cast throws if the stored value is not a LatLng.
                if (ImGlobalDataUtil.instance == null) {
                    ImGlobalDataUtil.instance = ImGlobalDataUtil()
                }
                val imUtil = ImGlobalDataUtil.instance!!
                val location = imUtil.locationLiveData.value as LatLng?
                if (location != null) {
                    if (ImGlobalDataUtil.instance == null) {
                        ImGlobalDataUtil.instance = ImGlobalDataUtil()
                    }
                    val imUtil1 = ImGlobalDataUtil.instance!!
                    imUtil1.locationLiveData.postValue(location)
                }
                // The return keeps this path from falling into the other branch's setup.
                return
            }
            else -> {
                val mapFragment = this.fragment as MapFragment
                // The flag is set before any work, so only the first onMapReady call for this
                // fragment configures the map. If a later step throws, the flag stays true and
                // later calls still do nothing.
                if (!mapFragment.isViewActive) {
                    mapFragment.isViewActive = true
                    try {
                        val c = mapFragment.context
                        if (c != null) {
                            // Unlike the kind-0 path, buildings are left enabled here.
                            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(c, R.raw.map_style))
                        }
                    } catch (e0: Resources.NotFoundException) {
                    }
                    googleMap.uiSettings?.let {
                        it.isMapToolbarEnabled = false
                        it.isZoomControlsEnabled = false
                    }
                    googleMap.clear()
                    val h3 = mapFragment.startMarker
                    h3?.remove()
                    mapFragment.startMarker = null
                    val k3 = mapFragment.selectedMarker
                    k3?.remove()
                    mapFragment.selectedMarker = null
                    // The binding must be a MapFragmentData, or the cast throws.
                    val w3 = mapFragment.binding as MapFragmentData
                    w3.googleMap = googleMap
                    googleMap.setOnMapClickListener(mapFragment.mapCallback)
                    googleMap.setOnMarkerClickListener(mapFragment.markerCallback)
                    googleMap.setOnCameraMoveStartedListener(mapFragment.cameraCallback)
                    googleMap.setOnCameraMoveListener(mapFragment.mapEventListener)
                    // A new CameraIdleListener is made on each setup, while the other four
                    // callbacks are fields of the fragment.
                    googleMap.setOnCameraIdleListener(app.map.CameraIdleListener(mapFragment))
                    // Move the built-in "my location" button to the top right corner
                    try {
                        val vParent = mapFragment.binding.mapView.findViewWithTag<View>("GoogleMapMyLocationButton").parent
                        val v4 = vParent as ViewGroup
                        try {
                            // As in the kind-0 path, s3 is 16dp in pixels, and the fifth child
                            // gets a square size with top-right alignment.
                            val s3 = TypedValue.applyDimension(
                                1, 16.0f, mapFragment.resources.displayMetrics).toInt()
                            val v5 = v4.getChildAt(4)
                            val lParams3 = RelativeLayout.LayoutParams(
                                v5.height, v5.height
                            )
                            lParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                            lParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            lParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            lParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                            lParams3.setMargins(s3, s3 * 3, s3, s3)
                            v5.layoutParams = lParams3
                        } catch (e3: Exception) {
                            e3.printStackTrace()
                        }
                    } catch (e4: Exception) {
                        e4.printStackTrace()
                    }
                    run {
                        val objHouseType = mapFragment.binding.houseType
                        Objects.toString(objHouseType)
                    }
                    val d3 = MapConfig.houseCenters[mapFragment.binding.houseType]
                    if (d3 != null) {
                        var q: LatLng? = mapFragment.targetPos
                        if (q == null) {
                            val value: Any?
                            if (MuseumUiUtil.isInHouseRegion()) {
                                if (GlobalDataUtil.instance == null) {
                                    GlobalDataUtil.instance = GlobalDataUtil()
                                }
                                val util = GlobalDataUtil.instance!!
                                value = util.userLatLngData.value!!
                            } else {
                                value = d3.first
                            }
                            q = value as LatLng
                        }
                        // A nonzero markerScale replaces the configured zoom, the same way
                        // accuracy does in the kind-0 path.
                        var p: Float = mapFragment.markerScale
                        if (p == 0f) {
                            p = (d3.second as Number).toDouble().toFloat()
                        }
                        val f = (d3.third as Number).toDouble().toFloat()
                        mapFragment.binding.googleMap?.moveCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder().target(q).bearing(f).zoom(p).build()
                            )
                        )
                    }
                    // Precedence is navigation arguments, then offline mode, then the official
                    // guide route, then every room's POIs; isOffline must be non-null when
                    // reached.
                    if (mapFragment.hasNavArgs) {
                        mapFragment.setPanelVisible(false)
                        // navPid must be set when hasNavArgs is true, or the !! throws.
                        val floorId: Int = mapFragment.navPid!!
                        val eventId: Int? = mapFragment.navEid
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        val util = GlobalDataUtil.instance!!
                        val poi = util.findPoiInFloors(floorId)
                        if (poi != null) {
                            val binding = mapFragment.binding
                            var eventInfo: EventInfo? = null
                            // The loop does not break, so if several events share the id the last
                            // one wins; eventInfo stays null when none matches.
                            for (me in poi.event) {
                                if (me.e_id == eventId) {
                                    eventInfo = me
                                }
                            }
                            binding.setEventInfo(eventInfo)
                            // The previous end marker is removed first, so at most one navigation
                            // target marker exists.
                            mapFragment.endMarker?.remove()
                            mapFragment.endMarker = null
                            val markerOptions = MarkerOptions()
                            markerOptions.anchor(0.5f, 0.5f)
                            markerOptions.position(poi.latLng)
                            markerOptions.title(poi.name)
                            markerOptions.icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    mapFragment.createPoiBitmap(poi)
                                )
                            )
                            // The marker starts visible only when the binding's zoomLevel equals
                            // the POI's number.
                            markerOptions.visible(mapFragment.binding.zoomLevel == poi.number)
                            // The binding's map must be non-null here, or the !! throws.
                            val m = mapFragment.binding.googleMap!!.addMarker(markerOptions)
                            mapFragment.updateMarkerInfoIcon(poi, m)
                            mapFragment.binding.setSelectedPoi(poi)
                            mapFragment.endMarker = m
                        }
                        // The event detail and navigation start run whether or not the POI was
                        // found.
                        mapFragment.showEventDetail(mapFragment.binding.eventInfo)
                        mapFragment.startNavigation()
                    } else if (mapFragment.binding.isOffline!!) {
                        mapFragment.navigateToGridPoint()
                    } else if (mapFragment.isOfficialGuide) {
                        // The route mode groups events by POI exactly as the kind-0 route mode
                        // does, but it does not move the camera.
                        mapFragment.setPanelVisible(false)
                        mapFragment.resetMapOverlays()
                        val poiList = ArrayList<Poi>()
                        var firstPoi: Poi? = null
                        val event = mapFragment.tortaNor?.event
                        if (event != null) {
                            for ((i, el) in event.withIndex()) {
                                // Reuse a POI already collected for an earlier event
                                var poi: Poi? = poiList.firstOrNull { it.id == el.pId }
                                if (poi == null && el.pId != null) {
                                    if (GlobalDataUtil.instance == null) {
                                        GlobalDataUtil.instance = GlobalDataUtil()
                                    }
                                    val util = GlobalDataUtil.instance!!
                                    val found = util.findPoiInFloors(el.pId!!)
                                    poi = if (found != null) {
                                        // Deep copy of the POI so its event lists can be rebuilt
                                        val gson: Gson = GsonProvider.getGson()
                                        gson.fromJson<Poi>(gson.toJson(found), object : TypeToken<Poi>() {}.type)
                                    } else {
                                        null
                                    }
                                    poi?.let {
                                        it.es_ids.clear()
                                        it.event.clear()
                                        poiList.add(it)
                                    }
                                }
                                if (poi != null) {
                                    poi.event.add(el)
                                    if (i == 0) {
                                        firstPoi = poi
                                    }
                                }
                            }
                        }
                        val first = firstPoi
                        if (first != null) {
                            (mapFragment.binding as MapFragmentData).rotation = first.number
                            if (MuseumUiUtil.isInHouseRegion()) {
                                for (me in poiList) {
                                    if (GlobalDataUtil.instance == null) {
                                        GlobalDataUtil.instance = GlobalDataUtil()
                                    }
                                    val util = GlobalDataUtil.instance!!
                                    if (me.number == util.floorLevelData.value) {
                                        (mapFragment.binding as MapFragmentData).rotation = me.number
                                        break
                                    }
                                }
                            }
                        }
                        // Markers are numbered by position in poiList, so a POI visited by several
                        // events gets one marker with one number.
                        for ((i, poi) in poiList.withIndex()) {
                            // Markers are numbered from 1
                            val number = i + 1
                            mapFragment.binding.googleMap?.let {
                                val markerOptions = MarkerOptions()
                                markerOptions.anchor(0.5f, 0.5f)
                                markerOptions.position(poi.latLng)
                                markerOptions.title(poi.name)
                                markerOptions.icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        mapFragment.createNumberedBitmap(poi, number)
                                    )
                                )
                                markerOptions.visible(
                                    if (!mapFragment.binding.isDirty!!) {
                                        poi.number == mapFragment.binding.rotation && (poi.ac_id == mapFragment.binding.poiCategory!!.aac_id || mapFragment.binding.poiCategory!!.aac_id == -1)
                                    } else {
                                        poi.id == mapFragment.binding.selectedPoi!!.id
                                    }
                                )
                                val marker: Marker? = it.addMarker(markerOptions)
                                marker?.let { m -> m.tag = Pair(poi, number) }
                                // poiIndex must be non-null, or the !! throws. The marker is
                                // stored with a Pair tag, while the full-POI branch stores markers
                                // tagged with the POI alone.
                                mapFragment.binding.poiIndex!![marker] = poi
                            }
                        }
                        // isBusy is cleared only after every route marker has been added.
                        mapFragment.binding.isBusy = false
                    } else {
                        mapFragment.binding.googleMap?.let {
                            // Markers from an earlier build are removed and poiIndex is emptied
                            // before the rebuild, so the index holds only current markers.
                            mapFragment.binding.poiIndex?.let { pi ->
                                for ((marker, _) in pi) {
                                    marker.remove()
                                }
                                pi.clear()
                            }
                            mapFragment.binding.roomList?.let { floors ->
                                for (floor in floors) {
                                    for (poi in floor.pois) {
                                        val markerOptions = MarkerOptions()
                                        markerOptions.anchor(0.5f, 0.5f)
                                        markerOptions.position(poi.latLng)
                                        markerOptions.title(poi.name)
                                        markerOptions.icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                mapFragment.createPoiBitmap(poi)
                                            )
                                        )
                                        markerOptions.visible(
                                            if (!mapFragment.binding.isDirty!!) {
                                                poi.number == mapFragment.binding.rotation && (poi.ac_id == mapFragment.binding.poiCategory!!.aac_id || mapFragment.binding.poiCategory!!.aac_id == -1)
                                            } else {
                                                poi.id == mapFragment.binding.selectedPoi!!.id
                                            }
                                        )
                                        val m: Marker? = it.addMarker(markerOptions)
                                        m?.tag = poi
                                        // The selected POI's marker becomes endMarker and has its
                                        // icon updated; endMarker is unchanged if no POI matches.
                                        if (mapFragment.binding.selectedPoi != null && poi.id == mapFragment.binding.selectedPoi!!.id) {
                                            mapFragment.endMarker = m
                                            mapFragment.updateMarkerInfoIcon(mapFragment.binding.selectedPoi!!, m)
                                        }
                                        mapFragment.binding.poiIndex!![m] = poi
                                    }
                                }
                            }
                        }
                        mapFragment.binding.isBusy = false
                        // Quick navigation draws its route to the nearest place over these markers
                        if (mapFragment.binding.isRefreshing!!) mapFragment.navigateNearby()
                    }
                    // The floor plan overlay is replaced using rotation, which the modes above may
                    // have changed.
                    mapFragment.tileOverlay?.remove()
                    mapFragment.tileOverlay = googleMap.addTileLayer(
                        mapFragment.findPlanId(mapFragment.binding.rotation)
                    )
                    mapFragment.updateFloorVisibility()
                    // The stored user location is reposted so its observers rerun against the new
                    // map. Nothing is posted when no location has been set, and the cast throws if
                    // the value is not a LatLng.
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val util = GlobalDataUtil.instance!!
                    val location = util.userLatLngData.value as LatLng?
                    if (location != null) {
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        val util1 = GlobalDataUtil.instance!!
                        util1.userLatLngData.postValue(location)
                    }
                }
            }
        }
    }
}
