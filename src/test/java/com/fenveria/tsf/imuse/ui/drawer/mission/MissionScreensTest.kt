/*
 * Exercises the mission page's tabs, the reward detail and the nine-grid page under Robolectric
 * against Backend. Each test starts logged out with the AppUtils dialog flags cleared. Every
 * activity built is kept in built, so @After tears it down. openMissions, openRewards and signIn
 * build on each other: member tests sign in through ImLoginActivity with a faked Google result,
 * then open the mission page and reach fragments by tag or type. Checks mostly read the texts
 * helper's flattened strings, not particular views.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.mission.MissionViewHolder
import app.mission.NineGridViewHolder
import app.databinding.BadgeBinding
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.NineGrid
import java.net.URL
import java.time.Duration

/** The hub's mission pages, started as their intent is read: the house under key_house_type (nothing in the program starts ImMissionActivity). */
@RunWith(RobolectricTestRunner::class)
class MissionScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its zone_en, nmns, is what the login intent is later checked to carry.
     */
    private val house = House("Science museum", "科學館", "nmns", null)

    @Before
    fun startBackend() {
        Backend.server
        startFirebase()
        // Logging out and clearing both flags keeps login and dialog state from an earlier test
        // out of this one.
        AppNavigator.logout()
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
        com.fenveria.tsf.util.AppUtils.ready = false
    }

    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun destroyScreens() {
        built.forEach { it.pause().stop().destroy() }
        // A dialog left open must not block the next test's dialogs.
        com.fenveria.tsf.util.AppUtils.ready = false
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
    }

    /**
     * Depth-first in child order: a ViewGroup gives its children's texts, a TextView (buttons
     * included) its own text, and any other view nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun openMissions(): MissionFragment {
        val activity = Robolectric.buildActivity(ImMissionActivity::class.java,
            Intent(app, ImMissionActivity::class.java).putExtra("key_house_type", house)).setup().also { built += it }.get()
        // The activity adds the mission page under this tag. If no fragment carries the tag, the
        // cast throws on null.
        return activity.supportFragmentManager.findFragmentByTag("MissionFragment") as MissionFragment
    }

    @Test
    fun missionTabListsTheHouseMissionsFromGetMission() {
        val root = openMissions().binding.root
        // Waits for the last expected title to appear. The third title, Robot trail, is then
        // asserted absent.
        settle { texts(root).contains("Star quiz") }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.contains("Dinosaur hunt") && shown.contains("Star quiz"))
        assertTrue(shown.toString(), !shown.contains("Robot trail"))
    }

    /** The reward tab of the hub's mission page, once get_mission's rewards show. */
    private fun openRewards(): RewardListFragment {
        val mission = openMissions()
        // Assigned inside settle because the reward fragment may not exist yet on the first
        // passes. Each pass looks it up again.
        var rewards: RewardListFragment? = null
        settle {
            rewards = mission.childFragmentManager.fragments.filterIsInstance<RewardListFragment>().firstOrNull()
            rewards?.let { texts(it.binding.root).contains("Dinosaur hunt") } == true
        }
        assertTrue(texts(rewards!!.binding.root).contains("Dinosaur hunt"))
        return rewards!!
    }

    /**
     * Clicks the container inside the list's first row. This needs that row to be present, which
     * openRewards' wait on its texts provides.
     */
    private fun tapFirstReward(rewards: RewardListFragment) =
        rewards.binding.listView.getChildAt(0)!!.findViewById<View>(R.id.container)!!.performClick()

    @Test
    fun rewardTabListsTheRewardsAndATapWithoutLoginAsksForIt() {
        val rewards = openRewards()
        tapFirstReward(rewards)
        // The notice is a plain dialog, found through ShadowDialog. Accepting it starts the login
        // screen.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_accept_notice)!!.performClick()
        val login = shadowOf(rewards.requireActivity()).nextStartedActivity
        assertEquals(ImLoginActivity::class.java.name, login.component!!.className)
        // The login intent must carry the same house, checked here by its zone_en.
        assertEquals("nmns", (login.getSerializableExtra("key_house_type") as House).zone_en)
    }

    /** A Google sign-in on the hub's login page, as the member pages make it. */
    private fun signIn() {
        val login = Robolectric.buildActivity(ImLoginActivity::class.java,
            Intent(app, ImLoginActivity::class.java).putExtra("key_house_type", house)).setup().also { built += it }.get()
        // The Google button is clicked only once the login screen's status holds its privacy data.
        settle { login.viewModel.liveStatus.value?.privacy != null }
        login.findViewById<View>(R.id.google_login_layout)!!.performClick()
        // The privacy dialog, unless an earlier sign-in in this run agreed to it already.
        ShadowDialog.getLatestDialog()?.let {
            it.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
            it.findViewById<View>(R.id.material_button)!!.performClick()
        }
        // Sign-in is started for a result. receiveResult answers it with RESULT_OK and an account
        // made by zab from the JSON string.
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
            """{"id":"g-42","tokenId":"id-token-42","email":"ada@example.org","displayName":"Ada","expirationTime":"9999999999","obfuscatedIdentifier":"g-42","grantedScopes":[]}""")))
        // Returns only once the saved login has a token, so pages opened afterwards see a member.
        settle { AppNavigator.getLoginLiveData().value?.login_token != null }
    }

    @Test
    fun aMemberTappingARewardSeesItsDetailAndClaimsIt() {
        signIn()
        val rewards = openRewards()
        tapFirstReward(rewards)
        shadowOf(Looper.getMainLooper()).idle()
        val detail = rewards.requireActivity().supportFragmentManager.findFragmentByTag("RewardFragment") as RewardFragment
        // The first reward is mission 301, the same mission the nine-grid test opens.
        assertEquals(301, detail.binding.reward!!.m_id)
        assertTrue(texts(detail.binding.root).contains("Dinosaur hunt"))
        // Its claim button, confirmed, asks get_mission_reward; the server's yes marks it claimed.
        detail.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        // Waits for the claim answer to be applied, then executes pending bindings so the button
        // and favorite show it.
        settle { detail.binding.reward!!.rewardWasClaimed() }
        detail.binding.executePendingBindings()
        // Comparing a pair covers both checks at once: once claimed, the button is disabled and
        // favorite is false.
        assertEquals(false to false, detail.binding.actionButton.isEnabled to detail.binding.favorite)
    }

    @Test
    fun aMemberTappingAMissionSeesItsNineGridWithTheCellsDoneAtTheServer() {
        signIn()
        // The second cell completed at the server, as the hub's map reports a step (get_mission_complete).
        val uid = AppNavigator.getLoginLiveData().value!!.u_id
        // Called on the server before the mission page opens, so the page's first load already has
        // NG2 done for this user.
        URL("${Backend.server.url()}imapi/get_mission_complete?m_id=301&u_id=$uid&code=NG2").readText()
        val mission = openMissions()
        settle { texts(mission.binding.root).contains("Star quiz") }
        val list = mission.childFragmentManager.fragments.filterIsInstance<MissionListFragment>().first()
        // Finds the row by m_id rather than by position, so the list's order does not matter.
        val row = list.binding.items!!.indexOfFirst { (it as Mission).m_id == 301 }
        (list.binding.recyclerView.findViewHolderForAdapterPosition(row) as MissionViewHolder).binding.overlayView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = mission.requireActivity().supportFragmentManager.findFragmentByTag("NineGridFragment") as NineGridFragment
        assertEquals(301, grid.binding.mission!!.m_id)
        // The cells arrive after the page is added. Waiting for all three keeps the checks below
        // from reading an empty list.
        settle { grid.binding.items?.size == 3 }
        // Only the second of three cells is complete, matching the NG2 call above.
        assertEquals(listOf(false, true, false), grid.binding.items!!.map { (it as NineGrid).ng_complete })
        // The page shows the mission's title and count; its Description button shows the description panel.
        val panel = grid.binding.header.root
        // Lets any work posted with a delay of up to one second run before the header texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Dinosaur hunt", "x/x"), listOf(grid.binding.titleView, grid.binding.subtitleView).map { it.text.toString() })
        assertEquals(View.GONE, panel.visibility)
        grid.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, panel.visibility)
        // Each cell shows its mark only when done; the current cell (the first) opens its step.
        val cells = grid.binding.recyclerView.apply {
            // Laid out at 1080×1920 so every cell gets a holder. Without this,
            // findViewHolderForAdapterPosition returns null.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val cell = { i: Int -> cells.findViewHolderForAdapterPosition(i) as NineGridViewHolder }
        shadowOf(Looper.getMainLooper()).idle()
        // Each badge's value text is the done mark. Only the second cell shows it.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map { (cell(it).binding as BadgeBinding).valueText.visibility })
        // Clicking the first cell's button puts that step's text, Dinosaur show, in the header and
        // keeps the panel visible.
        cell(0).itemView.findViewById<View>(R.id.button_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Dinosaur show" to View.VISIBLE, grid.binding.header.statusView.text.toString() to panel.visibility)
        // Back (the activity asks the mission page under it) closes the nine grid with its panel.
        mission.requireActivity().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded false shows that back removed the nine-grid fragment, rather than only hiding
        // it.
        assertEquals(false, grid.isAdded)
    }
}
