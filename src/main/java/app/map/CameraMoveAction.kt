/*
 * Animates a map camera as a callable, taking any null target, bearing or zoom from the current
 * position and passing the wrapped callback along; the ready flag lets it run once until a reset
 * clears it.
 */
package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraMoveAction(
    val resetFlag: Boolean?, val map: GoogleMap,
    val target: LatLng?, val durationMs: Int?,
    val bearing: Float?, val zoom: Float?,
    val callback: GoogleMap.CancelableCallback?) : () -> Unit {

    override fun invoke() {
        // resetFlag and durationMs are asserted non-null, so a null in either throws on invoke.
        if(resetFlag!!)
            ready = false

        if (!ready){
            ready = true
            val builder = CameraPosition.Builder()
            builder.target(target ?: map.cameraPosition.target)
            builder.bearing(bearing ?: map.cameraPosition.bearing)
            builder.zoom(zoom ?: map.cameraPosition.zoom)

            val cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build())

            map.animateCamera(cameraUpdate, durationMs!!, AnimationCallbackWrapper(callback))
        }
    }
}
