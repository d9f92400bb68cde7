/*
 * Each time the map camera settles, this stores its zoom as accuracy and its centre as targetPos
 * on the fragment.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.google.android.gms.maps.GoogleMap

class GoogleMapIdleListener(val mapFragment: ImGoogleMapFragment): GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        val position = mapFragment.binding.googleMap!!.cameraPosition
        mapFragment.accuracy = position.zoom
        mapFragment.targetPos = position.target
    }

}
