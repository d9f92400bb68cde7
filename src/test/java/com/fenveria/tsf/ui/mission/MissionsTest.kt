/*
 * Tests the member mission pages on the guide screen: signing in through the membership page, the
 * souvenir tab's mission list, a mission's NineGridFragment step page, and the step's map.
 * openMissions, openStep and openStepMap build on one another in that order, each returning the
 * page the next one needs, and tap binds a list row by hand to click a view inside it. close
 * undoes the login, the Google sign-in and the navigator's login state. It then resets the
 * choreographer pause and the AppUtils flags, static state that would otherwise carry into the
 * next test.
 */
package com.fenveria.tsf.ui.mission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseDetail5Binding
import com.fenveria.tsf.R
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.ui.quickguide.inMuseum
import org.junit.After
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.GuideStart
import com.fenveria.tsf.settle
import com.fenveria.tsf.util.AppUtils
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import com.fenveria.tsf.ui.quickguide.page
import com.fenveria.tsf.ui.quickguide.tick
import com.fenveria.tsf.util.GlobalDataUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The guide screen's missions: list, a mission's step page (missionStepFragment) and the step's map. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {
    /**
     * Runs only what is due on the main looper now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Binds row [i] of [list] as the list would and taps the view with [id] in it. */
    private fun tap(list: RecyclerView, i: Int, id: Int) {
        // The adapter's holder type is not known here, so it is cast to take any ViewHolder for
        // create and bind.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created and bound straight from the adapter, not found among laid-out
        // rows, so a row can be tapped whether or not the list has drawn it.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        row.itemView.findViewById<View>(id)!!.performClick()
        idle()
    }

    private val guide = GuideStart()

    @After
    fun close() {
        // Safe call: if the test failed before GuideStart created the data holder, there is no
        // login to clear.
        GlobalDataUtil.instance?.clearLogin()
        // The Google sign-in the membership page made is ended as a logout ends it.
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        // Clears the navigator's login state after the login data and the Google account.
        com.fenveria.tsf.AppNavigator.logout()
        // Lets the logout's posted work run before the guide is closed.
        idle()
        guide.close()
        // openStepMap pauses the choreographer; it is unpaused here so later tests get their frame
        // callbacks again.
        ShadowChoreographer.setPaused(false)
        AppUtils.isShowingDialog = false
        // AppUtils keeps these flags in static state, so they are reset for the next test.
        AppUtils.ready = false
    }

    /** A member's missions on the guide screen: signed in on the membership page, the science museum chosen. */
    private fun openMissions(): Pair<MainActivity, MissionFragment> {
        val main = guide.openMain()
        // The membership page is reached by navigating straight to its destination.
        main.currentNavController.navigate(R.id.nav_membership)
        idle()
        (page(main) as MembershipFragment).binding.menuBar.secondaryButton.performClick()
        idle()
        // After the sign-in button a dialog may appear; when it does, its cancel button is pressed
        // so the flow goes on to the Google sign-in activity, and the safe calls skip this when
        // there is none.
        ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            DataBindingUtil.getBinding<HouseDetail5Binding>(it)!!.cancelButton.performClick()
        }
        // The activity started for result is answered with RESULT_OK and an account parsed from
        // JSON, as if the user had finished the Google sign-in.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(
            """{"id":"g-42","tokenId":"id-token-42","email":"ada@example.org","displayName":"Ada","expirationTime":"9999999999","obfuscatedIdentifier":"g-42","grantedScopes":[]}""")))
        // Waits until the login reaches the shared login data, which the mission pages need.
        settle { GlobalDataUtil.instance!!.loginData.value != null }
        // The science museum is chosen only after login, so the missions load for a member.
        main.findViewById<View>(R.id.tab_nmnst_1)!!.performClick()
        // The souvenir tab's graph holds the mission pages; nothing in the program navigates to them.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.stamp
        idle()
        // Navigates into the mission graph directly once the souvenir tab's graph is current.
        main.currentNavController.navigate(R.id.mission_navigation)
        idle()
        return main to page(main) as MissionFragment
    }

    /** Mission 301's step page from the list, once its cells are in. */
    private fun openStep(list: MissionListFragment): NineGridFragment {
        // Row 0's container opens the mission's step page.
        tap(list.binding.list, 0, R.id.container)
        val step = page(list.requireActivity() as MainActivity) as NineGridFragment
        // The step page is only used once all three of its cells are bound.
        settle { step.binding.items!!.size == 3 }
        return step
    }

    /** The step's button, in the museum with location allowed: the guide map on the mission's cells. */
    private fun openStepMap(main: MainActivity, step: NineGridFragment): MapFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With location granted and both the visitor and the target at inMuseum, the step's button
        // opens the map directly.
        GlobalDataUtil.instance!!.userLatLngData.value = inMuseum
        GlobalDataUtil.instance!!.targetLatLngData.value = inMuseum
        // Pauses Robolectric's choreographer before the click, holding back its frame callbacks
        // while the map page opens; close unpauses it.
        ShadowChoreographer.setPaused(true)
        step.binding.toolbarBinding.closeButton.performClick()
        // tick with a condition that always holds only lets the navigation run once before the
        // page is read.
        tick { true }
        return page(main) as MapFragment
    }

    private fun missionList(missions: MissionFragment): MissionListFragment {
        var list: MissionListFragment? = null
        settle {
            // list is assigned inside the condition, so the fragment returned is the one found on
            // the poll that met it.
            list = missions.childFragmentManager.fragments.filterIsInstance<MissionListFragment>().firstOrNull()
            // Both the user's level and the full list, recognised by mission 302 being in it, must
            // have arrived.
            missions.binding.mUserLevel != null && list?.binding?.items?.any { (it as Mission).m_id == 302 } == true
        }
        // The !! holds because the condition was only true with list non-null.
        return list!!
    }

    @Test
    fun aMemberSeesTheMissionsAMissionsStepsAndAStepOnTheMap() {
        val (main, missions) = openMissions()
        val list = missionList(missions)
        assertNotNull(missions.binding.mUserLevel!!.level_en_name)
        // The two missions come in the server's order.
        assertEquals(listOf("Dinosaur hunt", "Star quiz"), list.binding.items!!.map { (it as Mission).m_title })
        val step = openStep(list)
        assertEquals(R.id.missionStepFragment, main.currentNavController.currentDestination!!.id)
        assertEquals(listOf("NG1", "NG2", "NG3"), step.binding.items!!.map { (it as NineGrid).code })
        // The page shows the mission's title and progress; its step panel opens on the first cell's step.
        val panel = step.binding.toolbarBinding.root
        // The step panel starts hidden, before any cell is tapped.
        tick { panel.visibility == View.GONE }
        // 0/3 is the progress: none of the three cells is done yet.
        assertEquals(listOf("Dinosaur hunt", "0/3", View.GONE), listOf(step.binding.textView.text.toString(), step.binding.textView2.text.toString(), panel.visibility))
        // Tapping the first cell's overlay opens the step panel on that cell's step.
        tap(step.binding.recycler, 0, R.id.toolbar_overlay_view)
        assertEquals("Dinosaur show" to View.VISIBLE, step.binding.text to panel.visibility)
        val map = openStepMap(main, step)
        // The map opens as the mission graph's own map destination, not as the guide map.
        assertEquals(R.id.mission_dest_map, main.currentNavController.currentDestination!!.id)
        // The map receives the mission and its first cell.
        assertEquals(301 to "NG1", map.mission!!.m_id to map.binding.nineGrid!!.code)
    }
}
