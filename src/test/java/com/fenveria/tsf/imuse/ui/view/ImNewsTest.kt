/*
 * Covers a house's news list, a news page and its link, served by the test backend. openList hosts
 * ImNewsListFragment in a bare activity whose only content is an im_container frame. row forces a
 * fixed-size layout so adapter positions have bound views to click and read. The tests check that
 * a row opens a detail page that is recorded on the server and stored in the local database. They
 * also check the hub's home news pager and its "more" list, that Back closes the link view before
 * the page, and that a history page sends its link to the browser.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClients
import app.database.AppDatabaseProvider
import app.transport.FragmentHelper
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.GetRecordApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** A museum's news list (from the hub's "more"), a news page with its record, and its link view. */
@RunWith(RobolectricTestRunner::class)
class ImNewsTest {
    /**
     * The house used by every test, with "nmns" as the zone code that the record request carries.
     */
    private val house = House("Natural Science", "自然", "nmns", null)

    @After
    fun signOut() {
        // Removes the login that the first test saves, then idles the main looper to run the work
        // the logout posted.
        AppNavigator.logout()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The hub's container holds the list, as the hub's news pager adds it.
    private fun openList(): AppCompatActivity {
        // The server is touched first so it exists before the list makes its request.
        Backend.server
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The content is replaced by a frame with the im_container id, because the list is added
        // there and the detail and list are later found there by id.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.im_container })
        val list = ImNewsListFragment().apply { arguments = bundleOf("key_house_type" to house) }
        FragmentHelper.getInstance().addFragment(activity, R.id.im_container, list, "fragment_im_news_list")
        // The list's adapter is set after the request returns, so the test waits for it before
        // returning the activity.
        settle { list.recyclerView?.adapter != null }
        return activity
    }

    /**
     * Measures and lays out the list at 480 by 800 pixels so the holder for position i is created
     * and bound; without a layout pass the lookup finds no holder and the !! throws.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the text of view id from every adapter position, so every row must fit inside the
     * 800-pixel layout or row fails.
     */
    private fun RecyclerView.titles(id: Int) = List(adapter!!.itemCount) { row(it).findViewById<TextView>(id)!!.text.toString() }

    @Test
    fun listShowsTheServersNewsAndAnItemOpensItsPageRecordedAndKept() {
        AppNavigator.saveLogin(Login().apply { login_token = "tok-1" })
        val activity = openList()
        val list = activity.supportFragmentManager.findFragmentByTag("fragment_im_news_list") as ImNewsListFragment
        // The backend has two news items for this house.
        assertEquals(2, list.recyclerView!!.adapter!!.itemCount)
        val row = list.recyclerView!!.row(0)
        assertEquals("New dinosaur hall", row.findViewById<TextView>(R.id.news_summary)!!.text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = activity.supportFragmentManager.findFragmentByTag("fragment_im_news_detail") as ImNewsDetailFragment
        assertEquals("New dinosaur hall", detail.binding.subtitleText.text.toString())
        // The page loads its body as HTML data, not as a URL, so the text is checked in the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(detail.binding.webView).lastLoadDataWithBaseURL.data.contains("room #3"))
        // The visit record for news 701 is sent after the page opens, so the test waits for it.
        settle { Backend.server.received["record"]?.any { it["id"] == "701" } == true }
        val record = Backend.server.received["record"]!!.last { it["id"] == "701" }
        // The record names the news type, the house's zone code and the saved login token.
        assertEquals(listOf("news", "nmns", "tok-1"), listOf(record["type"], record["zone"], record["login_token"]))
        val db = AppDatabaseProvider.getDatabase(activity.applicationContext)
        var kept: String? = null
        // Room refuses queries on the main thread by default, so each attempt runs the lookup on a
        // worker and blocks on get(), repeating until the row for 701 is stored.
        settle { kept = Executors.newSingleThreadExecutor().submit<String?> { db.newsDao().getByANid(701)?.title }.get(); kept != null }
        assertEquals("New dinosaur hall", kept)
    }

    @Test
    fun aNewsRowOfTheHubsHomeOpensItsPageOverTheHubAndViewMoreItsList() {
        Backend.server
        startFirebase()
        val intent = Intent(RuntimeEnvironment.getApplication(), ImuseumActivity::class.java).putExtra("key_house_type", house)
        // The controller is kept so the hub can be destroyed at the end of the test.
        val built = Robolectric.buildActivity(ImuseumActivity::class.java, intent).setup()
        val hub = built.get()
        val home = hub.supportFragmentManager.fragments.first { it is ImHomeFragment }
        // The home fragment's first InfoPagerFragment child is taken as the news pager.
        val news = home.childFragmentManager.fragments.filterIsInstance<InfoPagerFragment>().first()
        settle { (news.list?.adapter?.itemCount ?: 0) > 0 }
        // The pager's action button opens the full list in the hub's own fragment manager.
        news.binding!!.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val more = hub.supportFragmentManager.findFragmentByTag("fragment_im_news_list") as ImNewsListFragment
        settle { more.recyclerView?.adapter != null }
        // the house's own news only: ntsec's "Robot week" shows on neither list
        assertEquals(listOf("New dinosaur hall", "Night at the museum"), news.list!!.titles(R.id.summary_text))
        assertEquals(listOf("New dinosaur hall", "Night at the museum"), more.recyclerView!!.titles(R.id.news_summary))
        // The first news row of the home pager opens its page in the hub's info_pager container,
        // which is looked up by id.
        news.list!!.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = hub.supportFragmentManager.findFragmentById(R.id.info_pager) as ImNewsDetailFragment
        assertEquals("New dinosaur hall", page.binding.subtitleText.text.toString())
        built.pause().stop().destroy()
    }

    @Test
    fun linkOpensInTheZoomViewAndBackClosesItBeforeThePage() {
        val activity = openList()
        val list = activity.supportFragmentManager.findFragmentByTag("fragment_im_news_list") as ImNewsListFragment
        // Opening the first row gives the detail page whose link is then tested.
        list.recyclerView!!.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = activity.supportFragmentManager.findFragmentByTag("fragment_im_news_detail") as ImNewsDetailFragment
        // The link button loads the news URL in the page's zoom view instead of leaving the app.
        detail.binding.buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://portal.example/news/701", shadowOf(detail.binding.zoom).lastLoadedUrl)

        // The first Back tap hides the zoom view, and the detail page remains in the container.
        detail.binding.frameLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, detail.binding.zoom.visibility)
        assertSame(detail, activity.supportFragmentManager.findFragmentById(R.id.im_container))
        // The second Back tap pops the detail page, which leaves the list in the container.
        detail.binding.frameLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(list, activity.supportFragmentManager.findFragmentById(R.id.im_container))
    }

    @Test
    fun visitedNewsFromTheHistoryShowsItsPageAndItsLinkOpensTheBrowser() {
        Backend.server
        // The user's records are fetched straight from the IM API, and the first news item of the
        // first entry in the news map is used as the visited news.
        val records = ApiClients.createImApi().getUserRecords(GetRecordApiParams("nmns").map()).execute().body()!!.data!!
        val visited = records.news!!.values.first().first()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragment_container_view })
        // as the history's news row opens it
        val page = ImNewsRecordDetailFragment().apply { arguments = bundleOf("key_house_type" to house, "news" to visited) }
        // The page is shown in the container whose id matches the content frame set just above.
        FragmentHelper.getInstance().showFragment(activity, R.id.fragment_container_view, page, "fragment_im_news_record_detail")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("New dinosaur hall", page.binding.subtitleText.text.toString())
        // The history page starts an activity with the news URL as its data, where the list's page
        // uses its zoom view.
        page.binding.buttonView.performClick()
        assertEquals("https://portal.example/news/701", shadowOf(activity).nextStartedActivity.dataString)
    }
}
