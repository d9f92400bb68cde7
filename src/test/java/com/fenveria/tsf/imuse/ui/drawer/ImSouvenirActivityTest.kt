/*
 * Starts the souvenir page for a museum zone, first reading Backend.server and starting Firebase.
 * Before the page starts, a floor list parsed from a JSON file is put into the shared
 * ImuseumViewModel, as the hub's map would have done. With zone "nmns" the gift's HTML text and
 * both buttons appear, and the left button opens maps at the gift's place. With zone "nmmst" an
 * alert appears, and dismissing it finishes the page.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.view.View
import app.db.ConverterHolder
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseumViewModel
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** A museum's souvenir page, started as the hub's "gift" shortcut starts it. */
@RunWith(RobolectricTestRunner::class)
class ImSouvenirActivityTest {
    private fun start(zone: String): ImSouvenirActivity {
        // Only the access matters: its value is discarded, so Backend's setup runs before the page
        // asks for anything.
        Backend.server
        startFirebase()
        // The hub's map has loaded the museum's floors into the shared view model.
        ConverterHolder.viewModelFactory().create(ImuseumViewModel::class.java).floorsData.value =
            Gson().fromJson(File("stubs/data/get_floor.json").readText(), Array<Floor>::class.java).toList()
        // The zone, the House's third argument, selects the museum whose gifts the page asks for.
        val intent = Intent(RuntimeEnvironment.getApplication(), ImSouvenirActivity::class.java)
            .putExtra("key_house_type", House("Museum", "館", zone, null))
        return Robolectric.buildActivity(ImSouvenirActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheMuseumsGiftAndItsPlaceOpensInMaps() {
        val page = start("nmns")
        // The left button turns visible once the gift data has arrived, so the page is waited on
        // through it.
        settle { page.binding.leftButton.visibility == View.VISIBLE }
        assertTrue(shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data.contains("Given for three stamps"))
        assertEquals(View.VISIBLE, page.binding.rightButton.visibility)
        // Flushing pending bindings puts the bound gift data in place before the tap reads it.
        page.binding.executePendingBindings()
        page.binding.leftButton.performClick()
        val maps = shadowOf(page).nextStartedActivity
        // The URI doubles as the failure message, so a wrong query string is shown as it was.
        assertTrue(maps.data.toString(), maps.data.toString().endsWith("q=Dinosaur hall"))
    }

    @Test
    fun museumWithoutGiftsSaysSoAndClosesOnDismiss() {
        val page = start("nmmst")
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // Idling lets the dismiss listener run and finish the page before isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
