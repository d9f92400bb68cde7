/*
 * Each test starts where a device would: EntryActivity is built from a main or view intent, and
 * HomeActivity is built from the intent it started. Tabs are opened by clicking their view, idling
 * the main looper and fetching the fragment by tag. RecyclerView rows are reached by measuring and
 * laying out the list at 1080x1920. Started activities are read from the shadow one at a time and
 * built from that intent where a further hop needs checking, such as area to hall list to hub.
 * Tests wrapped in Backend.down check what appears when answers fail.
 */
package com.fenveria.tsf.imuse.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.lists.HouseAdapter
import com.fenveria.tsf.Backend
import com.fenveria.tsf.EntryActivity
import com.fenveria.tsf.PassByActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The portal's tabs and links, each reached from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PortalTabsTest {
    /**
     * Returns the controller rather than the activity, so a test can deliver later intents through
     * newIntent; a null link means a plain launcher start.
     */
    private fun launch(link: String? = null): ActivityController<HomeActivity> {
        Backend.server
        startFirebase()
        val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val entry = Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
        // HomeActivity receives whatever intent EntryActivity started, so a deep link only reaches
        // the portal if EntryActivity passes it on.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(entry).nextStartedActivity).setup()
    }

    private fun open(home: HomeActivity, tab: View, tag: String): View {
        // The click commits a fragment transaction through the main looper. Idling runs it, so
        // findFragmentByTag finds the fragment and the !! does not throw.
        tab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    private fun RecyclerView.row(i: Int): View {
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next start in
     * order, or null when there is none.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun directoryAreaListsItsHallsAndAHallOpensItsHub() {
        val home = launch().get()
        // The directory fragment's first child is the North area entry; clicking it starts
        // AreaHallSelectActivity for that area.
        val north = (open(home, home.binding.imuseumText, "ImuseumListFragment") as ViewGroup).getChildAt(0) as TextView
        north.performClick()
        val halls = Robolectric.buildActivity(AreaHallSelectActivity::class.java, started(home)).setup().get()
        assertEquals("North", halls.binding.title.text)
        settle { halls.binding.ready.adapter != null }
        // The North halls arrive in server order, so row 1 is nmmst.
        assertEquals(listOf("ntsec", "nmmst"), (halls.binding.ready.adapter as HouseAdapter).houses.map { it.zone_en })
        halls.binding.ready.row(1).performClick()
        val hub = started(halls)
        assertEquals(ImuseumActivity::class.java.name, hub.component!!.className)
        assertEquals("nmmst", (hub.getSerializableExtra("key_house_type") as House).zone_en)
    }

    @Test
    fun hallListShowsItsEmptyViewWhenTheLoadFails() = Backend.down {
        // Area.SOUTH is passed directly as the area extra rather than through the directory. With
        // the backend down its load fails, and the view named second becomes VISIBLE.
        val intent = Intent(RuntimeEnvironment.getApplication(), AreaHallSelectActivity::class.java).putExtra("area", Area.SOUTH)
        val halls = Robolectric.buildActivity(AreaHallSelectActivity::class.java, intent).setup().get()
        settle { halls.binding.second.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, halls.binding.second.visibility)
    }

    @Test
    fun eventTabListsTheServersEvents() {
        val home = launch().get()
        // The tab stays unclickable until start-up finishes, so settle waits for that before the
        // click.
        settle { home.binding.eventTab.isClickable }
        open(home, home.binding.eventTab, "HomeEventListFragment")
        val list = home.supportFragmentManager.findFragmentByTag("HomeEventListFragment") as HomeEventSearchFragment
        // eventItems fills once the server answers; the list adapter then holds four events.
        settle { (list.binding.eventItems?.size ?: 0) > 0 }
        assertEquals(4, list.binding.listView.adapter!!.itemCount)
    }

    @Test
    fun sealTabListsTheMuseumsAndAsksForALoginFirst() {
        val home = launch().get()
        settle { home.binding.sealTab.isClickable }
        val seals = open(home, home.binding.sealTab, "SealFragment") as ViewGroup
        // The seal tab adds one child per museum after loading, and three are expected.
        settle { seals.childCount > 0 }
        assertEquals(3, seals.childCount)
        seals.getChildAt(0).performClick()
        val login = started(home)
        assertEquals(ImLoginActivity::class.java.name, login.component!!.className)
        assertEquals("sealInApp", login.getStringExtra("key_from"))
        assertEquals("nmns", (login.getSerializableExtra("key_house_type") as House).zone_en)
    }

    @Test
    fun recentTabPassAndMeRoutes() {
        val home = launch().get()
        // The recent fragment's root view is the recents navigation view itself.
        assertEquals(R.id.recents_navigation_view, open(home, home.binding.recentTab, "RecentFragment").id)
        // The pass and me buttons belong to the activity's binding, so they are clicked there and
        // not through the fragment's view.
        home.binding.recentPassButton.performClick()
        assertEquals(PassByActivity::class.java.name, started(home).component!!.className)
        home.binding.recentMeButton.performClick()
        assertEquals(ImLoginActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun questionnaireTabListsTheQuestionsAndOpensOne() {
        val home = launch().get()
        val list = open(home, home.binding.questionnaireTab, "QuestionnaireFragment") as RecyclerView
        settle { list.adapter != null }
        // Three questions are listed, and row 1 opens the second question's page through a view
        // intent.
        assertEquals(3, list.adapter!!.itemCount)
        list.row(1).performClick()
        assertEquals(Uri.parse("https://portal.example/qa/2"), started(home).data)
    }

    @Test
    fun settingsTabKeepsThePushSwitchAndShowsTheVersion() {
        val home = launch().get()
        val settings = open(home, home.binding.settingsTab, "SettingsFragment") as ViewGroup
        val push = settings.getChildAt(0) as CompoundButton
        // The push switch starts checked. One click turns it off and stores the string "false",
        // not a boolean, under key_im_push_switch.
        assertTrue(push.isChecked)
        push.performClick()
        assertEquals("false", LoginManager.getInstance().getString(home, "key_im_push_switch"))
        // The second child holds the version text, which only has to be non-blank.
        assertTrue((settings.getChildAt(1) as TextView).text.isNotBlank())
    }

    @Test
    fun launchLinkWithAnIdShowsThatEvent() {
        // The manifest must route both link shapes, with and without a zone, to EntryActivity for
        // BROWSABLE view intents.
        val pm = RuntimeEnvironment.getApplication().packageManager
        for (link in listOf("https://portal.example/event?id=1", "https://portal.example/im/event?zone=nmns&id=1")) {
            val found = pm.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
            assertEquals(EntryActivity::class.java.name, found!!.activityInfo.name)
        }
        // A link with an id but no zone opens the event detail inside the portal itself; after
        // handling it, the activity's intent data is null.
        val home = launch("https://portal.example/im/event?id=202").get()
        val detail = home.supportFragmentManager.findFragmentByTag("fragment_home_event_detail") as HomeEventDetailFragment
        settle { detail.binding.eventInfo != null }
        assertEquals("Ocean life", detail.binding.eventInfo!!.title)
        assertNull(home.intent.data)
    }

    @Test
    fun zoneLinkOpensThatMuseumsHubAndLinksThatNameNothingOpenNothing() {
        val controller = launch()
        val home = controller.get()
        // link delivers each address to the running HomeActivity through onNewIntent instead of a
        // new launch.
        fun link(path: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/$path")))
        // The first two links start nothing, so the single start that settle waits for comes from
        // the zone link, carrying its House and event id.
        for (path in listOf("im/event?id=abc", "news?id=1", "event?zone=nmmst&id=202")) link(path)
        settle { shadowOf(home).peekNextStartedActivity() != null }
        val hub = started(home)
        assertEquals(ImuseumActivity::class.java.name, hub.component!!.className)
        assertEquals("nmmst", (hub.getSerializableExtra("key_house_type") as House).zone_en)
        assertEquals("202", hub.getStringExtra("key_event_id"))
        // An unknown zone neither starts a hub nor falls back to the in-portal event detail.
        link("event?zone=nope&id=1")
        assertNull(started(home))
        assertNull(home.supportFragmentManager.findFragmentByTag("fragment_home_event_detail"))
    }

    @Test
    fun zoneLinkWithTheBackendDownOpensNothing() = Backend.down {
        // With the backend down the zone lookup fails: the link data is still cleared, but no hub
        // is started.
        val home = launch("https://portal.example/event?zone=nmmst&id=202").get()
        settle { home.intent.data == null }
        assertNull(home.intent.data)
        assertNull(started(home))
    }

    @Test
    fun stampPortalLoadsAfterTheLoginAndItsBridgeAsksForALogin() {
        val home = launch().get()
        home.binding.stampTab.performClick()
        // The stamp tab starts the login for a result. receiveResult then plays back RESULT_OK
        // with the portal address, as if the login screen had returned it.
        val login = shadowOf(home).nextStartedActivityForResult
        assertEquals(101, login.requestCode)
        assertEquals("stamp", login.intent.getStringExtra("key_from"))
        val url = "https://portal.example/stamp/"
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("key_url", url))
        // That result makes HomeActivity start StampWebViewActivity, which loads the returned
        // key_url after setting the app's cookie.
        val web = Robolectric.buildActivity(StampWebViewActivity::class.java, started(home)).setup().get()
        assertEquals(url, shadowOf(web.binding.secondary).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(url).contains("in_app=android"))
        (shadowOf(web.binding.secondary).getJavascriptInterface("login_event") as StampWebViewJsBridge).login_google()
        // Calling login_google on the login_event bridge asks for a new login from the web page,
        // with the same request code and key_from as the tab used.
        val again = shadowOf(web).nextStartedActivityForResult
        assertEquals(ImLoginActivity::class.java.name, again.intent.component!!.className)
        assertEquals("stamp", again.intent.getStringExtra("key_from"))
        assertEquals(101, again.requestCode)
    }

    @Test
    fun stampTabWithALoginOpensThePortalAtOnceAndACancelledLoginOpensNothing() {
        val home = launch().get()
        home.binding.stampTab.performClick()
        val login = started(home)
        // A cancelled login with no result data starts nothing.
        shadowOf(home).receiveResult(login, Activity.RESULT_CANCELED, null)
        assertNull(started(home))
        // Once a login token is saved, the tab skips the login screen; the stamp intent's key_url
        // must equal the one the earlier login intent carried.
        LoginManager.getInstance().saveLogin(home, Login().apply { login_token = "t" })
        home.binding.stampTab.performClick()
        val web = started(home)
        assertEquals(StampWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(login.getStringExtra("key_url"), web.getStringExtra("key_url"))
    }
}
