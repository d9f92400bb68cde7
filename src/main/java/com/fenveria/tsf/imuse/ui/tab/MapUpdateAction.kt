/*
 * Runs one of several map, marker, view-inflation and media-timer actions against an
 * ImGoogleMapFragment, chosen by actionIndex when invoke is called. As a Function0, each instance
 * can be handed to AppUtils' runOnMain and runOnMiscDelayed. Some actions post new instances of
 * this class: action 5 posts action 8 while tracking, and actions 6 and 9 hand off to each other
 * to refresh the playback timer once per second. Actions 1 to 4 return a freshly inflated binding,
 * and every other action returns Unit. All state lives on the fragment and its binding, whose
 * flags are read with !! and must be non-null.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.ThreadConfig
import app.databinding.ImageBinding
import app.databinding.ItemIconBinding
import app.databinding.ImPoiIconOfficialGuideBinding
import app.databinding.TitleIconBinding
import app.map.showTileOverlay

class MapUpdateAction(val fragment: ImGoogleMapFragment, val actionIndex: Int) :
    Function0<Any?> {

    override fun invoke(): Any {
        when (actionIndex) {
            // The start marker is shown only when eventCount equals selectedIndex and the route is
            // not pinned. Its visibility is written only when it differs from the current value.
            0 -> fragment.startMarker?.let { marker ->
                val shouldShow = fragment.binding.eventCount == fragment.binding.selectedIndex &&
                        !fragment.binding.isPinned!!
                if (marker.isVisible != shouldShow) marker.isVisible = shouldShow
            }

            // The layout is inflated without a parent and not attached, so the caller decides
            // where the returned binding's root view goes. Actions 2 to 4 follow the same pattern.
            1 -> return DataBindingUtil.inflate<ItemIconBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.item_icon, null, false
            )

            2 -> return DataBindingUtil.inflate<TitleIconBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.title_icon, null, false
            )

            3 -> return DataBindingUtil.inflate<ImageBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.image, null, false
            )

            4 -> return DataBindingUtil.inflate<ImPoiIconOfficialGuideBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.im_poi_icon_official_guide, null, false
            ).apply {
                // The colour string is bound, and executePendingBindings applies it at once
                // instead of on the next frame.
                setText(fragment.fragViewModel.house?.getColourString())
                executePendingBindings()
            }

            5 -> {
                fragment.dTag
                fragment.userPos.toString()

                if (fragment.binding.isPinned!!) {
                    fragment.userPos
                    val markers = fragment.markerList
                    // true when the current location is farther than 5.0 from the nearest route segment
                    val inRange = if (markers.size != 0) {
                        // The floor used for the lookup is eventCount. nearestSegmentIndex
                        // receives the markers, that floor and the current location value, and a
                        // null result makes the whole check false.
                        val floorNum = fragment.binding.eventCount!!
                        // ImGlobalDataUtil.instance is created here if it is still null, and the
                        // same guard repeats before each later read of it.
                        if (ImGlobalDataUtil.instance == null) ImGlobalDataUtil.instance = ImGlobalDataUtil()
                        val closest = kotlin.collections.RouteGeometry.nearestSegmentIndex(
                            markers,
                            floorNum,
                            ImGlobalDataUtil.instance!!.locationLiveData.value
                        )

                        if (closest != null) {
                            val latLngList = ArrayList<LatLng>()
                            for (marker in markers) {
                                if (marker.floor_number == fragment.binding.eventCount) {
                                    val latLng = marker.latLng
                                    latLngList.add(latLng)
                                }
                            }

                            val map = fragment.binding.googleMap!!
                            if (ImGlobalDataUtil.instance == null) ImGlobalDataUtil.instance = ImGlobalDataUtil()
                            // The closest index is passed on to find the point on that segment
                            // nearest the current location, and that result may be null.
                            val nextPoint = kotlin.collections.RouteGeometry.nearestPointOnSegment(
                                closest.toInt(),
                                markers,
                                map,
                                ImGlobalDataUtil.instance!!.locationLiveData.value
                            )

                            if (ImGlobalDataUtil.instance == null) ImGlobalDataUtil.instance = ImGlobalDataUtil()
                            val temp = ImGlobalDataUtil.instance!!.locationLiveData.value!!
                            if (markers.size != 0) {
                                // The segment endpoints are the markers at closest and closest +
                                // 1, so closest must be below markers.size - 1.
                                val clp = markers.get(closest.toInt()).latLng
                                val cln = markers.get(closest.toInt() + 1).latLng

                                if (nextPoint != null) {
                                    com.google.maps.android.SphericalUtil.computeDistanceBetween(temp, nextPoint) > 5.0
                                } else {
                                    // Without a projected point, the nearer endpoint counts. With
                                    // endpoints 3 m and 8 m away, the minimum is 3, which is not
                                    // above 5.0, so the result is false.
                                    minOf(
                                        com.google.maps.android.SphericalUtil.computeDistanceBetween(temp, clp),
                                        com.google.maps.android.SphericalUtil.computeDistanceBetween(temp, cln)
                                    ) > 5.0
                                }
                            } else false
                        } else false
                    } else false

                    val handler = fragment.eventBusListener
                    // isFirstLoad makes this a one-shot toggle. The first off-route reading
                    // schedules eventBusListener through runOnMiscAfter3s, and later off-route
                    // readings do nothing. A reading back on route clears the flag and removes
                    // that callback from miscThreadHandler[0].
                    if (inRange) {
                        if (!fragment.isFirstLoad) {
                            fragment.isFirstLoad = true
                            AppUtils.runOnMiscAfter3s(handler)
                        }
                    } else {
                        if (fragment.isFirstLoad) {
                            fragment.isFirstLoad = false
                            ThreadConfig.miscThreadHandler[0].removeCallbacks(handler)
                        }
                    }

                    // Both refreshes run on every pinned update, whatever the distance check gave.
                    refreshNearestPoint(fragment)

                    updateRouteGuidance(fragment)
                }

                // When isTracking is set, a new action 8 is posted through runOnMain.
                if (fragment.binding.isTracking!!) {
                    AppUtils.runOnMain(
                        MapUpdateAction(
                            fragment,
                            8
                        )
                    )
                }
            }

            6 -> {
                val player = fragment.binding.player
                if (player != null) {
                    if (!fragment.binding.isSeeking!!) {
                        // A negative duration maps to -1 and hides the timer. Otherwise the
                        // duration is cut to Int milliseconds.
                        val duration = if (player.duration < 0) -1 else player.duration.toInt()
                        if (duration == -1) {
                            fragment.binding.headerBinding.metroDetail.toolbar.timer.visibility = View.INVISIBLE
                        } else {
                            // Times are shown as minutes and zero-padded seconds. A duration of
                            // 125000 ms gives 125 s, so mm is 2, ss is 5 and the text is "2:05".
                            val mm = duration / 1000 / 60
                            val ss = duration / 1000 % 60
                            val total = mm.toString() + ":" + String.format("%02d", ss)
                            val mm2 = (player.currentPosition.toInt() / 1000) / 60
                            val ss2 = (player.currentPosition.toInt() / 1000) % 60
                            val current = mm2.toString() + ":" + String.format("%02d", ss2)
                            fragment.binding.setCurrentTime(current)
                            fragment.binding.headerBinding.metroDetail.toolbar.timer.visibility = View.VISIBLE
                            fragment.binding.setTotalTime(total)
                            val slider = fragment.binding.headerBinding.metroDetail.toolbar.timer
                            slider.valueFrom = 0f
                            // valueTo is raised only when the whole-second duration exceeds the
                            // valueFrom of 0. A duration under 1000 ms gives 0 and leaves valueTo
                            // as it was.
                            if ((duration / 1000).toFloat() > slider.valueFrom)
                                slider.valueTo = (duration / 1000).toFloat()
                            // The current position is truncated to whole seconds to match the
                            // slider's second-based range.
                            slider.value = (player.currentPosition.toInt() / 1000).toFloat()
                        }
                    }
                    // Action 9 is scheduled even while seeking, which keeps the one-second loop
                    // alive. The loop ends only once binding.player is null when action 6 runs.
                    AppUtils.runOnMiscDelayed(
                        MapUpdateAction(fragment, 9),
                        1000
                    )
                }
            }

            7 -> {
                // The anchor is the selected marker when pinned and the user position otherwise. A
                // null anchor skips the overlay.
                val pos = if (fragment.binding.isPinned!!) fragment.selectedMarker?.position
                else fragment.userPos
                pos?.let { position ->
                    val bearing = fragment.binding.googleMap?.cameraPosition?.bearing
                    fragment.binding.googleMap?.let { map ->
                        map.showTileOverlay(position, bearing, 20f, 1, p = true)
                    }
                }
            }

            8 -> {
                val pos = if (fragment.binding.isPinned!!) fragment.selectedMarker?.position
                else fragment.userPos
                pos?.let {
                    if (!fragment.binding.nightMode!!) {
                        fragment.binding.googleMap?.cameraPosition
                    }
                }
            }

            9 -> AppUtils.runOnMain(
                MapUpdateAction(
                    fragment,
                    6
                )
            )

            10 -> {
                val player = fragment.binding.player
                // The player is paused only if it is set to play, and isPlaying is cleared
                // alongside playWhenReady.
                if (player != null && player.playWhenReady) {
                    fragment.binding.setIsPlaying(false)
                    player.playWhenReady = false
                }
            }

            11 -> {
                val btn = fragment.binding.headerBinding.button
                // Actions 11 and 12 are a pair: here the button is disabled and faded toward alpha
                // 0, and action 12 enables it and fades it back to 255. ofInt with a single value
                // starts from the property's current value.
                btn.isEnabled = false
                ObjectAnimator.ofInt(btn, "alpha", 0).apply {
                    interpolator = FastOutSlowInInterpolator()
                    start()
                }
            }

            12 -> {
                val btn = fragment.binding.headerBinding.button
                btn.isEnabled = true
                ObjectAnimator.ofInt(btn, "alpha", 255).apply {
                    interpolator = FastOutSlowInInterpolator()
                    start()
                }
            }

            else -> {
                // Any actionIndex outside 0 to 12 lands here. It uses the zoomLevel value both as
                // the overlay argument and as marker rotation, and only once the map has a camera
                // position.
                val smooth = fragment.zoomLevel
                if (fragment.binding.googleMap?.cameraPosition != null) {
                    fragment.binding.googleMap?.cameraPosition
                    // When pinned, night mode draws a tile overlay at the selected marker instead
                    // of rotating it. In pinned mode the start marker rotates only once
                    // MapConfig.isMapLoaded is true, and when not pinned it always rotates.
                    if (fragment.binding.isPinned!!) {
                        if (fragment.binding.nightMode!!) {
                            fragment.binding.googleMap?.let { map ->
                                map.showTileOverlay(
                                    fragment.selectedMarker?.position,
                                    smooth,
                                    t = 50
                                )
                            }
                        } else {
                            fragment.selectedMarker?.rotation = smooth
                        }
                        if (MapConfig.isMapLoaded)
                            fragment.startMarker?.rotation = smooth
                    } else {
                        fragment.startMarker?.rotation = smooth
                    }
                }
            }
        }
        // Only actions 1 to 4 return early, and all others end here with Unit.
        return Unit
    }
}
