package app.map

import com.google.android.gms.maps.model.Polyline

/**
 * Takes one route line off the map; posted to the main thread, which the map requires. Every
 * [kind] does the same.
 */
class PolylineRemover(val polyline: Polyline, val kind: Int) : Runnable {

    override fun run() {
        polyline.remove()
    }
}
