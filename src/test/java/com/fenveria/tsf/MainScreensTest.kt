/*
 * Opens the guide screen through GuideStart and drives screens reached from its drawer, its nav
 * controller or a new intent, with the backend from Backend answering. Each test installs a fresh
 * in-memory Room database as AppDatabase.instance. Teardown closes the activities, then puts back
 * the app's database and resets the push flag, the preferences and the shared GlobalDataUtil
 * instance. Lists are read by laying the RecyclerView out at a fixed size so that its rows exist,
 * then reading each row's data binding. The tests cover news, the push inbox, a notification tap,
 * fence triggers, Google sign-in and logout, and the settings push switch.
 */
package com.fenveria.tsf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseDetail5Binding
import app.databinding.NewsListItemBinding
import app.databinding.PushItemBinding2
import app.home.HomeViewModel
import com.fenveria.tsf.model.News
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.ui.news.NewsListFragment
import com.fenveria.tsf.ui.push.PushDetailFragment
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.ui.setting.SettingFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GeofenceRepository
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.room.Room
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** Screens of the guide screen (MainActivity) reached from its drawer or by the navigate calls the code makes. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val guide = GuideStart()
    /**
     * The app's own database, kept so close() can put it back once the in-memory one is closed.
     */
    private val appDb = AppDatabase.instance
    private lateinit var db: AppDatabase

    /**
     * Reads Backend.server so the backend is up, then swaps in an in-memory database so that
     * pushes stored in one test do not reach the next.
     */
    @Before
    fun open() { Backend.server; db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build(); AppDatabase.instance = db }

    /** The activities, the database and the statics these screens set don't outlive the test. */
    @After
    fun close() {
        // The activities close first, so nothing still observing uses the database while it is
        // swapped back and closed.
        guide.close()
        idle()
        AppDatabase.instance = appDb
        db.close()
        // pushEnabled is process-wide and the settings test turns it off, so it is set back to
        // true here.
        MapConfig.pushEnabled = true
        AppUtils.prefs = null
        GlobalDataUtil.instance = null
    }

    private fun openMain() = guide.openMain()

    /**
     * Taps a drawer item and returns the fragment the nav host shows afterwards; the caller's cast
     * checks that it is the expected page.
     */
    private fun drawer(main: MainActivity, item: Int): Fragment {
        main.binding.navView.menu.performIdentifierAction(item, 0)
        idle()
        return main.navHostFragment.childFragmentManager.primaryNavigationFragment!!
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its rows, and
        // only the rows that fit that size are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return List(list.childCount) { list.getChildAt(it) }
    }

    @Test
    fun newsLetterListsTheServersNewsAndOpensOne() {
        val main = openMain()
        // A museum is chosen first; the home page then asks its zone index with the news.
        main.findViewById<View>(R.id.tab_sec)!!.performClick()
        // The list is opened only once the zone index holds news, so its rows have data to show.
        settle { HomeViewModel.zoneIndexData.value?.news?.isNotEmpty() == true }
        val list = drawer(main, R.id.news_letter) as NewsListFragment
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val first = rows(recycler)[0]
        // The server's news, newest first (one row fills the screen).
        assertEquals("Robot week", DataBindingUtil.getBinding<NewsListItemBinding>(first)!!.news!!.title)
        first.performClick()
        idle()
        assertEquals(R.id.nav_news_details, main.currentNavController.currentDestination!!.id)
        val detail = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!
        // The detail page receives the tapped item as a Parcelable argument under the "news" key.
        assertEquals("Robot week", detail.requireArguments().getParcelable<News>("news")!!.title)
    }

    @Test
    fun pushInboxListsStoredPushesAndATapOpensTheFencesDetail() {
        val main = openMain()
        // A fence's push as the geofence receiver stores it (main pushes have a source; imuse ones are left out).
        val push = Push.triggerToPush(Trigger().apply { id = 861; title_en = "Dinosaur show"; desc_en = "Now in the dinosaur hall"; source = "nmns" })
        // The save runs on a separate thread that is joined at once, because Room by default
        // refuses queries on the main thread.
        thread { AppDatabase.instance!!.secondDao!!.savePush(push) }.join()
        val inbox = drawer(main, R.id.notification_push) as PushFragment
        // The inbox fills from the database asynchronously, so the test waits until the stored
        // title appears in its bound list.
        settle { inbox.binding.pushList?.any { it.title == "Dinosaur show" } == true }
        // Picking the row by title keeps the check independent of row order.
        val row = rows(inbox.binding.recyclerView).first { DataBindingUtil.getBinding<PushItemBinding2>(it)!!.mPush!!.title == "Dinosaur show" }
        row.performClick()
        idle()
        assertEquals(R.id.nav_geodetail, main.currentNavController.currentDestination!!.id)
        val detail = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!
        assertEquals("Now in the dinosaur hall", detail.requireArguments().getParcelable<Push>("key push data")!!.content)
    }

    @Test
    fun aNotificationsTapOpensThePushOnItsDetailPage() {
        val main = openMain()
        // What PushNotifier's tap hands MainActivity for a message push (not a fence's).
        val push = Push().apply { title = "Night tour"; content = "Tonight at seven"; video = "abc123" }
        val tap = Intent(main, MainActivity::class.java).putExtra("key push data", push)
        // newIntent hands the tap to the running MainActivity, the last controller GuideStart
        // built.
        guide.built.last().newIntent(tap)
        idle()
        assertEquals(R.id.nav_push_picture, main.currentNavController.currentDestination!!.id)
        val detail = main.navHostFragment.childFragmentManager.primaryNavigationFragment as PushDetailFragment
        assertEquals("Tonight at seven", detail.binding.push!!.content)
        assertNull(tap.getParcelableExtra<Push>("key push data"))
    }

    @Test
    fun guideScreenFetchesTheFencesAndKeepsTheirTriggers() {
        // The repository's map is process-wide, so it is emptied before the start that fills it.
        @Suppress("UNCHECKED_CAST") val triggers = GeofenceRepository.lazyFactoryThird.value as HashMap<String, Trigger>
        triggers.clear()
        openMain()
        // get_geofence for this device: the fences' triggers are kept by id for the geofence receiver.
        settle { triggers.containsKey("861") }
        assertEquals("Dinosaur show", triggers["861"]!!.title_en)
    }

    /** What Google's sign-in screen hands back for the test account (as MemberPagesTest). */
    private fun googleResult() = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
        """{"id":"g-42","tokenId":"id-token-42","email":"ada@example.org","displayName":"Ada","expirationTime":"9999999999","obfuscatedIdentifier":"g-42","grantedScopes":[]}"""))

    @Test
    fun membershipSignsInWithGoogleAndLogsOut() {
        val main = openMain()
        main.currentNavController.navigate(R.id.nav_membership)
        idle()
        val page = main.navHostFragment.childFragmentManager.primaryNavigationFragment as MembershipFragment
        assertNull(page.binding.login)
        assertEquals(View.VISIBLE, page.binding.menuBar.root.visibility)
        // Google: the privacy text is agreed first, then Google's sign-in screen answers.
        page.binding.menuBar.secondaryButton.performClick()
        idle()
        // The dialog's first content child carries a HouseDetail5Binding, and tapping its
        // cancelButton moves on to sign-in.
        val privacy = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        DataBindingUtil.getBinding<HouseDetail5Binding>(privacy)!!.cancelButton.performClick()
        // The sign-in screen never runs; its recorded request is answered with googleResult()
        // through receiveResult.
        val signIn = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult())
        settle { GlobalDataUtil.instance!!.loginData.value != null }
        val member = GlobalDataUtil.instance!!.loginData.value!!
        assertEquals("g-42", member.google_id)
        // Log out from the member drawer's one row, confirmed in the dialog: the server ends the token.
        val logoutRow = rows(page.binding.drawer.pager)[0]
        logoutRow.performClick()
        idle()
        // Button -1 is DialogInterface.BUTTON_POSITIVE, the dialog's confirm button.
        ShadowDialog.getLatestDialog().let { (it as android.app.AlertDialog).getButton(-1) }.performClick()
        // The page counts as logged out only once both the shared login data and the page's login
        // binding are cleared.
        settle { GlobalDataUtil.instance!!.loginData.value == null && page.binding.login == null }
        assertNull(GlobalDataUtil.instance!!.loginData.value)
        assertEquals(false, page.binding.flag)
    }

    @Test
    fun settingsPushSwitchIsKept() {
        val main = openMain()
        // Set before opening, so the switch starts checked whatever an earlier test left behind.
        MapConfig.pushEnabled = true
        val settings = drawer(main, R.id.opt_menu_setting) as SettingFragment
        assertEquals(true, settings.binding.trackSwitch.isChecked)
        settings.binding.trackSwitch.performClick()
        assertEquals(false, MapConfig.pushEnabled)
        assertEquals(false, AppUtils.preferences!!.getBoolean("key push enable", true))
        // Back and in again: the switch shows what was kept.
        main.onBackPressed()
        idle()
        // A fresh SettingFragment reads the stored value back, so its switch starts unchecked.
        val again = drawer(main, R.id.opt_menu_setting) as SettingFragment
        assertEquals(false, again.binding.trackSwitch.isChecked)
    }
}
