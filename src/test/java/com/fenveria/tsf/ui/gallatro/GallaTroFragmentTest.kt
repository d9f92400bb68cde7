/*
 * Tests the AR guide flow from the guide home's AR shortcut to ArGuiderFragment, using the
 * MainActivity that GuideStart opens. pickFirstGuide clicks through the home's banner list, the
 * first row of GallaTroFragment's list and a confirm dialog, storing the activity in main for
 * arPage and the tests. The tests check the AR view's world and JavaScript calls, the downloaded
 * content and wtc files, the snapshot written and shared, the camera permission request, and a
 * download that goes on past a pattern without content. close shuts the guide down and clears
 * CacheViewModel.cache, which keeps data across tests.
 */
package com.fenveria.tsf.ui.gallatro

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.ui.CacheViewModel
import app.ui.ItemViewHolder
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.settle
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import com.fenveria.tsf.wikitude_ar.util.SampleData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The guide home's AR shortcut: the museum's AR guides, the AR page of the one picked, and its snapshot. */
@RunWith(RobolectricTestRunner::class)
class GallaTroFragmentTest {
    /**
     * JUnit creates a fresh instance per test, so each test opens and closes its own GuideStart.
     */
    private val guide = GuideStart()

    @After fun close() {
        guide.close()
        // The cache is static; clearing it makes each test load its guides afresh.
        CacheViewModel.cache.clear()
    }

    /**
     * Advances the main looper by one second, so posts delayed within that second run too, not
     * only those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Set by pickFirstGuide or directly by a test before arPage reads it.
     */
    private lateinit var main: MainActivity

    /** From the guide home's AR shortcut, picks the museum's first AR guide and confirms its description. */
    private fun pickFirstGuide() {
        main = guide.openMain()
        // The museum chosen here is the one whose banners include the ar shortcut.
        main.findViewById<View>(R.id.tab_nmnst_1)!!.performClick()
        val home = main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
        // banners may still be null before the load, hence the safe call compared with true.
        settle { home.binding.banners?.contains("ar") == true }
        val shortcuts = home.binding.listView
        val at = home.binding.banners.indexOf("ar")
        // A row only has a view holder once laid out, so the list is scrolled to it and idled
        // before findViewHolderForAdapterPosition.
        shortcuts.scrollToPosition(at)
        idle()
        shortcuts.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        idle()
        val list = main.navHostFragment.childFragmentManager.primaryNavigationFragment as GallaTroFragment
        // Waits for the guides list to finish loading before tapping its first row.
        settle { list.binding.loading == false }
        idle()
        (list.binding.recyclerView.findViewHolderForAdapterPosition(0) as ItemViewHolder).binding.divider.performClick()
        idle()
        // Tapping the first guide raises a confirm dialog; its positive button opens the AR page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun arPage() = main.navHostFragment.childFragmentManager.primaryNavigationFragment as ArGuiderFragment

    @Test
    fun arShortcutOpensTheGuidesArPageWithItsContentAndASnapshotIsSavedAndShared() {
        // CAMERA and WRITE_EXTERNAL_STORAGE are granted before picking, so no permission prompt
        // stops the AR page; withoutTheCameraTheGuideAsksForItAndOpensOnceGranted leaves them out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pickFirstGuide()
        val ar = arPage()
        val view = ar.binding.architectView
        assertEquals("wikitude_models/ar_guider/index.html", view.worldUrl)
        // The content is saved in cacheDir under its file name on the server, and the AR world is
        // handed that path.
        val content = File(ar.requireContext().cacheDir, "971-content.png")
        // The message lists every JavaScript call made, for a readable failure.
        assertTrue(view.javascriptCalls.toString(), view.javascriptCalls.contains("World.callbackImage('${content.path}');"))
        val wtc = File(ar.requireContext().filesDir, "myWtc.wtc").path
        // Both downloads run in the background: the content into cacheDir and the wtc file copied
        // to filesDir, whose path ar.wtcPath must then hold.
        settle { content.exists() && ar.wtcPath == wtc }
        assertTrue(content.length() > 0)

        // The gallery's first new picture: Robolectric has no media provider, so its stream stands in.
        val picture = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val gallery = ByteArrayOutputStream()
        // With this registration, opening an output stream on the picture URI writes into gallery.
        shadowOf(main.contentResolver).registerOutputStream(picture, gallery)
        // Flushes pending binding changes so the menu view is bound before it is clicked.
        ar.binding.executePendingBindings()
        ar.binding.menuView.performClick()
        // Only the first byte is checked: any write that starts with 0xFF passes, and an empty
        // stream gives null and fails.
        assertEquals(0xFF.toByte(), gallery.toByteArray().firstOrNull())
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, and the saved picture's URI travels in that inner
        // intent as EXTRA_STREAM.
        assertEquals(picture, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun withoutTheCameraTheGuideAsksForItAndOpensOnceGranted() {
        // No permissions are granted here, so opening the guide must request them.
        pickFirstGuide()
        val asked = shadowOf(main).lastRequestedPermission
        // Only CAMERA is asked for; storage is not part of this request.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Granting on the application does not resume the flow by itself, so the result is
        // delivered by hand with the request's own code and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // After the grant, the AR page loads the same world as when the camera was allowed from
        // the start.
        assertEquals("wikitude_models/ar_guider/index.html", arPage().binding.architectView.worldUrl)
    }

    @Test
    fun aPatternWithoutContentDoesNotStopTheNextPatternsDownload() {
        main = guide.openMain()
        // The backend's base URL comes from a system property; both file paths below are built on
        // it.
        val backend = System.getProperty("backend.url")
        // next points at a content file on the backend; the pattern placed before it has a type
        // but no path, the case under test.
        val next = ArPattern().apply { ar_content_type = "image"; ar_content_path = backend + "files/ar/971-content.png" }
        val info = GallaTroInfo().apply { ar_patterns = arrayListOf(ArPattern().apply { ar_content_type = "image" }, next) }
        // Setting CacheViewModel.liveData directly hands the AR page this GallaTro, with its wtc
        // path and the one info holding both patterns.
        CacheViewModel.liveData.value = GallaTro().apply { wtc = backend + "files/ar/wtc-nmns.png"; ar_pattern = arrayListOf(info) }
        // Navigates straight to the AR camera page with the sample data and the guide info,
        // skipping the home and list pages.
        main.currentNavController.navigate(R.id.arCameraFragment, Bundle().apply {
            putSerializable("sampleData", SampleData("AR guide", "ar_guider/index.html"))
            putParcelable("ar guide data", info)
        })
        idle()
        val content = File(arPage().requireContext().cacheDir, "971-content.png")
        // The second pattern's file appears only if the download went on past the first pattern's
        // missing path.
        settle { content.exists() }
        assertTrue(content.length() > 0)
    }
}
