/*
 * Creates or moves the orange arrow marker on one of two map fragments and turns it toward the
 * next route point, or, for any other typeId, runs a regex search. typeId 1 expects a MapFragment
 * and typeId 0 an ImGoogleMapFragment, each with a LatLng payload. The marker is added once and
 * afterwards only repositioned. Other typeIds expect a Regex target and a CharSequence payload and
 * return the match, while the map cases return Unit.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.MuseumUiUtil

class MarkerUpdateTask(val target: Any?, val payload: Any?, val index: Int, val typeId: Int) : Function0<Any?> {
    override fun invoke()  : Any? {
        when (typeId) {
            1 -> {
                val fragment = target as MapFragment
                val latLng = payload as LatLng
                if (fragment.selectedMarker == null) {
                    fragment.binding.googleMap?.apply {
                        val markerOptions = MarkerOptions()
                        markerOptions.icon(
                            MuseumUiUtil.getBitmapDescriptor(
                                R.drawable.arrow_orange
                            )
                        )
                        markerOptions.flat(true)
                        // Flat, with a centered anchor, the arrow lies on the map and rotates
                        // about the exact LatLng.
                        markerOptions.anchor(0.5f, 0.5f)
                        markerOptions.position(latLng)
                        fragment.selectedMarker = this.addMarker(markerOptions)
                    }
                }
                else {
                    fragment.selectedMarker?.position = latLng
                }
                fragment.apply {
                    if (this.markerList.isEmpty()) { return Unit }
                    // Heading runs from markerList[index] to markerList[index + 1], so index must
                    // be below the list's last position. computeHeading gives degrees clockwise
                    // from north, for example 90 for a point due east.
                    this.heading = com.google.maps.android.SphericalUtil.computeHeading(this.markerList[index].latLng!!, this.markerList[index + 1].latLng!!).toFloat()
                    // With isReady off, the rotation comes from prevZoom instead.
                    this.selectedMarker?.rotation = if(this.binding.isReady!!) this.heading else this.prevZoom!!
                }
                return Unit
            }
            0 -> {
                val fragment = target as ImGoogleMapFragment
                val latLng = payload as LatLng
                if (fragment.selectedMarker == null) {
                    fragment.binding.googleMap?.apply {
                        val markerOptions = MarkerOptions()
                        markerOptions.icon(
                            MuseumUiUtil.getBitmapDescriptor(
                                R.drawable.arrow_orange
                            )
                        )
                        markerOptions.flat(true)
                        markerOptions.anchor(0.5f, 0.5f)
                        markerOptions.position(latLng)
                        fragment.selectedMarker = this.addMarker(markerOptions)
                    }
                }
                else {
                    fragment.selectedMarker?.position = latLng
                }
                fragment.apply {
                    // An empty markerList leaves the marker placed but not rotated.
                    if (this.markerList.isEmpty()) { return Unit }
                    this.bearing = com.google.maps.android.SphericalUtil.computeHeading(this.markerList[index].latLng!!, this.markerList[index + 1].latLng!!).toFloat()
                    this.selectedMarker?.rotation = if(this.binding.nightMode!!) this.bearing else this.zoomLevel
                }
                return Unit
            }
            else -> {
                // find starts searching at index and returns null when nothing matches from there
                // on.
                return (target as Regex).find(payload as CharSequence, index)
            }
        }
    }
}
