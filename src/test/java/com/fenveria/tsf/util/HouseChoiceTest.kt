/*
 * Checks two ways GlobalDataUtil's current house is set. A fix passed through GlobalDataActions
 * picks the house whose zone outline holds it, with TSF for a point away from the museum. A house
 * chosen in the drawer becomes both houseType and houseTypeData.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.emnu.HouseType
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The house the visitor is in, from the zone outlines, and the house picked in the drawer. */
@RunWith(RobolectricTestRunner::class)
class HouseChoiceTest {

    @Test
    fun locationFixPicksTheHouseWhoseZoneHoldsIt() {
        // A fresh instance, so no house picked in another test carries over.
        GlobalDataUtil.instance = GlobalDataUtil()
        val onLocation = GlobalDataActions(GlobalDataUtil.instance!!, 2)
        onLocation.invoke(LatLng(24.1572, 120.6667))
        assertEquals(HouseType.NMNS, GlobalDataUtil.instance!!.defaultHouseType)
        onLocation.invoke(LatLng(23.5, 120.8))
        assertEquals(HouseType.TSF, GlobalDataUtil.instance!!.defaultHouseType)
    }

    @Test
    fun houseChosenInTheDrawerBecomesTheCurrentHouse() {
        // Cleared so getInstance builds a new instance.
        GlobalDataUtil.instance = null
        // As the drawer's house tabs do.
        GlobalDataUtil.getInstance().changeHouseType(HouseType.NMMBA)
        ShadowLooper.idleMainLooper()
        assertEquals(HouseType.NMMBA, GlobalDataUtil.getInstance().houseType)
        assertEquals(HouseType.NMMBA, GlobalDataUtil.getInstance().houseTypeData.value)
    }
}
