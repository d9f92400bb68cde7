package com.fenveria.tsf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.util.GlobalDataUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens the guide screen as a user does and keeps every activity built on the way, for [close]. */
class GuideStart {
    val built = ArrayList<ActivityController<out Activity>>()

    private fun <T : Activity> build(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { built.add(it) }.setup().get()

    /** Launcher -> portal home -> its pass button -> PassByActivity -> MainActivity. */
    fun openMain(): MainActivity {
        Backend.server
        Posts.runDropped()
        startFirebase()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        GlobalDataUtil.instance = null
        val entry = build(EntryActivity::class.java, null)
        val home = build(HomeActivity::class.java, shadowOf(entry).nextStartedActivity)
        home.binding.recentPassButton.performClick()
        val passBy = build(PassByActivity::class.java, shadowOf(home).nextStartedActivity)
        return build(MainActivity::class.java, shadowOf(passBy).nextStartedActivity).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    fun close() {
        built.asReversed().forEach { it.pause().stop().destroy() }
        // Posts still queued (a LiveData's postValue) are run, else that LiveData never posts again.
        shadowOf(Looper.getMainLooper()).idle()
        GlobalDataUtil.instance = null
    }
}
