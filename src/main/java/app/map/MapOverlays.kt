/*
 * Adds two GoogleMap extensions and a global ready flag. One extension posts a CameraMoveAction to
 * the main thread after a delay, and the other attaches a fading tile overlay backed by
 * CachedTileProvider.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil

@JvmField
var ready = false

fun GoogleMap.showTileOverlay(
    pos: LatLng?,
    b: Float? = null,
    z: Float? = null,
    t: Int? = MuseumUiUtil.appContext().resources.getInteger(2131361795),
    d: Int? = 0,
    p: Boolean? = false
) {
    val cameraUpdate =
        CameraMoveAction(p, this, pos, t, b, z, null)

    // d must be non-null and defaults to 0. When t is omitted, its default is read from resources
    // on each call.
    AppUtils.runOnMainDelayed(cameraUpdate, d!!)

}

fun GoogleMap.addTileLayer(key: String?): TileOverlay? {
    // Returns null if the map returns no overlay; otherwise fade-in is enabled on the overlay.
    return addTileOverlay(TileOverlayOptions().tileProvider(CachedTileProvider(key)))
        ?.run {
            fadeIn = true
            return@run this
        }
}
