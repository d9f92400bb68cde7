/*
 * Handles the first fused location fix once, writes it into a shared data holder, then swaps
 * itself for a continuous location subscription. The handled flag is a shared Ref, so the first
 * result does the work and later calls return early. Type 0 expects owner to be ImGlobalDataUtil
 * and registers its locationListener. Any other type expects GlobalDataUtil and registers its
 * locationCallback, and type 1 also dispatches an action to MainActivity. Continuous updates
 * arrive on one worker looper kept in ThreadConfig.workerHandler, which is created on first need
 * and then reused.
 */
package com.fenveria.tsf.imuse.utils

import android.app.Activity
import android.hardware.GeomagneticField
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LifecycleObserver
import app.event.DispatchAction
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.ThreadConfig
import kotlin.jvm.internal.Ref

class OneShotLocationCallback(
    val handled: Ref.BooleanRef,
    val owner: LifecycleObserver,
    val activity: Activity,
    val type: Int
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        when(type) {
            0 -> {
                // super runs before the guard, so it is called on every delivery, including
                // ignored ones.
                super.onLocationResult(locationResult)
                // ① 只处理一次
                val loc = locationResult.locations[0] ?: return
                // The flag is set before any work, so a result delivered before the removal below
                // takes effect returns here.
                if (handled.element) return
                handled.element = true

                // ② 校正磁偏角
                val declination = GeomagneticField(
                    loc.latitude.toFloat(), loc.longitude.toFloat(), loc.altitude.toFloat(),
                    System.currentTimeMillis()
                ).declination

                // 回寫全域資料
                (owner as ImGlobalDataUtil).let {
                    // Every fix is stored, but the shown position is posted only when no indoor
                    // fix is held and useFixedLocation is off.
                    it.fusedLocationLiveData.value?.postValue(loc)
                    it.pointOnPath = LatLng(loc.latitude, loc.longitude)
                    if (it.hasFix == false) {
                        if (MapConfig.useFixedLocation == false) {
                            it.locationLiveData.postValue(it.pointOnPath)
                        }
                    }
                }



                // ③ 解除一次性監聽
                LocationServices.getFusedLocationProviderClient(activity)
                    .removeLocationUpdates(this)

                // ④ 建立持續定位請求
                val locationRequest = LocationRequest.create().apply {
                    // The continuous request asks for a fix about every 10 s, no faster than every
                    // 5 s, at high accuracy.
                    interval = 10_000
                    fastestInterval = 5_000
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                // ⑤ 綁定持續監聽
                if (ThreadConfig.workerHandler == null) {
                    // The worker thread is created only while ThreadConfig.workerHandler is null,
                    // so later calls from any branch reuse its looper and all continuous updates
                    // share one thread.
                    val thread = HandlerThread("location_${System.currentTimeMillis()}", 1)
                    thread.start()
                    ThreadConfig.workerHandler = Handler(thread.looper)
                }
                // The continuous listener comes from the owner, so later fixes go to the holder's
                // own callback rather than back through this class.
                LocationServices.getFusedLocationProviderClient(activity)
                    .requestLocationUpdates(
                        locationRequest,
                        (owner as ImGlobalDataUtil).locationListener,
                        ThreadConfig.workerHandler?.looper
                    )
            }
            // Runs the same steps against GlobalDataUtil, plus a dispatch to MainActivity before
            // unsubscribing. activity must be a MainActivity, or the cast throws.
            1 -> {
                super.onLocationResult(locationResult)
                // ① 只處理一次
                val loc = locationResult.locations[0] ?: return
                if (handled.element) return
                handled.element = true

                // ② 校正磁偏角
                val declination = GeomagneticField(
                    loc.latitude.toFloat(), loc.longitude.toFloat(), loc.altitude.toFloat(),
                    System.currentTimeMillis()
                ).declination

                // 回寫全域資料
                (owner as GlobalDataUtil).let {
                    // heading gets the magnetic declination in degrees, positive east of true
                    // north, for this fix's position and the current time.
                    it.heading = declination
                    it.locationData.postValue(loc)
                    it.lastOutdoorLatLng = LatLng(loc.latitude, loc.longitude)
                    // isInIndoorArea takes the role that hasFix has in type 0: while indoors, only
                    // lastOutdoorLatLng is updated.
                    if (it.isInIndoorArea == false) {
                        if (MapConfig.useFixedLocation == false) {
                            it.userLatLngData.postValue(it.lastOutdoorLatLng)
                        }
                    }
                }



                // ③ 解除一次性監聽
                AppUtils.runOnMain(DispatchAction((activity as MainActivity), 13))
                // Removal targets only this one-shot callback, and the continuous callback
                // registered next is a different object.
                LocationServices.getFusedLocationProviderClient(activity)
                    .removeLocationUpdates(this)

                // ④ 建立持續定位請求
                val locationRequest = LocationRequest.create().apply {
                    interval = 10_000
                    fastestInterval = 5_000
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                // ⑤ 綁定持續監聽
                if (ThreadConfig.workerHandler == null) {
                    val thread = HandlerThread("location_${System.currentTimeMillis()}", 1)
                    thread.start()
                    ThreadConfig.workerHandler = Handler(thread.looper)
                }
                LocationServices.getFusedLocationProviderClient(activity)
                    .requestLocationUpdates(
                        locationRequest,
                        (owner as GlobalDataUtil).locationCallback,
                        ThreadConfig.workerHandler?.looper
                    )
            }
            else -> {
                // Any type other than 0 or 1 runs the type 1 steps without the MainActivity
                // dispatch.
                super.onLocationResult(locationResult)
                // ① 只處理一次
                val loc = locationResult.locations[0] ?: return
                if (handled.element) return
                handled.element = true

                // ② 校正磁偏角
                val declination = GeomagneticField(
                    loc.latitude.toFloat(), loc.longitude.toFloat(), loc.altitude.toFloat(),
                    System.currentTimeMillis()
                ).declination

                // 回寫全域資料
                (owner as GlobalDataUtil).let {
                    it.heading = declination
                    it.locationData.postValue(loc)
                    it.lastOutdoorLatLng = LatLng(loc.latitude, loc.longitude)
                    if (it.isInIndoorArea == false) {
                        if (MapConfig.useFixedLocation == false) {
                            it.userLatLngData.postValue(it.lastOutdoorLatLng)
                        }
                    }
                }



                // ③ 解除一次性監聽
                LocationServices.getFusedLocationProviderClient(activity)
                    .removeLocationUpdates(this)

                // ④ 建立持續定位請求
                val locationRequest = LocationRequest.create().apply {
                    interval = 10_000
                    fastestInterval = 5_000
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                // ⑤ 綁定持續監聽
                if (ThreadConfig.workerHandler == null) {
                    val thread = HandlerThread("location_${System.currentTimeMillis()}", 1)
                    thread.start()
                    ThreadConfig.workerHandler = Handler(thread.looper)
                }
                LocationServices.getFusedLocationProviderClient(activity)
                    .requestLocationUpdates(
                        locationRequest,
                        (owner as GlobalDataUtil).locationCallback,
                        ThreadConfig.workerHandler?.looper
                    )
            }
        }
    }

}
