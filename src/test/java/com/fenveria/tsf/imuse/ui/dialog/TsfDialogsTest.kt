/*
 * Opens MainActivity through GuideStart, navigates its current nav controller to a dialog
 * destination with arguments, and inspects the single dialog fragment that results under the nav
 * host. Links are checked through the shadow's queue of started activities. The maintenance case
 * briefly installs a SecurityManager so that the app's exit call throws instead of stopping the
 * JVM. After each test the guide is closed.
 */
package com.fenveria.tsf.imuse.ui.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The event's countdown, info and maintenance dialogs, opened on the guide screen's home graph by their ids. */
@RunWith(RobolectricTestRunner::class)
class TsfDialogsTest {
    private val guide = GuideStart()
    private lateinit var main: MainActivity

    @After
    fun close() = guide.close()

    /**
     * The pairs become the dialog's argument bundle; single() fails the test if the dialog is
     * missing or shown twice.
     */
    private fun <T : DialogFragment> open(id: Int, type: Class<T>, vararg args: Pair<String, Any?>): View {
        main = guide.openMain()
        main.currentNavController.navigate(id, bundleOf(*args))
        // Navigation commits its fragment transaction on the main looper, so the fragment only
        // exists after idling.
        shadowOf(Looper.getMainLooper()).idle()
        return host().childFragmentManager.fragments.filterIsInstance(type).single().requireView()
    }

    private fun host() = main.supportFragmentManager.findFragmentByTag("navigation#0") as NavHostFragment
    /**
     * nextStartedActivity removes each intent it returns, so this drains the queue up to the first
     * null and keeps the newest; it throws if nothing was started.
     */
    private fun lastStarted(): Intent = generateSequence { shadowOf(main).nextStartedActivity }.last()

    @Test
    fun countdownCountsTheMonthsToTheStartOpensTheStartUrlAndCloses() {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The 75L keeps the sum in Long: as Int, 75 × 24 × 3600 × 1000 = 6,480,000,000 would
        // overflow. Seventy-five days ahead is two whole months plus about two weeks, hence the
        // expected "02".
        val start = day.format(Date(System.currentTimeMillis() + 75L * 24 * 3600 * 1000))
        val view = open(R.id.tsfCountdownDialog, TsfCountdownDialog::class.java, "title" to "Festival",
            "startTime" to start, "endTime" to start, "startUrlTitle" to "Programme", "startUrl" to "https://event.example/programme")
        // The month field is filled after the view exists, so the check waits until it has text.
        settle { view.findViewById<TextView>(R.id.tv_month)!!.text.isNotEmpty() }
        assertEquals("02", view.findViewById<TextView>(R.id.tv_month)!!.text.toString())
        view.findViewById<View>(R.id.tv_start_url_title)!!.performClick()
        assertEquals("https://event.example/programme", lastStarted().dataString)
        view.findViewById<View>(R.id.btn_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing pops the dialog and returns to the home destination it was opened over.
        assertEquals(R.id.homeFragment, main.currentNavController.currentDestination!!.id)
    }

    @Test
    fun infoLinkOpensItsPageInTheWebDialog() {
        val view = open(R.id.tsfInfoDialog, TsfInfoDialog::class.java, "title" to "Ended", "url" to "https://event.example/ended")
        view.findViewById<View>(R.id.tv_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webviewDialog, main.currentNavController.currentDestination!!.id)
        // The web dialog's root view is the WebView itself, so the shadow reports the URL it was
        // told to load.
        val page = host().childFragmentManager.fragments.filterIsInstance<WebViewDialog>().single().requireView() as WebView
        assertEquals("https://event.example/ended", shadowOf(page).lastLoadedUrl)
    }

    /** Its button ends the app: home screen, activity finished, then exit (refused here, or the test JVM would end). */
    @Test
    fun maintenanceOkLeavesForTheHomeScreenAndFinishes() {
        val view = open(R.id.maintenanceDialog, MaintenanceDialog::class.java)
        // checkPermission is emptied so that installing the manager and ordinary calls pass; only
        // checkExit refuses, turning the exit into a SecurityException out of performClick.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { view.findViewById<View>(R.id.tv_ok)!!.performClick() }
        } finally {
            // Restoring null in finally keeps later tests in this JVM free of the manager even if
            // the click did not throw.
            System.setSecurityManager(null)
        }
        assertTrue(lastStarted().hasCategory(Intent.CATEGORY_HOME))
        assertTrue(main.isFinishing)
    }
}
