/*
 * Drives GlobalDataUtil from MainActivity's lifecycle. On each start it asks for GPS without
 * prompting, builds and starts a fresh OrientationSensor, stores it on globalDataUtil and observes
 * it, and runs DataLoadTask mode 0 in the background. The target and user position observers are
 * added only on the first start. On stop it removes the fused location callback, destroys the
 * indoor manager, resets isLocationRequested and releases both sensor listeners and the sensor
 * thread. On destroy it clears state and the static GlobalDataUtil.instance. The sensor release on
 * stop happens only if an earlier start stored a sensor.
 */
package com.fenveria.tsf.util

import android.content.Context
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationServices
import com.fenveria.tsf.MainActivity
import app.event.FunctionDelegateObserver
import sensor.OrientationSensor

class GlobalDataLifecycleObserver(
    val globalDataUtil: GlobalDataUtil,
    val activity: MainActivity
) : LifecycleEventObserver {
    /**
     * Lives as long as this observer, so a later start of the same activity skips re-adding the
     * position observers.
     */
    private var locationObserved = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val activity = activity
        val globalDataUtil = globalDataUtil
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {
                // These observers use the activity as owner, so LiveData drops them when it is
                // destroyed; they are added on the first start only.
                if (!locationObserved) {
                    locationObserved = true
                    globalDataUtil.targetLatLngData.observe(activity, FunctionDelegateObserver(
                        14, GlobalDataActions(globalDataUtil, 1)
                    ))
                    globalDataUtil.userLatLngData.observe(activity, FunctionDelegateObserver(
                        14, GlobalDataActions(globalDataUtil, 2)
                    ))
                }
                // The MainActivity argument selects the MainActivity overload of startGPS. A null
                // fragment and false mean no permission prompt, and the returned flag is ignored.
                globalDataUtil.startGPS(activity, null, false)
                val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // A new sensor is built on every start, replacing the one released on the previous
                // stop rather than restarting it.
                val sensor = OrientationSensor(sensorManager)
                sensor.start()
                sensor.orientationData.observe(activity, FunctionDelegateObserver(
                    14, GlobalDataActions(globalDataUtil, 3)
                ))
                globalDataUtil.orientationSensor = sensor
                AppUtils.runInBackground(DataLoadTask(globalDataUtil, 0))
            }
            Lifecycle.Event.ON_RESUME -> {}
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_STOP -> {
                LocationServices.getFusedLocationProviderClient(activity)
                    .removeLocationUpdates(globalDataUtil.locationCallback)
                globalDataUtil.indoorLocationManager?.destroy()
                // Lets the next startGPS run the location-settings check again.
                globalDataUtil.isLocationRequested = false
                val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensorManager.unregisterListener(globalDataUtil.sensorListener)
                val orientationSensor = globalDataUtil.orientationSensor
                if (orientationSensor != null) {
                    for (sensor in orientationSensor.sensors) {
                        orientationSensor.sensorManager.unregisterListener(orientationSensor, sensor)
                    }
                    // quitSafely lets already-queued messages run, then stops the sensor thread's
                    // looper.
                    orientationSensor.handlerThread.quitSafely()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                globalDataUtil.isLocationRequested = false
                val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensorManager.unregisterListener(globalDataUtil.sensorListener)
                globalDataUtil.poiFloorData.value = null
                globalDataUtil.isTimerRunning = false
                // onLocationChanged creates a fresh instance when this slot is null.
                GlobalDataUtil.instance = null
            }
            Lifecycle.Event.ON_ANY -> {}
        }
    }
}
