/*
 * When the map camera settles, stores its zoom in the fragment's markerScale and its centre in
 * lastTapPos.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.fenveria.tsf.ui.map.MapFragment

class CameraIdleListener(val fragment: MapFragment) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {

        fragment.binding.googleMap!!.cameraPosition.let {
            fragment.markerScale = it.zoom
            fragment.lastTapPos = it.target
        }
    }
}
