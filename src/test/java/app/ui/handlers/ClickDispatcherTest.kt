package app.ui.handlers

import android.content.Intent
import android.view.View
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.houseinfo.HouseInfoFragment
import com.fenveria.tsf.ui.quickguide.onMain
import com.fenveria.tsf.ui.quickguide.page
import com.fenveria.tsf.ui.quickguide.tick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A house page's directions and phone buttons hand over to the maps and dialer apps. */
@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    @Test
    fun housePageOpensDirectionsOnTheWebMapAndDialsItsNumber() = onMain { main ->
        main.findViewById<View>(R.id.tab_nmnst)!!.performClick()
        tick { true }
        val house = page(main) as HouseInfoFragment
        tick { house.binding.houseInfo != null }
        house.binding.addressButton.performClick()
        // No maps app on this device: the web map searches the address.
        val directions = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("http://maps.google.com/maps?q=" + house.binding.houseInfo!!.getAddr(), directions.dataString)
        house.binding.phoneButton.performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:03-0000-0004", dial.dataString)
    }
}
