/*
 * A function object that, when invoked, casts its target to the type its option expects and
 * returns the result of one MainActivity setup step or a push-saving step. Options 0, 1, 6 and 7
 * run side effects and return Unit. Option 2 returns the activity's simple class name, 3 returns a
 * new NavigationState, and 4 and 5 return new white drawer drawables. Options 6 and 7 need
 * navigationIcon and the drawables held by timerHelper or mapHelper to exist already, and they
 * restart the shared animator from the current progress. Any other option treats the target as a
 * Push.
 */
package com.fenveria.tsf

import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.customize.MyDrawerArrowDrawable
import com.fenveria.tsf.ui.customize.MyDrawerCloseDrawable
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataActions
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.NavigationState
import com.fenveria.tsf.util.MuseumUiUtil

/**
 * Implements () -> Any so it can be handed to code that runs plain lambdas. A caller using the
 * result must know which type its option yields.
 */
class ActivityTask constructor(targetValue: Any,taskOption: Int) : () -> Any {

    val target: Any = targetValue
    val option: Int = taskOption

    override fun invoke(): Any {
        return when(option){
            0->{
                with(target as MainActivity) {
                    val display: Display = windowManager.defaultDisplay
                    val size = Point()
                    display.getSize(size)
                    // Stores the y extent reported by getSize for the default display into the
                    // companion's displayScale.
                    MainActivity.displayScale = size.y

                    val toolbar = findViewById<Toolbar>(R.id.toolbar)
                    // The !! throws if the layout has no toolbar.
                    val toolbarHeight = toolbar!!.measuredHeight
                    val measurements = DisplayMetrics()
                    display.getMetrics(measurements)
                    val density = resources.displayMetrics.density
                    // initializes the lazily built tag
                    tag
                }
                Unit
            }
            1->{
                with(target as MainActivity) {
                    // Opens the shared preferences through the weakly held activity on first use.
                    // If that reference is empty, preferences stays null and hasDeviceId falls
                    // back to false.
                    if (AppUtils.preferences == null) {
                        AppUtils.preferences = (AppUtils.activityRef?.get() as android.content.Context?)
                            ?.getSharedPreferences("key_preferences_nmp_preferences_name", 0)
                    }
                    // The "device id" key decides the branch: when it is absent, a new id is
                    // obtained and saved; otherwise the application's stored id is reused.
                    val hasDeviceId = AppUtils.preferences?.contains("device id") ?: false
                    if(!hasDeviceId){
                        var deviceId: String
                        try {
                            // getAdvertisingIdInfo throws when the advertising service is
                            // unavailable or when called on the main thread, and the catch then
                            // uses ANDROID_ID. A null advertising id becomes the empty string
                            // rather than falling back.
                            val advId = AdvertisingIdClient.getAdvertisingIdInfo(MuseumUiUtil.getAppContext())
                            deviceId = advId.id?:""
                        } catch (e: Exception) {
                            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        }
                        AppUtils.saveSharedPreference("device id", true, deviceId)

                        AppGlobals.deviceId = deviceId
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        GlobalDataUtil.instance!!.loadZoneEvents(
                            eventId = "app_open",
                            eventLabel = null,
                            eventRawTime = null
                        )
                    }else{
                        // On later launches the id comes from IMuseumApplication.deviceId; both
                        // branches then log the same app_open event.
                        val deviceId = IMuseumApplication.deviceId
                        AppGlobals.deviceId = deviceId
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        GlobalDataUtil.instance!!.loadZoneEvents(
                            eventId = "app_open",
                            eventLabel = null,
                            eventRawTime = null
                        )
                    }
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val globalData = GlobalDataUtil.instance!!
                    // Registers a success listener on the messaging token task. DispatchCallback
                    // with code 6 routes the token to GlobalDataActions over the shared
                    // GlobalDataUtil with code 0.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener(
                        DispatchCallback(
                            GlobalDataActions(globalData, 0),
                            6
                        )
                    )
                }
                Unit
            }
            2->{
                (target as MainActivity).javaClass.simpleName
            }
            3->{
                // Builds a new NavigationState for the activity on every call; nothing here caches
                // it.
                NavigationState(
                    target as MainActivity
                )
            }
            4->{
                val drawerArrowDrawable = MyDrawerArrowDrawable(target as MainActivity)
                // Tints the new arrow drawable white through the resource color; option 5 does the
                // same for the close drawable.
                drawerArrowDrawable.color = MuseumUiUtil.getColorRes(android.R.color.white)
                drawerArrowDrawable
            }
            5->{
                val drawerCloseDrawable = MyDrawerCloseDrawable(
                    context = target as MainActivity
                )
                drawerCloseDrawable.color = MuseumUiUtil.getColorRes(android.R.color.white)
                drawerCloseDrawable
            }
            6->{
                with(target as MainActivity) {
                    // Installs navigationIcon on the toolbar, then points the shared animator at
                    // it and animates from the close drawable's current progress to 1.
                    // timerHelper.value must hold a MyDrawerCloseDrawable or the cast throws.
                    findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon =
                        navigationIcon
                    val drawerAnimator = animator
                    drawerAnimator.target = navigationIcon
                    drawerAnimator.setFloatValues(
                        (timerHelper.value as MyDrawerCloseDrawable).progress,
                        1f
                    )
                    drawerAnimator.start()
                }
                Unit
            }
            7->{
                with(target as MainActivity) {
                    findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon =
                        navigationIcon
                    val drawerAnimator = animator
                    drawerAnimator.target = navigationIcon
                    // Same as option 6, but starts from the progress of the arrow drawable held by
                    // mapHelper.
                    drawerAnimator.setFloatValues(
                        (   mapHelper.value as MyDrawerArrowDrawable).progress,
                        1f
                    )
                    val icon = navigationIcon
                    // Spin is turned off only when the installed icon is an arrow drawable, and
                    // before the animation starts.
                    if (icon is MyDrawerArrowDrawable) {
                        icon.spinEnabled = false
                    }
                    drawerAnimator.start()
                }
                Unit
            }
            else->{
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                // The push is added to the in-memory GlobalDataUtil first and then saved through
                // secondDao. If AppDatabase.instance or its secondDao is null, the save is skipped
                // silently.
                GlobalDataUtil.instance!!.addPush(target as Push)
                AppDatabase.instance?.secondDao?.savePush(target as Push)
                Unit
            }
        }
    }

}
