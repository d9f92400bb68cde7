/*
 * Receives EventInfo for a tapped marker and updates one of two map screens: kind 0 targets an
 * ImGoogleMapFragment, any other kind a MapFragment. Both branches run the same sequence. They put
 * the POI into the binding, refresh the marker icons, show the event detail, update the tapped
 * marker's icon, and store that marker as the end marker last.
 */
package com.fenveria.tsf.imuse.ui.tab;

import com.google.android.gms.maps.model.Marker;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.ui.customize.BaseFragment;
import com.fenveria.tsf.ui.map.MapFragment;
import com.fenveria.tsf.util.AppUtils;

import app.databinding.MapFragmentBinding;
import app.databinding.MapSheetBinding;
import app.map.MapFragmentExtKt;

public final class MarkerInfoCallback extends AppUtils {
    public final int kind;
    /**
     * Held as BaseFragment and cast per kind, so a kind that does not match the concrete fragment
     * type throws ClassCastException.
     */
    public final BaseFragment fragment;
    public final Poi poi;
    public final Marker marker;

    public MarkerInfoCallback(BaseFragment fragment, Poi poi, Marker marker, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.poi = poi;
        this.marker = marker;
    }

    @Override
    public final void onEvent(EventInfo info) {
        switch (kind) {
            case 0: {
                ImGoogleMapFragment fragment = (ImGoogleMapFragment) this.fragment;
                MapSheetBinding binding = fragment.getBinding();
                Poi poi = this.poi;
                // The POI goes into the binding before the icon refresh and detail display run.
                binding.setPoi(poi);
                ImGoogleMapFragmentExtKt.refreshSelectedMarkerIcon(fragment);
                ImGoogleMapFragmentExtKt.showEventDetail(fragment, info);
                Marker marker = this.marker;
                // endMarker is set only after updateMarkerIcon runs, so it still sees the
                // earlier value in that field.
                ImGoogleMapFragmentExtKt.updateMarkerIcon(fragment, poi, marker);
                fragment.setEndMarker(marker);
                return;
            }
            default: {
                MapFragment fragment = (MapFragment) this.fragment;
                MapFragmentBinding binding = fragment.getBinding();
                Poi poi = this.poi;
                binding.setSelectedPoi(poi);
                MapFragmentExtKt.refreshMarkerIcon(fragment);
                MapFragmentExtKt.showEventDetail(fragment, info);
                Marker marker = this.marker;
                MapFragmentExtKt.updateMarkerInfoIcon(fragment, poi, marker);
                // As in the kind 0 branch, the end marker is recorded only after the icon update.
                fragment.setEndMarker(marker);
                return;
            }
        }
    }
}
