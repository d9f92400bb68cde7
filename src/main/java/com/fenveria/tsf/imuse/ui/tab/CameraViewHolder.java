/*
 * Row holder for the floor list whose updateCamera reads the owning adapter's map fragment and
 * moves that fragment's GoogleMap camera to a position taken from a Kotlin Triple.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.databinding.ClickBinding;

import kotlin.Triple;

public final class CameraViewHolder extends RecyclerView.ViewHolder {
    public final FloorAdapter parent;
    public final ClickBinding binding;

    public CameraViewHolder(FloorAdapter parent, ClickBinding binding) {
        super(binding.getRoot());
        this.parent = parent;
        this.binding = binding;
    }

    /**
     * Moves the map camera to the target, zoom and bearing of the given triple.
     * The fragment's zoom level is used when it is set.
     */
    public final void updateCamera(Triple camera) {
        // A null triple leaves the camera where it is.
        if (camera != null) {
            ImGoogleMapFragment fragment = this.parent.getFragment();
            // The casts need a LatLng first and Numbers second and third, and any other types
            // throw ClassCastException.
            LatLng target = (LatLng) camera.getFirst();
            float zoom = fragment.getZoomLevel();
            // A fragment zoom of exactly 0 counts as unset. For example, zoom 0 with a triple of
            // (target, 17.5, 90) moves to zoom 17.5 and bearing 90.
            if (zoom == 0.0F) {
                zoom = (float) ((Number) camera.getSecond()).doubleValue();
            }
            float bearing = (float) ((Number) camera.getThird()).doubleValue();
            GoogleMap googleMap = fragment.getBinding().getGoogleMap();
            // If the map is not available yet, the move is dropped, not queued.
            if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target)
                        .bearing(bearing).zoom(zoom).build()));
            }
        }
    }
}
