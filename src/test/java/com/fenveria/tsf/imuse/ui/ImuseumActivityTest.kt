/*
 * Reaches ImuseumActivity the way a user would. AreaHallSelectActivity is built with no extras,
 * each row of its list is bound and clicked, and every intent it starts becomes a hub's intent.
 * open builds a hub and waits until its ImHomeFragment has a tab adapter, event data and a card
 * adapter. The tests then cover each museum's banners and notice, a fresh request when returning
 * to the home tab, the empty state with the backend down, the home shortcuts, and the drawer
 * items. Started activities are read from Robolectric's shadow and are only built where their own
 * screen must be checked.
 */
package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.Backend
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.drawer.ImNotificationActivity
import com.fenveria.tsf.imuse.ui.drawer.ImSettingActivity
import com.fenveria.tsf.imuse.ui.drawer.QAListActivity
import com.fenveria.tsf.imuse.ui.drawer.ImuseHouseInfoActivity
import com.fenveria.tsf.imuse.ui.tab.HomeFunAdapter
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A museum's hub, opened as the directory's hall list hands each museum the server lists over. */
@RunWith(RobolectricTestRunner::class)
class ImuseumActivityTest {
    /** Binds row [i] of [list] through its adapter and clicks it. */
    @Suppress("UNCHECKED_CAST")
    private fun click(list: RecyclerView, i: Int) {
        // The adapter is cast so that createViewHolder and bindViewHolder accept its holders.
        // Binding by hand means the list never has to be measured or laid out.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The view type at position i is looked up first, so that an adapter with several row
        // types creates the matching holder.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        holder.itemView.performClick()
    }

    /** The hub intents of the hall list (every area), in the server's order. */
    private fun hubs(): List<Intent> {
        // Backend.server and startFirebase are called before the first activity is built, the same
        // order used by every path here that talks to the backend.
        Backend.server
        startFirebase()
        val halls = Robolectric.buildActivity(AreaHallSelectActivity::class.java).setup().get()
        // The adapter is only set once the hall list arrives, so settle waits for it before
        // itemCount is read.
        settle { halls.binding.ready.adapter != null }
        // Each row click starts one activity, and nextStartedActivity consumes that intent. The
        // result is one hub intent per row, in row order; three are expected.
        return (0 until halls.binding.ready.adapter!!.itemCount).map {
            click(halls.binding.ready, it)
            shadowOf(halls).nextStartedActivity
        }
    }

    private fun open(intent: Intent): Pair<ImuseumActivity, ImHomeFragment> {
        val hub = Robolectric.buildActivity(ImuseumActivity::class.java, intent).setup().get()
        // first throws if no ImHomeFragment is attached, so a hub without its home page fails at
        // this point.
        val home = hub.supportFragmentManager.fragments.first { it is ImHomeFragment } as ImHomeFragment
        // All three are filled asynchronously after the server answers, and the tests read
        // banners, titleText and cards from them.
        settle { home.tabAdapter != null && home.viewModel!!.eventsLiveData.value != null && home.recyclerView!!.adapter != null }
        return hub to home
    }

    /**
     * Each hub intent carries its House as a Serializable extra under key_house_type.
     */
    private fun houseOf(intent: Intent) = intent.getSerializableExtra("key_house_type") as House

    @Test
    fun eachMuseumsHomeShowsItsBannersAndNotices() {
        // For each hub, three values are collected: the toolbar title, the banners' English titles
        // joined with commas, and the notice text up to its first double space. When the notice
        // view is not visible, a dash is used instead.
        val shown = hubs().map { intent ->
            val (_, home) = open(intent)
            listOf(home.rootView!!.findViewById<android.widget.TextView>(R.id.toolbar_title)!!.text.toString(),
                home.tabAdapter!!.banners!!.joinToString { it.title_en!! },
                if (home.titleText!!.visibility == View.VISIBLE) home.titleText!!.text.toString().substringBefore("  ") else "-")
        }
        // The expected rows follow the server's hall order. The third museum has no visible
        // notice, so its last entry is the dash.
        assertEquals(listOf(
            listOf("Natural Science Museum", "Dinosaur show, Fossil night", "Closed on Mondays"),
            listOf("Science and Technology Center", "Robot week", "Floor 3 under repair"),
            listOf("Marine Science Museum", "Ocean days", "-")), shown)
    }

    @Test
    fun homeBackFromAnotherTabShowsWhatItAsksAgain() {
        val (hub, home) = open(hubs()[0])
        assertEquals(View.VISIBLE, home.titleText!!.visibility)
        // Selecting tab 3 replaces the home page; idling commits that change before the backend is
        // taken down.
        hub.selectTab(3)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Inside Backend.down the new request fails. titleText turning GONE therefore shows that
        // returning to the tab asked the server again instead of reusing the earlier answer.
        Backend.down {
            hub.selectTab(0) // the same page is put back, and it asks the server again
            settle { home.titleText!!.visibility == View.GONE }
        }
        assertEquals(View.GONE, home.titleText!!.visibility)
    }

