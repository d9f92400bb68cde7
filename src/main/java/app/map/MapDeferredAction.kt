/*
 * Runs one of several map-screen tasks for a MapFragment, chosen by the integer mode given at
 * construction. Modes 0 to 3 inflate a layout as a detached data binding and return that binding,
 * while every other mode changes fragment, marker, menu or player state and returns Unit. Modes 8
 * and 9 form a repeating loop: 8 refreshes the playback time views and schedules 9 one second
 * later, and 9 posts 8 back onto the main thread, so the loop stops only once the player is null.
 * The default branch rechecks whether the user has left the route and may post mode 7.
 */
package app.map

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BackgroundExecutor
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.ThreadConfig
import app.databinding.HouseTypeItem2Binding
import app.databinding.ImageBinding
import app.databinding.ItemIconBinding
import app.databinding.TitleIconBinding

/**
 * Any mode number without its own branch, such as 13, runs the default route-check branch.
 */
class MapDeferredAction(val fragment: MapFragment, val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            // Inflating with a null parent and attach set to false leaves the root view
            // unattached, so whoever receives the returned binding must place it.
            0 -> DataBindingUtil.inflate<ItemIconBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.item_icon, null, false
            )

            1 -> DataBindingUtil.inflate<TitleIconBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.title_icon, null, false
            )

            2 -> DataBindingUtil.inflate<ImageBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.image, null, false
            )

            3 -> DataBindingUtil.inflate<HouseTypeItem2Binding>(
                LayoutInflater.from(fragment.context),
                R.layout.house_type_item2, null, false
            ).apply {
                // The shared GlobalDataUtil is created on first use, so the non-null assertion on
                // the next line cannot fail because the instance is missing.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                houseType = GlobalDataUtil.instance!!.houseType
                // Applies the house type at once rather than on the next frame, so the returned
                // view already shows it.
                executePendingBindings()
            }

            4 -> {
                // The start marker is visible only when zoomLevel equals rotation and isDirty is
                // false: zoomLevel 2, rotation 2 and isDirty false gives visible. Visibility is
                // written only when it changes.
                fragment.startMarker?.let {
                    val visible =
                        fragment.binding.zoomLevel == fragment.binding.rotation && !fragment.binding.isDirty!!
                    if (it.isVisible != visible) {
                        it.isVisible = visible
                    }
                }
                Unit
            }
            5 -> {
                // Enables the custom action item and fades its icon to alpha 255. Mode 12 is the
                // exact reverse. If there is no menu or no such item, nothing happens.
                fragment.optionsMenu?.findItem(R.id.menu_custom_action_view)?.apply {
                    isEnabled = true
                    ObjectAnimator.ofInt(icon, "alpha", 255).run {
                        interpolator = FastOutSlowInInterpolator()
                        start()
                    }
                }
                Unit
            }
            6 -> {
                // In the dirty state the target is the selected marker, otherwise the user's
                // position. Without either, nothing happens.
                val loc =
                    if (fragment.binding.isDirty!!) fragment.selectedMarker?.position else fragment.userPos
                if (loc != null) {
                    val bearing =
                        fragment.binding.googleMap?.cameraPosition?.bearing
                    fragment.binding.googleMap?.let {
                        it.showTileOverlay(loc, bearing, 20f, p = true)
                    }
                }
                Unit
            }

            7 -> {
                val loc =
                    if (fragment.binding.isDirty!!) fragment.selectedMarker?.position else fragment.userPos
                if (loc != null) {
                    if (!fragment.binding.isReady!!) {
                        fragment.binding.googleMap?.cameraPosition
                    }
                }
                Unit
            }
            8 -> {
                val player = fragment.binding.videoPlayer
                if (player != null) {
                    if (!fragment.binding.hasVideo!!) {
                        // A negative player duration is reduced to -1, which hides the time view
                        // instead of showing a wrong length.
                        val duration = if (player.duration < 0) -1 else player.duration.toInt()
                        if (duration == -1) {
                            fragment.binding.mapContent.poiSheet.timeView.visibility = View.INVISIBLE
                        } else {
                            // Worked example: a duration of 125400 ms gives d = 125, shown as
                            // "2:05". A position of 61000 ms gives p = 61, shown as "1:01". The
                            // elapsed time goes to setTitle and the total to setCode.
                            val d = duration / 1000
                            val time = "${d / 60}:${String.format("%02d", d % 60)}"
                            val p = player.currentPosition.toInt() / 1000
                            val ptime = "${p / 60}:${String.format("%02d", p % 60)}"
                            fragment.binding.setTitle(ptime)
                            fragment.binding.mapContent.poiSheet.timeView.visibility = View.VISIBLE
                            fragment.binding.setCode(time)
                            val slider = fragment.binding.mapContent.poiSheet.audioSlider
                            slider.valueFrom = 0f
                            val max = d.toFloat()
                            // The slider maximum moves only when it is above 0. A clip under one
                            // second keeps the previous maximum, because a slider needs valueFrom
                            // below valueTo.
                            if (max > slider.valueFrom) {
                                slider.valueTo = max
                            }
                            slider.value = p.toFloat()
                        }
                    }
                    // Refreshes the playback time again after a second
                    AppUtils.runOnMainDelayed(MapDeferredAction(fragment, 9), 1000)
                }
                Unit
            }
            9 -> {
                // Mode 9 only posts mode 8 onto the main thread, which closes the once-a-second
                // refresh loop.
                AppUtils.runOnMain(MapDeferredAction(fragment, 8))
                Unit
            }
            10 -> {
                val player = fragment.binding.videoPlayer
                // Pauses only a player that is set to play, and clears the scrolling flag in the
                // same step.
                if (player != null && player.playWhenReady) {
                    fragment.binding.setScrolling(false)
                    player.playWhenReady = false
                }
                Unit
            }
            11 -> {
                // prevZoom is applied as a rotation value. Everything below runs only while the
                // map has a camera position.
                val rotation = fragment.prevZoom
                if (fragment.binding.googleMap?.cameraPosition != null) {
                    fragment.binding.googleMap?.cameraPosition
                    // In the dirty state: when ready, the overlay is redrawn at the selected
                    // marker, otherwise the selected marker is rotated. The start marker is
                    // rotated there only once MapConfig.isMapLoaded is set. Outside the dirty
                    // state, only the start marker rotates.
                    if (fragment.binding.isDirty!!) {
                        if (fragment.binding.isReady!!) {
                            fragment.binding.googleMap?.let {
                                it.showTileOverlay(fragment.selectedMarker?.position, rotation)
                            }
                        } else
                            fragment.selectedMarker?.rotation = rotation
                        if (MapConfig.isMapLoaded)
                            fragment.startMarker?.rotation = rotation
                    } else fragment.startMarker?.rotation = rotation
                }
                Unit
            }
            12 -> {
                fragment.optionsMenu?.findItem(R.id.menu_custom_action_view)?.apply {
                    isEnabled = false
                    ObjectAnimator.ofInt(icon, "alpha", 0).run {
                        interpolator = FastOutSlowInInterpolator()
                        start()
                    }
                }
                Unit
            }


            else -> {
                fragment.binding
                fragment.binding
                fragment.binding
                fragment.userPos.toString()
                // The route check and the location refresh run only in the dirty state.
                if (fragment.binding.isDirty!!) {
                    fragment.userPos
                    val direction = fragment.markerList
                    // Whether the user is farther than 5 from the nearest route segment
                    var isOffRoute = false
                    // An empty marker list, or a null segment index from nearestSegment, leaves
                    // isOffRoute false.
                    if (direction.size != 0) {
                        if (MuseumUiUtil.instance == null) {
                            MuseumUiUtil.instance = MuseumUiUtil(0)
                        }
                        val segIdx = MuseumUiUtil.nearestSegment(direction, fragment.binding.zoomLevel!!)
                        if (segIdx != null) {
                            val index = segIdx.toInt()
                            val floorPoints = ArrayList<LatLng>()
                            for (path in direction) {
                                if (path.floor_number == fragment.binding.zoomLevel) {
                                    floorPoints.add(path.latLng)
                                }
                            }
                            if (MuseumUiUtil.instance == null) {
                                MuseumUiUtil.instance = MuseumUiUtil(0)
                            }
                            // googleMap is asserted non-null here, so this branch needs the map
                            // attached.
                            val nearest = MuseumUiUtil.instance!!.nearestPointOnSegment(
                                index,
                                direction,
                                fragment.binding.googleMap!!
                            )
                            if (GlobalDataUtil.instance == null) {
                                GlobalDataUtil.instance = GlobalDataUtil()
                            }
                            // The user's position must already be published, or the assertion
                            // throws.
                            val pos = GlobalDataUtil.instance!!.userLatLngData.value!!
                            if (direction.size != 0) {
                                // The segment runs from the entry at index to the one after it, so
                                // index must be below size - 1.
                                val segStart = direction[index].latLng
                                val segEnd = direction[index + 1].latLng
                                // Distances from SphericalUtil are in metres. A projected point
                                // 7.2 m away means off route. Without a projected point, the
                                // nearer endpoint decides: endpoints at 4 m and 12 m give 4, so
                                // the user is on the route.
                                isOffRoute = if (nearest != null) {
                                    com.google.maps.android.SphericalUtil.computeDistanceBetween(pos, nearest) > 5.0
                                } else {
                                    minOf(
                                        com.google.maps.android.SphericalUtil.computeDistanceBetween(pos, segStart),
                                        com.google.maps.android.SphericalUtil.computeDistanceBetween(pos, segEnd)
                                    ) > 5.0
                                }
                            }
                        }
                    }
                    val func = fragment.locationListener
                    // isRecreated latches so each off-route stretch schedules locationListener
                    // only once, three seconds later. When the user returns to the route, the flag
                    // is reset and the pending callback is removed from the first misc handler.
                    if (isOffRoute) {
                        if (!fragment.isRecreated) {
                            fragment.isRecreated = true
                            AppUtils.runOnMiscAfter3s(func)
                        }
                    } else if (fragment.isRecreated) {
                        fragment.isRecreated = false
                        ThreadConfig.miscHandler!![0].removeCallbacks(func)
                    }
                    // Location and navigation hint are refreshed on every dirty-state run, whether
                    // or not the user is off route.
                    fragment.updateCurrentLocation()
                    fragment.updateNavigationHint()
                }
                if (fragment.binding.isScrolling!!) {
                    AppUtils.runOnMain(MapDeferredAction(fragment, 7))
                }
                Unit
            }
        }
    }

}
