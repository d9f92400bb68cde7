/*
 * Moves the guiding marker to a new position, turns the map toward the heading from startPoint to
 * endPoint, and may open a dialog once the remaining distance is short. When kind is 0 it works on
 * an ImGoogleMapFragment, and any other kind works on a MapFragment. The steps are the same for
 * both except for the rotation field and the dialog helper. Distance and visibility come in as Ref
 * holders, so invoke reads whatever values the caller last stored in them.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.showDialog
import com.fenveria.tsf.util.showDialogWithContext
import kotlin.jvm.internal.Ref
import app.map.MapNavigationTask

/**
 * Implementing Function0 lets this object be passed as a no-argument callback, and invoke returns
 * Unit.
 */
class GuidingMarkerUpdateTask(
    val fragment: BaseFragment,
    val markerPosition: LatLng,
    val startPoint: LatLng,
    val endPoint: LatLng,
    val distance: Ref.DoubleRef,
    val visible: Ref.BooleanRef,
    val kind: Int
) : Function0<Any?> {
    override fun invoke() {
        when(kind){
            0->{
                (fragment as ImGoogleMapFragment).apply {
                    val currentMarker = selectedMarker
                    if (currentMarker == null) {
                        // The marker is added only once. If googleMap is null, selectedMarker
                        // stays null and the next call tries again.
                        selectedMarker = binding.googleMap?.addMarker(
                            MarkerOptions().apply {
                                icon(MuseumUiUtil.drawableToDescriptor(R.drawable.ic_guiding_icon))
                                anchor(0.5f, 0.5f)
                                position(markerPosition)
                            })
                    } else {
                        currentMarker.setPosition(markerPosition)
                    }
                    // computeHeading gives degrees clockwise from north in the range -180 to 180.
                    // For example, an endPoint due east of startPoint gives 90.
                    bearing =
                        (com.google.maps.android.SphericalUtil.computeHeading(startPoint, endPoint).toFloat())
                }
                // The dialog opens only when visible is true and 0 <= distance < 10. A distance of
                // 9.5 opens it, while 10.0 or -1 does not.
                if(distance.element.run { visible.element&&this<10 && this >=0 }){
                    showDialog(
                        6,
                        fragment.activity,
                        FragmentStepTask(fragment, 3),
                        null,
                        R.string.N_5_3_000
                    )
                }
            }
            else ->{
                (fragment as MapFragment).apply {
                    val currentMarker = selectedMarker
                    if (currentMarker == null) {
                        selectedMarker = binding.googleMap?.addMarker(
                            MarkerOptions().apply {
                                icon(MuseumUiUtil.drawableToDescriptor(R.drawable.ic_guiding_icon))
                                anchor(0.5f, 0.5f)
                                position(markerPosition)
                            })
                    } else {
                        currentMarker.setPosition(markerPosition)
                    }

                    heading =
                        (com.google.maps.android.SphericalUtil.computeHeading(startPoint, endPoint).toFloat())
                }
                // This uses the same distance window as kind 0 but a different dialog helper,
                // continuing with MapNavigationTask step 3.
                if(distance.element.run { visible.element&&this<10 && this >=0 }){
                    showDialogWithContext(
                        0,
                        null,
                        R.string.N_5_3_000,
                        MapNavigationTask(fragment, 3)
                    )
                }
            }
        }

    }

}
