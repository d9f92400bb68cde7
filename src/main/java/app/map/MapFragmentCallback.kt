/*
 * Handles asynchronous results for the map screen, one instance per kind of result. The integer
 * given at construction picks a branch, and the single argument is cast to what that branch
 * expects: a category list, a location, a zoom value, a floor number, a floor list, search results
 * or marketing data. Some branches ignore the argument. Each branch writes into the fragment and
 * its binding, refreshes adapters or triggers navigation. Some also queue a MapDeferredAction with
 * a numeric code on the main or misc thread through AppUtils. Type 4 and every unlisted type share
 * a category-filtering step over floors matching binding.rotation, and invoke returns Unit on
 * every path.
 */
package app.map

import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import app.reward.MissionViewModel
import com.fenveria.tsf.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Marketing
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.MapConfig

class MapFragmentCallback(val fragment: MapFragment, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {

        val fragment = this.fragment
        val type = this.type

        when (type) {
            0 -> {
                val newTagList = p1 as ArrayList<PoiCategory>?

                fragment.binding.tagList?.run {

                    // The "all" entry is always placed first, followed by the new categories. A
                    // null p1 throws here when tagList exists.
                    clear()
                    add(PoiCategory.typeAll())
                    addAll(newTagList!!)
                }

                // The membership check is skipped only when the selected category id is -1.
                // Otherwise, for example with selected id 7 and no entry with id 7 in the new
                // list, the selection falls back to PoiCategory.typeAll().
                if (fragment.binding.poiCategory!!.aac_id == null || fragment.binding.poiCategory!!.aac_id != -1) {
                    var isHasPoiCategory = false
                    val iterator = fragment.binding.tagList!!.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.aac_id == fragment.binding.poiCategory!!.aac_id) {
                            isHasPoiCategory = true
                            break
                        }
                    }

                    if (!isHasPoiCategory) {
                        fragment.binding.poiCategory = PoiCategory.typeAll()
                    }

                }

                fragment.binding.mapContent.categoryRecycler.adapter?.notifyDataSetChanged()
            }

            1 -> {
                val loc = p1 as LatLng
                fragment.userPos = loc

                val marker = fragment.startMarker
                // The marker is created on the first location only if the map exists. While
                // googleMap is null, startMarker stays null and the next location retries.
                if (marker == null) {
                    fragment.startMarker = fragment.binding.googleMap?.let {

                        val markerOptions = MarkerOptions()
                        markerOptions.run {
                            flat(true)

                            val drawableId: Int =
                                if (fragment.hasGyroscope) R.drawable.my_location_heading else R.drawable.my_location_dot

                            icon(MuseumUiUtil.getBitmapDescriptor(drawableId))
                            anchor(0.5f, 0.5f)
                            position(loc)
                            // A new marker starts hidden when isDirty is true or zoomLevel differs
                            // from rotation.
                            visible(when {
                                fragment.binding.isDirty!! || fragment.binding.zoomLevel != fragment.binding.rotation -> false
                                else -> true
                            })
                            zIndex(2.0f)

                        }

                        return@let it.addMarker(markerOptions)
                    }
                } else {
                    marker.position = loc
                    // An existing marker is shown once MapConfig.isMapLoaded is true; otherwise it
                    // is hidden only while isDirty is set.
                    if (MapConfig.isMapLoaded) {
                        if (!marker.isVisible) {
                            marker.isVisible = true
                        }
                    } else {
                        if (fragment.binding.isDirty!! && marker.isVisible) {
                            marker.isVisible = false
                        }
                    }
                }

                // isFlagN and permissionDenied are one-shot flags cleared here, and
                // permissionDenied is checked only when isFlagN was not set.
                if (fragment.isFlagN) {
                    fragment.isFlagN = false
                    fragment.binding.autoPlay = true
                } else {
                    if (fragment.permissionDenied) {
                        fragment.permissionDenied = false
                        fragment.startNavigation()
                    }
                }

                // Queued on the misc thread after every location update.
                AppUtils.runOnMisc(
                    MapDeferredAction(
                        fragment,
                        13
                    )
                )
            }

            2 -> {
                val diff = p1 as Float
                // The value is stored before action 11 is posted to the main thread.
                fragment.prevZoom = diff

                AppUtils.runOnMain(
                    MapDeferredAction(
                        fragment,
                        11
                    )
                )
            }

            3 -> {
                val newRotation = p1 as Int?
                fragment.binding.zoomLevel = newRotation

                // While scrolling, each floor whose number equals the new value sets rotation and
                // refreshes floor visibility, once per matching floor.
                if (fragment.binding.isScrolling!!) {
                    fragment.binding.roomList?.forEach { floor ->
                        if (floor.number == newRotation) {
                            fragment.binding.rotation = newRotation
                            fragment.updateFloorVisibility()
                        }
                    }
                }

                AppUtils.runOnMain(
                    MapDeferredAction(
                        fragment,
                        4
                    )
                )
            }

            4 -> {
                val newRotation = p1 as ArrayList<Floor>?
                newRotation?.let {
                    // This is true only when roomList is still empty, so floors are added from the
                    // first non-null list and later lists are ignored.
                    val isHasRoom = fragment.binding.roomList!!.isEmpty()
                    if (isHasRoom) {
                        fragment.binding.roomList?.addAll(it)
                        fragment.refreshFloors()
                        val detailState = fragment.binding.detailState
                        // When more than one category is live, filtering is skipped and Unit is
                        // returned early.
                        if (detailState != null && detailState.getCategoriesLive().value != null) {
                            if ((detailState.getCategoriesLive().value as ArrayList<*>).size > 1) {
                                return Unit
                            }
                        }
                        // Filters categories for each incoming floor whose number equals rotation,
                        // which must be non-null when the list has entries. Floors with a null
                        // number are skipped.
                        for (floor in it) {
                            val newRotation2 = floor.number
                            val rotation: Int = fragment.binding.rotation!!
                            if (newRotation2 == null || newRotation2 != rotation) {
                                continue
                            }
                            fragment.binding.detailState?.filterCategories(floor)
                        }
                    }
                }
            }

            5 -> {
                val roomList = p1 as ArrayList<Nothing>?
                fragment.binding.photoList
                    ?.let {
                        // photoList contents are replaced wholesale, then the floor list adapter
                        // is told that everything changed.
                        it.clear()
                        it.addAll(roomList!!)
                    }

                fragment.binding.mapContent.floorRecycler.adapter?.notifyDataSetChanged()
            }

            6 -> {
                val results = p1 as ArrayList<Nothing>?

                fragment.binding.poiList?.clear()
                if (results != null) {
                    fragment.binding.poiList?.addAll(results)
                }

                fragment.binding.mapContent.searchPanel.resultList.adapter?.let {
                    (it as PoiSearchAdapter).updateResults(fragment.binding.poiList!!)
                }

                // The keyboard is hidden only when there is at least one result, and isSearching
                // is reset in every case.
                if (fragment.binding.poiList!!.size > 0) {
                    MuseumUiUtil.hideKeyboard(fragment.binding.mapContent.searchPanel.searchInput)
                }

                fragment.binding.isSearching = false
            }

            7 -> {
                val marketing = p1 as Marketing?
                (MissionViewModel.missionsLiveData.value as MediatorLiveData<Any?>).value = ArrayList<Any?>()
                MissionViewModel.cache.clear()

                fragment.binding.marketing = marketing
                // A pending POI navigation is consumed once here and also clears isOffline.
                if (fragment.shouldNavigateToPoi) {
                    fragment.shouldNavigateToPoi = false
                    fragment.navigateToGridPoint()
                    fragment.binding.isOffline = false
                }
            }

            8 -> {
                // gridIndex is one-based, so a value of 3 marks element 2 complete. A value of 0
                // or one beyond the list size throws.
                fragment.nineGrids!![fragment.gridIndex - 1].ng_complete = true

                // From the nine_grid page it calls navigateToGridPoint. Otherwise the screen pops
                // back unless skipPopBack is set.
                if (fragment.fromPage == "nine_grid") {
                    fragment.navigateToGridPoint()
                } else if (!fragment.skipPopBack) {
                    fragment.binding.isOffline = false
                    fragment.findNavController().popBackStack()
                }
            }

            9 -> {
                fragment.refreshFloors()
            }


            else -> {
                // Any unlisted type reruns the category filter against all known floors. It uses
                // the same early return when more than one category is live.
                val detailState = fragment.binding.detailState
                if (detailState != null && detailState.getCategoriesLive().value != null) {
                    if ((detailState.getCategoriesLive().value as ArrayList<*>).size > 1) {
                        return Unit
                    }
                }

                fragment.binding.roomList?.forEach { floor ->
                    val number = floor.number
                    val rotation: Int = fragment.binding.rotation!!
                    if (number != null && number == rotation) {
                        fragment.binding.detailState?.filterCategories(floor)
                    }
                }
            }
        }

        return Unit
    }
}
