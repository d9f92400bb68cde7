package com.fenveria.tsf.imuse.ui.drawer.mission

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hub's mission pages, started as their intent is read: the house under key_house_type (nothing in the program starts ImMissionActivity). */
@RunWith(RobolectricTestRunner::class)
class MissionScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val house = House("Science museum", "科學館", "nmns", null)

    @Before
    fun startBackend() {
        Backend.server
        startFirebase()
        AppNavigator.logout()
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun openMissions(): MissionFragment {
        val activity = Robolectric.buildActivity(ImMissionActivity::class.java,
            Intent(app, ImMissionActivity::class.java).putExtra("key_house_type", house)).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("MissionFragment") as MissionFragment
    }

    @Test
    fun missionTabListsTheHouseMissionsFromGetMission() {
        val root = openMissions().binding.root
        settle { texts(root).contains("Star quiz") }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.contains("Dinosaur hunt") && shown.contains("Star quiz"))
        assertTrue(shown.toString(), !shown.contains("Robot trail"))
    }
}
