package app.map

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseFilterBinding as FilterListItemBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Keeps the owning adapter and its binding; the item view is the binding's root.
 */
class FloorViewHolder(val adapter: FloorAdapter, val binding: FilterListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    // Moves the map camera to the target, zoom and bearing of the triple; null or no map moves nothing.
    fun updateCamera(camera: Triple<LatLng, Number, Number>?) {
        camera ?: return
        adapter.fragment.binding.googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
            .target(camera.first).zoom(camera.second.toFloat()).bearing(camera.third.toFloat()).build()))
    }
}
