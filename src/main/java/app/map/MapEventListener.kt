/*
 * Turns Google Map camera, tap and marker-click callbacks into changes to the MapFragment's
 * binding state. Camera movement keeps markerScale equal to the current zoom, and a move the user
 * starts with a gesture switches off autoplay and the open state. Map taps toggle panel state.
 * When MapConfig flags are set, taps also collect points into a polygon whose coordinates are
 * copied to the clipboard, or are taken as the user's position. Marker clicks look up the marker's
 * POI and show its event detail.
 */
package app.map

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
import com.fenveria.tsf.imuse.ui.tab.MarkerInfoCallback
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.postEvents

class MapEventListener(val fragment: MapFragment) :
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraMoveStartedListener {


    override fun onCameraMove() {
        // Called on every camera frame. The assertion requires the map to be set before this
        // listener is registered.
        fragment.markerScale = fragment.binding.googleMap!!.cameraPosition.zoom
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures clear the flags; camera moves made by code leave them unchanged.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            if (fragment.binding.isScrolling!!) {
                fragment.binding.setAutoPlay(false)
            }
            if (fragment.binding.isReady!!) {
                fragment.binding.setOpen(false)
            }
        }
    }

    override fun onMapClick(it: LatLng) {
        // Outside the dirty state, an open panel switches to favorited and not searching.
        // Otherwise the panel is shown exactly when the screen is not busy.
        if (!fragment.binding.isDirty!!) {
            if (fragment.binding.isOpen!!) {
                fragment.binding.setSearching(false)
                fragment.binding.setFavorited(true)
            } else {
                fragment.setPanelVisible(!fragment.binding.isBusy!!)
            }
        }
        if (MapConfig.isNavigating) {
            // Collects the tapped points and copies them as code to the clipboard
            with(MarkerOptions()) {
                icon(MuseumUiUtil.drawableToDescriptor(R.drawable.ic_asdf))
                position(it)
                zIndex(1000f)
                // The marker and its point are stored together and only when addMarker returns
                // one, which keeps pendingPoints and pendingZones the same length.
                fragment.binding.googleMap?.addMarker(this)?.apply {
                    MapConfig.pendingPoints.add(this)
                    MapConfig.pendingZones.add(it)
                }
            }
            // A polygon needs at least three vertices. From the third tap on, it is rebuilt from
            // all collected points on each tap.
            if (MapConfig.pendingZones.size >= 3) {
                with(PolygonOptions()) {
                    var ks = ""
                    strokeColor(0x80FFA400.toInt())
                    fillColor(0x40F6A704)
                    zIndex(1000f)
                    MapConfig.pendingZones.forEach { point ->
                        add(point)
                        // Each vertex adds one add(LatLng(lat,lng)) line, so three taps give three
                        // lines of text.
                        ks += """
                    add(LatLng(${point.latitude},${point.longitude}))
                    
                    """.trimIndent()
                    }
                    fragment.context?.apply {
                        val clipboard: ClipboardManager =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("frame building", ks))
                        // The toast shows only the latest tap, while the clipboard holds every
                        // vertex.
                        Toast.makeText(
                            this,
                            "Add \n${it.latitude},${it.longitude} \nto Clipboard!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The earlier polygon is removed first, so at most one zone polygon is on the
                    // map.
                    MapConfig.zonePolygon?.let {
                        it.remove()
                        MapConfig.zonePolygon = null
                    }
                    MapConfig.zonePolygon =
                        fragment.binding.googleMap?.addPolygon(this)
                }
            }
        }

        if (MapConfig.useFixedLocation) {
            // The tapped point is taken as the user's position
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            // The tap is stored as the user's position first. The default house type is then
            // derived from the tap, and the indoor flag from isInAnyRegion().
            GlobalDataUtil.instance!!.userLatLngData.value = it
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            GlobalDataUtil.instance!!.defaultHouseType = MuseumUiUtil.houseTypeAt(it)
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            GlobalDataUtil.instance!!.isInIndoorArea = MuseumUiUtil.isInAnyRegion()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers missing from poiIndex are ignored. Returning true always consumes the click, so
        // the map's default info window and camera move never run.
        fragment.binding.poiIndex?.get(marker)?.let { poi ->
            if (poi.event.isNotEmpty()) {
                // Several events go through postEvents with a mode-1 MarkerInfoCallback. A single
                // event is shown directly, and a POI without events shows the detail with null.
                if (poi.event.size > 1) {
                    postEvents(poi.event, fragment.binding.eventInfo, MarkerInfoCallback(fragment, poi, marker, 1))
                } else {
                    fragment.binding.setSelectedPoi(poi)
                    fragment.refreshMarkerIcon()
                    fragment.showEventDetail(poi.event[0] as EventInfo)
                    fragment.updateMarkerInfoIcon(poi, marker)
                    // The clicked marker is kept as endMarker.
                    fragment.endMarker = marker
                }
            } else {
                fragment.binding.setSelectedPoi(poi)
                fragment.refreshMarkerIcon()
                fragment.showEventDetail(null)
                fragment.updateMarkerInfoIcon(poi, marker)
                fragment.endMarker = marker
            }
        }
        return true
    }
}
