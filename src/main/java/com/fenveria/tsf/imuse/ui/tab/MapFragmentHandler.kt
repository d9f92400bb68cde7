/*
 * Applies values pushed to an ImGoogleMapFragment (floor lists, user position, zoom level,
 * selected floor, search results and category lists) according to the mode fixed at construction.
 * Each branch casts the untyped value to what that mode expects, writes it into the fragment's
 * fields and binding, and then refreshes adapters or posts one of the fragment's actions through
 * AppUtils. Several branches share the binding's places, eventCount, selectedIndex and category.
 * These values must hold what an earlier update stored before a later mode reads them.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import app.event.TaskDispatcher

/**
 * One instance serves one mode, so each observed value gets its own handler object that shares the
 * same fragment.
 */
class MapFragmentHandler(
    fragment: ImGoogleMapFragment,
    mode: Int
) : Function1<Any?, Any?> {

    val fragment: ImGoogleMapFragment
    val mode: Int = mode
    init {
        this.fragment = fragment
    }

    // mode selects which observed value this instance handles
    override fun invoke(st: Any?) {
        // Modes 0 to 6 have their own branches. Any other value, including negatives, falls to the
        // else branch, which treats the value as a category list.
        when (mode) {
            0 -> {
                // A null list skips this whole branch, so places, tabs and the region map keep
                // their previous contents.
                val floors = st as List<Floor>?
                floors?.let {
                    // Clearing before refilling makes places mirror the latest list exactly rather
                    // than accumulating floors.
                    fragment.binding.places?.clear()
                    fragment.binding.places?.addAll(it)
                    // The redraw through MapReadyHandler runs only if the map already exists;
                    // otherwise nothing is drawn here.
                    fragment.binding.googleMap?.let { map ->
                        MapReadyHandler(fragment, 0).onMapReady(map)
                    }

                    if (!fragment.hasTortaNor) {
                        fragment.binding.tab?.postFloors(fragment.binding.places!!)
                    } else {
                        // only offer the floors that host an event
                        val eventFloors = mutableListOf<Int>()
                        // Collects distinct floor numbers from the events, converted with toInt.
                        // Events on floors 2, 2 and 3 give [2, 3].
                        fragment.tortaNor?.event?.forEach { event ->
                            event.floor_number?.apply {
                                if(!eventFloors.contains(this.toInt()))
                                    eventFloors.add(this.toInt())
                            }
                        }
                        val toFloors = ArrayList<Floor>()
                        // Keeps the order of places. With places 1, 2, 3 and eventFloors [2, 3],
                        // only floors 2 and 3 are posted.
                        fragment.binding.places?.forEach { p ->
                            if(eventFloors.contains(p.number))
                                toFloors.add(p)
                        }
                        fragment.binding.tab?.postFloors(toFloors)
                    }

                    // The test is true when the category data is null or has at most one entry.
                    // Only then are categories filtered for the floor whose number equals
                    // eventCount.
                    if (fragment.fragViewModel.categoryLiveData.value?.let { it.size > 1 } != true) {
                        floors.forEach {
                            if (it.number == fragment.binding.eventCount!!) {
                                fragment.fragViewModel.filterCategories(
                                    it,
                                    fragment.activityViewModel.searchResult.value as List<PoiCategory>?
                                )
                            }
                        }
                    }

                    // Stores the floors under the house's zone_en key, creating the global
                    // instance on first use. The cast throws if the list is not an ArrayList at
                    // runtime.
                    fragment.fragViewModel.house?.apply {
                        zone_en?.let {
                            if(ImGlobalDataUtil.instance == null) {
                                ImGlobalDataUtil.instance = ImGlobalDataUtil()
                            }
                            ImGlobalDataUtil.instance!!.regionMap[it] = floors as ArrayList<Floor>
                        }
                    }
                }
            }

            1 -> {
                // This cast is non-nullable, so a null position throws here.
                val st = st as LatLng
                fragment.userPos = st

                // The first position creates the marker; later positions only move it.
                if (fragment.startMarker == null) {
                    // The icon depends on hasSensor. The centre anchor keeps the icon centred on
                    // the position, and the marker starts visible only when not pinned and the
                    // selected floor equals eventCount.
                    fragment.startMarker = fragment.binding.googleMap?.addMarker(
                        MarkerOptions()
                            .flat(true)
                            .icon(
                                MuseumUiUtil.drawableToDescriptor(
                                    if (fragment.hasSensor)
                                        R.drawable.ic_location_far
                                    else
                                        R.drawable.ic_start_pos
                                )
                            )
                            .anchor(0.5f, 0.5f)
                            .position(st)
                            .visible(!fragment.binding.isPinned!! && fragment.binding.selectedIndex == fragment.binding.eventCount)
                            .zIndex(2f)
                    )
                } else {
                    fragment.startMarker!!.position = st
                    // Once the map is loaded, the marker is forced visible. Before that, it is
                    // hidden only while pinned.
                    if (MapConfig.isMapLoaded) {
                        if (!fragment.startMarker!!.isVisible)
                            fragment.startMarker!!.isVisible = true
                    } else if (fragment.binding.isPinned!! && fragment.startMarker!!.isVisible) {
                        fragment.startMarker!!.isVisible = false
                    }
                }

                // Both flags are one-shot: each is cleared before acting, so the next position
                // update does not repeat the action. isSearching takes precedence over
                // isPermissionAsked.
                if (fragment.isSearching) {
                    fragment.isSearching = false
                    fragment.binding.setIsNightMode(true)
                } else if (fragment.isPermissionAsked) {
                    fragment.isPermissionAsked = false
                    startNavigation(fragment)
                }

                // Posted on every position update, after the marker has been moved.
                AppUtils.runOnMisc(fragment.IMAGE_UPDATE_ACTION)
            }

            2 -> {
                val st = st as Float
                // The zoom is stored before the background action is posted, so the action reads
                // the new value.
                fragment.zoomLevel = st
                AppUtils.runOnMain(fragment.UPDATE_BKG_ACTION)
            }

            3 -> {
                // A null selection is stored as null and matches no place.
                val st = st as Int?
                fragment.binding.selectedIndex = st
                // While locked, eventCount follows the selection only if some place has that
                // number, and updateFloorPlan runs once per matching place.
                if (fragment.binding.isLocked!!) {
                    fragment.binding.places?.forEach {
                        if (it.number == st) {
                            fragment.binding.eventCount = st
                            updateFloorPlan(fragment)
                        }
                    }
                }
                // Posted whether or not locked, so the floor UI refreshes on every selection.
                AppUtils.runOnMain(fragment.UPDATE_FLOOR_ACTION)
            }

            4 -> {
                // Null results post nothing. Otherwise a TaskDispatcher built with 5, the fragment
                // and the list is posted to the main thread.
                val results = st as ArrayList<*>?
                results?.let { r ->
                    AppUtils.runOnMain(
                        TaskDispatcher(
                            5,
                            fragment,
                            r
                        )
                    )
                }
            }

            5 -> {
                val results = st as List<Nothing>?
                fragment.binding.items?.clear()
                results?.let {
                    fragment.binding.items?.addAll(it)
                }
                // The adapter must be a PoiSearchAdapter, or the cast throws.
                fragment.binding.headerBinding.search.resultList.adapter?.apply {
                    (this as PoiSearchAdapter).updateResults(fragment.binding.items!!)
                }
                // An empty result leaves the keyboard open.
                if (fragment.binding.items!!.size > 0) {
                    MuseumUiUtil.hideKeyboard(fragment.binding.headerBinding.search.searchInput)
                }
                // Set after every result, whether or not anything was found.
                fragment.binding.enabled = false
            }

            6 -> {
                // Repeats mode 0's category filtering for the floor in places whose number equals
                // eventCount.
                val categories = st as ArrayList<*>?
                if (fragment.fragViewModel.categoryLiveData.value?.let {
                        it.size > 1
                    } != true) {
                    fragment.binding.places?.forEach {
                        if (it.number == fragment.binding.eventCount!!) {
                            fragment.fragViewModel.filterCategories(
                                it,
                                fragment.activityViewModel.searchResult.value as List<PoiCategory>?
                            )
                        }
                    }
                }
            }

            else -> {
                // The list always starts with the "all" entry; a null list leaves only that entry.
                val floors = st as List<PoiCategory>?
                fragment.binding.categories?.apply {
                    clear()
                    add(PoiCategory.typeAll())
                    floors?.let { addAll(it) }
                }

                // fall back to "all" when the selected category is no longer offered
                if (fragment.binding.category!!.aac_id == null || fragment.binding.category!!.aac_id!! != -1) {
                    var has = false
                    for (cat in fragment.binding.categories!!) {
                        if (cat.aac_id == fragment.binding.category!!.aac_id) {
                            has = true
                        }
                    }
                    if (!has) {
                        fragment.binding.category = PoiCategory.typeAll()
                    }
                }
                // A full refresh is needed because the whole list was rebuilt.
                fragment.binding.headerBinding.recyclerView2.adapter?.notifyDataSetChanged()
            }
        }
    }
}
