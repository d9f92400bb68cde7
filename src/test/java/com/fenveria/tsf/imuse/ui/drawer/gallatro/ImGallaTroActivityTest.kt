/*
 * Tests the AR guide list and the AR screen it opens, under Robolectric. startList builds the list
 * as the hub does. pickFirstGuide taps the first card, confirms the dialog and returns the intent
 * the list started. The first test feeds that intent back to build ImArGuiderActivity. startAr
 * builds the AR screen straight from extras holding the given ArPattern objects, so the last three
 * tests check downloads, back handling and world messages without the list. The architect view's
 * javascriptCalls is read to see what the screen told the world page.
 */
package com.fenveria.tsf.imuse.ui.drawer.gallatro

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.os.Looper
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.wikitude_ar.util.SampleData
import gallatro.GallaTroViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File

/** A museum's AR guide list, started as the hub's "ar" shortcut starts it, and the AR screen it opens. */
@RunWith(RobolectricTestRunner::class)
class ImGallaTroActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Taps the museum's first guide and confirms its description; answers the AR screen's intent, if one was started. */
    private fun startList(): ImGallaTroActivity {
        Backend.server
        startFirebase()
        val intent = Intent(app, ImGallaTroActivity::class.java).putExtra("key_house_type", House("Museum", "館", "nmns", null))
        return Robolectric.buildActivity(ImGallaTroActivity::class.java, intent).setup().get()
    }

    /**
     * Both callers assert the result with !!, so each expects some activity to have been started.
     */
    private fun pickFirstGuide(): Intent? {
        val list = startList()
        settle { list.binding.itemList?.isNotEmpty() == true }
        // Advances the main looper clock by one second, so work posted with a delay after the
        // items arrive has run before the first holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        (list.binding.recyclerView.findViewHolderForAdapterPosition(0) as GallaTroViewHolder).binding.cardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Accepts the confirmation the card tap opened. Only after that is the list's started
        // intent read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the camera granted, this is the AR screen's intent. Without it, this is the
        // permission request that withoutTheCameraTheArScreenWaitsForPermission reads.
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun guideOpensTheArScreenWithItsContentAndASnapshotIsSavedAndShared() {
        // Granting both permissions first makes the guide start the AR screen rather than a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val started = pickFirstGuide()!!
        assertEquals(951, started.getParcelableExtra<GallaTroInfo>("arInfoData")!!.ag_id)
        val ar = Robolectric.buildActivity(ImArGuiderActivity::class.java, started).setup().get()
        val view = ar.binding.architectView
        assertEquals("wikitude_models/ar_guider/index.html", view.worldUrl)
        // The cache file takes the content URL's last path segment, as the download test below
        // also relies on.
        val content = File(ar.externalCacheDir, "971-content.png")
        // The world is handed the local path before the file exists. The settle that follows waits
        // for the download itself.
        assertTrue(view.javascriptCalls.toString(), view.javascriptCalls.contains("World.callbackImage('${content.path}');"))
        // The pattern's content and the target collection come down from the backend.
        settle { content.exists() && ar.viewModel.wtc == File(ar.filesDir, "myWtc.wtc").path }
        assertTrue(content.length() > 0)
        assertEquals(File(ar.filesDir, "myWtc.wtc").path, ar.viewModel.wtc)

        // The gallery's first new picture: Robolectric has no media provider, so its stream stands in.
        val picture = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val gallery = ByteArrayOutputStream()
        // Makes an openOutputStream on that URI write into this buffer, so the snapshot's bytes
        // can be read back.
        shadowOf(ar.contentResolver).registerOutputStream(picture, gallery)
        // Applies pending data bindings so the badge icon is bound before it is clicked.
        ar.binding.executePendingBindings()
        ar.binding.badgeViewIcon.performClick()
        // A first byte of 0xFF shows the snapshot reached the registered stream. An empty stream
        // would give null here and fail.
        assertEquals(0xFF.toByte(), gallery.toByteArray().firstOrNull())
        val share = shadowOf(ar).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent, whose stream must be the same gallery URI the
        // snapshot was written to.
        assertEquals(picture, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun unansweredListShowsTheEmptyNotice() = Backend.down {
        val list = startList()
        // Waits for the failed load to clear loadingFlag, then executes pending bindings so the
        // title reflects the final flags.
        settle { list.binding.loadingFlag == false }
        list.binding.executePendingBindings()
        assertEquals(true, list.binding.visibleFlag)
        assertEquals("No AR guide here yet", list.binding.titleView.text.toString())
    }

    @Test
    fun withoutTheCameraTheArScreenWaitsForPermission() {
        // Without the camera granted, the started intent is the runtime permission request, and
        // its names extra lists only the camera.
        val asked = pickFirstGuide()!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.toList())
    }

    /** The AR screen for a guide of these patterns (target image name, content type and path), as the list starts it. */
    private fun startAr(vararg patterns: ArPattern): ImArGuiderActivity {
        // Same extras the list sends: sample data naming the world page, a GallaTroInfo holding
        // the given patterns, and a wtc URL.
        val extras = Bundle().apply {
            putSerializable("sampleData", SampleData("AR guide", "ar_guider/index.html"))
            putParcelable("arInfoData", GallaTroInfo().apply { ar_patterns = arrayListOf(*patterns) })
            putString("wtc", "http://127.0.0.1:9/none.png")
        }
        return Robolectric.buildActivity(ImArGuiderActivity::class.java, Intent(app, ImArGuiderActivity::class.java).putExtras(extras)).setup().get()
    }

    /**
     * Text content needs no download. The target name is what a world message's targetId selects
     * by, so targetId b picks b.jpg.
     */
    private fun textPattern(target: String) = ArPattern().apply { ar_content_type = "text"; ar_content_path = "hello"; ar_characteristic2 = target }

    @Test
    fun aPatternWithoutContentDoesNotStopTheNextPatternsDownload() {
        Backend.server
        // Built from the backend.url property after Backend.server is read, so the path names a
        // file the backend serves.
        val next = ArPattern().apply { ar_content_type = "image"; ar_content_path = System.getProperty("backend.url") + "files/ar/971-content.png" }
        // The first pattern has a type but no path. The test passes only if the second pattern's
        // image still lands in the cache.
        val ar = startAr(ArPattern().apply { ar_content_type = "image" }, next)
        val content = File(ar.externalCacheDir, "971-content.png")
        settle { content.exists() }
        assertTrue(content.length() > 0)
    }

    @Test
    fun firstBackHidesTheCardPanelTheSecondReleasesTheWorld() {
        val ar = startAr(textPattern("a.jpg"))
        // The first back only clears cardEnabled and keeps the activity running. The second
        // finishes it and sends World.releaseAll().
        ar.onBackPressed()
        assertEquals(false, ar.binding.cardEnabled)
        assertTrue(!ar.isFinishing)
        ar.onBackPressed()
        assertTrue(ar.isFinishing)
        assertTrue(ar.binding.architectView.javascriptCalls.contains("World.releaseAll();"))
    }

    @Test
    fun targetTheWorldRecognizesSelectsItsPatternAndShowsItsAction() {
        val linked = textPattern("b.jpg").apply { ar_interactive_text = "More"; ar_interactive_url = "https://example.org/b" }
        val ar = startAr(textPattern("a.jpg"), linked)
        // Feeds the message as the world page would send it. targetId b matches the b.jpg pattern,
        // not a.jpg, so linked becomes current.
        ar.binding.architectView.sendJSONObject(JSONObject("""{"action":"showActionBtn","targetId":"b"}"""))
        // Runs any main-thread work the message posted, before the pattern and title are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(linked, ar.viewModel.currentPattern)
        assertEquals(true, ar.binding.titleEnabled)
        assertEquals("More", ar.binding.titleView.text.toString())
    }
}
