/*
 * Handles camera, tap and marker events for the map in an ImGoogleMapFragment. Camera callbacks
 * keep fragment.accuracy equal to the zoom level, and user gestures switch off tracking and night
 * mode. A tap first updates the panels unless a route is pinned. When MapConfig.isNavigating is
 * set, the tap drops a point and redraws a polygon through every collected point, copying the
 * coordinates to the clipboard as code. When useFixedLocation is set, the tap becomes the shared
 * location and hasFix records whether it lies inside a zone outline. A marker tap looks up its POI
 * and shows either an event picker or the detail directly.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.postEvents

/**
 * A single instance is meant to be registered as all four listener types on the same GoogleMap.
 */
class MapInteractionListener(val fragment: ImGoogleMapFragment) :
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener {

    override fun onCameraMove() {
        // Keeps the zoom level in fragment.accuracy. The !! throws if the binding holds no map.
        fragment.accuracy = fragment.binding.googleMap!!.cameraPosition.zoom
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures count here. Camera moves started by API or developer animations leave
        // tracking and night mode untouched.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            if (fragment.binding.isTracking!!) fragment.binding.setIsTracking(false)
            if (fragment.binding.nightMode!!) fragment.binding.setIsNightMode(false)
        }
    }

    override fun onMapClick(latLng: LatLng) {

        // Pinned mode (a route shown) only blocks toggling the panels. Point marking and fixed-location
        // handling below still run.
        if (!fragment.binding.isPinned!!) {
            // A tap while the detail is open collapses it to the summary. Otherwise the info bar
            // is shown exactly when isSaved is false.
            if (fragment.binding.isDetailShown!!) {
                fragment.binding.setIsDetailShown(false)
                fragment.binding.setIsSummaryShown(true)
            } else {
                setInfoBarVisible(fragment, !fragment.binding.isSaved!!)
            }
        }

        // Editing mode: mark points and outline a polygon
        if (MapConfig.isNavigating) {
            // Build marker
            MarkerOptions().apply {
                icon(MuseumUiUtil.drawableToDescriptor(R.drawable.circle))
                position(latLng)
                // A high zIndex keeps the points drawn above markers with the default zIndex of 0.
                zIndex(1000f)
            }.let {
                // Add marker on map
                // and get marker instance
                fragment.binding.googleMap?.addMarker(it)?.let { marker ->
                    // Save to list
                    MapConfig.pendingPoints.add(marker)
                    // The marker and its coordinate are added together, and only when addMarker
                    // returns a marker, so the two lists stay index-aligned.
                    MapConfig.pendingZones.add(latLng)
                }
            }

            // Check if there enough point to make polygon
            MapConfig.pendingZones.let {
                // A polygon needs at least three vertices, so one or two points draw nothing. Each
                // later tap redraws the polygon with all the points.
                if (it.size >= 3) {

                    // Build polygon
                    PolygonOptions().apply {
                        // 0x80FFA400 is larger than Int.MAX_VALUE and so is a Long literal that
                        // needs toInt(). 0x40F6A704 already fits in an Int.
                        strokeColor(0x80FFA400.toInt())
                        fillColor(0x40F6A704)
                        zIndex(1000f)


                        // Format the points as code
                        var mapParamsCode = ""
                        for (p in it) {
                            add(p)
                            // trimIndent strips the shared indent and the blank first and last
                            // lines. Each point therefore appends "add(LatLng(lat,lng))" followed
                            // by a newline.
                            mapParamsCode += """
                    add(LatLng(${p.latitude},${p.longitude}))
                    
                    """.trimIndent()
                        }

                        // Without a context, because the fragment is detached, nothing is copied
                        // or toasted, but the polygon is still drawn.
                        fragment.context?.let { context ->
                            // Put code in clipboard
                            val clipboardManager =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText("frame building", mapParamsCode)
                            clipboardManager.setPrimaryClip(clipData)

                            // Display toast
                            Toast.makeText(
                                context,
                                "Add \n${latLng.latitude},${latLng.longitude} \nto Clipboard!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }.let {
                        // Remove old polygon
                        MapConfig.zonePolygon?.let { polygon ->
                            polygon.remove()
                            // The old polygon is removed first so that only one outline is on the
                            // map at a time.
                            MapConfig.zonePolygon = null
                        }

                        // Add polygon on map
                        MapConfig.zonePolygon =
                            fragment.binding.googleMap?.addPolygon(it)
                    }
                }
            }
        }


        // coordinate mode
        if (MapConfig.useFixedLocation) {
            // The singleton is created on demand before its first use.
            if (ImGlobalDataUtil.instance == null)
                ImGlobalDataUtil.instance = ImGlobalDataUtil()
            ImGlobalDataUtil
                .instance!!
                .apply {
                    locationLiveData.value = latLng
                    // hasFix is true when the tapped point lies in outline A, B, C, D or F.
                    // Passing false makes PolyUtil treat the edges as rhumb lines instead of
                    // great-circle arcs.
                    hasFix = locationLiveData.value.let {
                        it != null && (
                            com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineA, false) ||
                                com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineB, false) ||
                                com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineC, false) ||
                                com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineD, false) ||
                                com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineF, false)
                            )
                    }
                }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A marker that has no entry in extras is consumed without any other effect.
        val poi = fragment.binding.extras?.get(marker) ?: return true
        when {
            // With several events, postEvents lets the choice be made and MarkerInfoCallback kind
            // 0 handles the rest. With a single event, that event's detail is shown at once.
            poi.event.size > 0 -> {
                if (poi.event.size > 1) {
                    postEvents(
                        poi.event,
                        fragment.binding.eventInfo,
                        MarkerInfoCallback(fragment, poi, marker, 0)
                    )
                } else {
                    fragment.binding.setPoi(poi)
                    refreshSelectedMarkerIcon(fragment)
                    showEventDetail(fragment, poi.event[0])
                    updateMarkerIcon(fragment, poi, marker)
                    // The tapped marker is kept as endMarker, and the marker icons are refreshed
                    // first.
                    fragment.endMarker = marker
                }
            }
            else -> {
                // A POI without events goes through the same steps, but the detail is shown with a
                // null event.
                fragment.binding.setPoi(poi)
                refreshSelectedMarkerIcon(fragment)
                showEventDetail(fragment, null)
                updateMarkerIcon(fragment, poi, marker)
                fragment.endMarker = marker
            }
        }

        // Returning true consumes the click, so the map's default info window and camera centering
        // do not happen.
        return true
    }
}