    @Test
    fun unansweredHomeShowsNoBannersOrNotices() {
        // hubs() still runs with the backend up; only the hub itself is built inside Backend.down.
        val intent = hubs()[0]
        Backend.down {
            val hub = Robolectric.buildActivity(ImuseumActivity::class.java, intent).setup().get()
            val home = hub.supportFragmentManager.fragments.first { it is ImHomeFragment } as ImHomeFragment
            // Both conditions are awaited together, because a null events value on its own would
            // also match the state before any answer has arrived.
            settle { home.viewModel!!.eventsLiveData.value == null && home.titleText!!.visibility == View.GONE }
            assertEquals(View.GONE, home.titleText!!.visibility)
            // A null tabAdapter means no banners were ever put on screen.
            assertNull(home.tabAdapter)
        }
    }

    @Test
    fun shortcutsOpenTheirScreensWithTheHouse() {
        val intents = hubs()
        val (hub, home) = open(intents[0])
        val cards = home.recyclerView!!
        // funS lists the shortcut keys in card order, so indexOf turns a key into the row position
        // to click.
        val funS = (cards.adapter as HomeFunAdapter).funS
        click(cards, funS.indexOf("notice"))
        val notice = shadowOf(hub).nextStartedActivity
        assertEquals(ImNotificationActivity::class.java.name, notice.component!!.className)
        // The notice screen receives the same House the hub was opened with; for the first hub,
        // its zone_en is nmns.
        assertEquals("nmns", houseOf(notice).zone_en)
        // Stamps need a login first: the login screen opens for the stamp set.
        click(cards, funS.indexOf("stamp"))
        val login = shadowOf(hub).nextStartedActivity
        assertEquals(ImLoginActivity::class.java.name, login.component!!.className)
        assertEquals("sealInApp", login.getStringExtra("key_from"))
        // Traffic switches the hub to its traffic tab.
        click(cards, funS.indexOf("traffic"))
        // The traffic shortcut starts no activity. The tab switch may land after the click
        // returns, so settle waits for position 3.
        settle { hub.binding.tabLayout.selectedTabPosition == 3 }
        assertEquals(3, hub.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun themeGuideOpensForHouseTypeOneOnly() {
        // This uses hubs()[1], the second museum: its theme shortcut starts no activity and shows
        // a dialog instead.
        val (hub, home) = open(hubs()[1])
        click(home.recyclerView!!, (home.recyclerView!!.adapter as HomeFunAdapter).funS.indexOf("theme"))
        assertNull(shadowOf(hub).nextStartedActivity)
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun drawerHouseInfoShowsTheAddressAndDialsThePhone() {
        val (hub, _) = open(hubs()[1])
        // performIdentifierAction runs the menu item's action as a tap would, without the drawer
        // being opened.
        hub.binding.navigationView.menu.performIdentifierAction(R.id.drawer_menu_item_house_info, 0)
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(ImuseHouseInfoActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(ImuseHouseInfoActivity::class.java, intent).setup().get()
        // labelTwo is filled from a later answer, so settle waits until it has text.
        settle { info.binding.labelTwo.text.isNotEmpty() }
        assertEquals("189 Science Road", info.binding.labelTwo.text.toString())
        // Clicking groupTwo starts ACTION_DIAL with a tel: URI, which opens the dialer with the
        // house's number rather than placing a call.
        info.binding.groupTwo.performClick()
        val dial = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:02-0000-0002"), dial.data)
        // Without the maps app the address opens maps on the web.
        info.binding.buttonView.performClick()
        // The address goes into the q parameter with its spaces left as they are, matching
        // Uri.parse of the same string.
        assertEquals(Uri.parse("http://maps.google.com/maps?q=189 Science Road"), shadowOf(info).nextStartedActivity.data)
    }

    @Test
    fun drawerMemberAsksForALoginFirst() {
        val (hub, _) = open(hubs()[0])
        hub.binding.navigationView.menu.performIdentifierAction(R.id.drawer_menu_item_member, 0)
        assertEquals(ImLoginActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerQaNotificationsAndSettingsOpenWithTheHouseAndHomeReturnsToThePortal() {
        val intent = hubs()[0]
        val (hub, _) = open(intent)
        // Each of the three items must start its own screen and pass the House along; the hub's
        // own intent serves as the reference for zone_en.
        for ((item, cls) in listOf(R.id.drawer_menu_item_qa to QAListActivity::class.java,
                R.id.drawer_menu_item_notification to ImNotificationActivity::class.java,
                R.id.drawer_menu_item_setting to ImSettingActivity::class.java)) {
            hub.binding.navigationView.menu.performIdentifierAction(item, 0)
            val next = shadowOf(hub).nextStartedActivity
            assertEquals(cls.name, next.component!!.className)
            assertEquals(houseOf(intent).zone_en, houseOf(next).zone_en)
        }
        // The home item starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing portal
        // instance is brought forward and the activities above it are finished.
        hub.binding.navigationView.menu.performIdentifierAction(R.id.drawer_menu_item_home, 0)
        val home = shadowOf(hub).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Masking with the flag checks only that one bit, since the intent may carry other flags
        // as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
