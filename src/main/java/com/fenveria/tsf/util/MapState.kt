package com.fenveria.tsf.util

import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon

/**
 * What the map shows of the current selection: its markers with their infos, the zone polygon,
 * and whether markers are shown. AppUtils.setMarkersVisible(false) drops them all from the map.
 */
object MapState {
    @JvmField val markers = ArrayList<Marker>()
    @JvmField val markerInfos = ArrayList<Any?>()
    @JvmField var polygon: Polygon? = null
    @JvmField var markersVisible = true
    @JvmField val liveDataLazy = lazy { MediatorLiveData<Any?>() }
}
