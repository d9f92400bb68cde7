/*
 * Holds one position reading; only indoor is required, and every other field defaults to null.
 */
package com.fenveria.tsf.model

import com.google.android.gms.maps.model.LatLng

/**
 * disToPath is the only var, so it alone can change after construction; use copy() to vary the
 * other fields.
 */
data class PosInfo(val indoor: Boolean,
                   val userPos: LatLng? = null,
                   val floor: Int? = null,
                   val floorId: String? = null,
                   val floorC: Float? = null,
                   val indoorPos: LatLng? = null,
                   val indoorAcc: Float? = null,
                   val gpsPos: LatLng? = null,
                   val gpsAcc: Float? = null,
                   val bearing: Float? = null,
                   val pointOnPath: LatLng? = null,
                   var disToPath: Double? = null)
