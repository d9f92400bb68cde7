/*
 * Holds process-wide mutable state and map constants in one object that is initialized once, on
 * first access. ImuseHouseInfoViewModel reads useFixedLocation and autoRefresh on each location
 * update, and PushNotifier reads pushEnabled on each push, so assigning these fields changes
 * behaviour from the next event without notifying anyone. Pixel sizes and stroke patterns are
 * resolved once through MuseumUiUtil. House centers and zone outlines are fixed coordinate lists
 * held in mutable collections that every caller shares.
 */
package com.fenveria.tsf.util

import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import java.util.Locale

/**
 * Process-wide mutable state. Every initializer runs on first access to this object, so
 * AppGlobals.displayScale must be usable by then because the sizes and patterns read it.
 */
object MapConfig {
    var isTracking = false
    var isNavigating = false
    var isMapLoaded = false
    var useFixedLocation = false

    /**
     * Read once when MapConfig is first touched; a null AppUtils.prefs or an absent key both give
     * true, so pushes are shown unless something turns them off.
     */
    var pushEnabled = AppUtils.prefs?.getBoolean("key push enable", true) ?: true

    var autoRefresh = false
    var sampleMediaEnabled = false
    var defaultSwitchState = false
    @JvmField var language = Locale.getDefault().language

    /**
     * Dimensions are converted to pixels at initialization and kept in vals, so they keep the
     * values of the configuration active at that moment.
     */
    val markerSize = MuseumUiUtil.getDimensionPx(R.dimen.marker_size_icon)
    val routeWidth = MuseumUiUtil.getDimensionPx(R.dimen.five_dp)
    val tag: String by lazy { "MapConfig" }

    var zonePolygon: Polygon? = null

    /**
     * The Maps SDK repeats a pattern along the stroke, so this draws dot, gap, dot, gap and so on,
     * with gap lengths in pixels.
     */
    val dotDashPattern = listOf<PatternItem>(
        Dot(),
        Gap(
        MuseumUiUtil.getDimensionPx(R.dimen.gap_length)
    )
    )

    /**
     * One repeat is dot, gap, dash, gap, and both gaps use gap_length.
     */
    val dashDotLongPattern = listOf<PatternItem>(
        Dot(),
        Gap(
        MuseumUiUtil.getDimensionPx(R.dimen.gap_length)
    ),
        Dash(
        MuseumUiUtil.getDimensionPx(R.dimen.dash_length)
    ),
        Gap(
        MuseumUiUtil.getDimensionPx(R.dimen.gap_length)
    )
    )

    private val campusPosition = LatLng(23.51585, 120.8109108)
    /**
     * Each HouseType maps to a Triple whose first element is a LatLng. A type missing here gets
     * null from the map, and defaultHouseCenter is a triple of the same shape.
     */
    val houseCenters = hashMapOf(
        HouseType.NTSEC to Triple(LatLng(25.096278152264585, 121.51670224964617), 18.148382, 188.33177),
        HouseType.NMMST to Triple(LatLng(25.140558976014482, 121.7983539775014), 18.0, 179.72615),
        HouseType.NMNS to Triple(LatLng(24.15720376131994, 120.66667333245277), 16.755524, 237.3),
        HouseType.NMMBA to Triple(LatLng(22.046823864352, 120.69627486169338), 17.00394, 255.34021),
        HouseType.NSTM to Triple(LatLng(22.640271199045774, 120.3227698802748), 16.864372, 46.40707)
    )
    val defaultHouseCenter = Triple(LatLng(22.620485757023555, 120.27879832961005), 17.00394, 255.34021)
    /**
     * The vertices are in drawing order, so reordering them changes the outline of any shape built
     * from this list.
     */
    val campusOutline = arrayListOf(
        LatLng(22.955043991224002, 119.95408717542887),
        LatLng(25.051091956147896, 121.00198131054641),
        LatLng(25.411983229363003, 121.63532830774784),
        LatLng(25.062531672304328, 122.23333083093165),
        LatLng(21.772723107416823, 120.95047116279602),
        LatLng(21.782083168743398, 120.67790139466523),
        LatLng(22.35539125760296, 120.53169183433056),
        LatLng(22.517567930282127, 120.24621963500977)
    )

    /**
     * The zone outlines are mutable ArrayLists shared process-wide, so an add or remove made by
     * one caller is seen by every other caller.
     */
    val zoneOutlineA = arrayListOf(// zone A
        LatLng(25.09736998230805, 121.51641592383385),
        LatLng(25.096421463103965, 121.5155304595828),
        LatLng(25.094913351006884, 121.51683904230595),
        LatLng(25.095615033822178, 121.51787035167219),
        LatLng(25.096494332957917, 121.51731546968223)
    )

    val zoneOutlineB = arrayListOf(// zone B
        LatLng(25.140066673943476, 121.79948654025793),
        LatLng(25.141588494027577, 121.79945435374975),
        LatLng(25.141883507612565, 121.79944965988398),
        LatLng(25.14155176903549, 121.79709937423469),
        LatLng(25.141116835024885, 121.79639864712954),
        LatLng(25.139593491475345, 121.79611030966043),
        LatLng(25.139891545046204, 121.7967426404357),
        LatLng(25.140107952121873, 121.79713390767574),
        LatLng(25.139955890528125, 121.79779842495918),
        LatLng(25.139966210083376, 121.7986798658967),
        LatLng(25.139958622175197, 121.79926861077546)
    )

    val zoneOutlineC = arrayListOf(// zone C
        LatLng(24.154747854732026, 120.6666860729456),
        LatLng(24.15654298392093, 120.66320791840552),
        LatLng(24.1591570115628, 120.66534899175166),
        LatLng(24.1592619386475, 120.66932234913111),
        LatLng(24.15711290463025, 120.66918320953846),
        LatLng(24.156289379094897, 120.6682799756527)
    )

    val zoneOutlineD = arrayListOf(// zone D
        LatLng(22.048477719146593, 120.69708924740551),
        LatLng(22.04822880318451, 120.6954675167799),
        LatLng(22.04499782804552, 120.6965735927224),
        LatLng(22.04550002157982, 120.69806858897208)
    )

    val zoneOutlineE = arrayListOf(// zone E
        LatLng(22.620902, 120.2787),
        LatLng(22.620560, 120.278555),
        LatLng(22.620392, 120.278858),
        LatLng(22.620783, 120.279046)
    )

    val zoneOutlineF = arrayListOf(// zone F
        LatLng(22.638202888462587, 120.32070022076368),
        LatLng(22.63780710854641, 120.32276384532452),
        LatLng(22.639435090408305, 120.3228748217225),
        LatLng(22.63938434197783, 120.32394066452981),
        LatLng(22.64088265054943, 120.32388802617788),
        LatLng(22.64193566515507, 120.32328318804502),
        LatLng(22.642639320724175, 120.32296735793352),
        LatLng(22.64284849820181, 120.32119307667018),
        LatLng(22.64081117027629, 120.32096609473228)
    )

    /**
     * The factory is built on first access, and the same instance is returned after that.
     */
    val mEventViewModelFactory by lazy { EventViewModelFactory() }

    /**
     * These are plain ArrayLists without locking, shared by every caller of MapConfig.
     */
    val pendingPoints = ArrayList<Marker>()
    val pendingZones = ArrayList<LatLng>()
}
