/*
 * Holds shared location state from an IndoorAtlas manager and fused location, and republishes it
 * as LiveData for the UI. startGPS checks the fine location permission, verifies the device
 * location settings for a 100 ms request and attaches success and failure handlers, or requests
 * the location and Wi-Fi permissions when allowed to. publishPosInfo gathers the current fields
 * into one PosInfo snapshot and posts it. locationListener receives this object so it can update
 * these fields.
 */
package com.fenveria.tsf.imuse.utils

import android.app.Activity
import android.location.Location
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.maps.android.SphericalUtil
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.model.Floor
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationManager
import com.indooratlas.android.sdk.IARegion
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.model.PosInfo
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MapConfig
import app.event.TaskDispatcher

class ImGlobalDataUtil : LifecycleObserver {

    var hasFix = false
    var currentLocation: IALocation? = null
    var pointOnPath: LatLng? = null
    var userPos: LatLng? = null
    var gpsStarted = false
    var indoorLocationManager: IALocationManager? = null

    /**
     * gmsLocationLiveData and fusedLocationLiveData are Lazy wrappers, so readers need
     * .value.value: one step to create the LiveData and one to read its current value.
     */
    val gmsLocationLiveData = lazy { MutableLiveData<LatLng>() }
    val fusedLocationLiveData = lazy { MutableLiveData<Location>() }
    val locationLiveData by lazy { MutableLiveData<LatLng>() }
    val locationUpdateLiveData = MutableLiveData<Float>()
    val routeLiveData by lazy { MediatorLiveData<ArrayList<*>>() }
    val regionMap = hashMapOf<String, List<Floor>>()
    val regionLiveData = MediatorLiveData<IARegion>()
    val floorLiveData = MediatorLiveData<Int>()
    val beaconLiveData by lazy { MediatorLiveData<Int>() }
    val poiLiveData by lazy { MediatorLiveData<List<Any>>() }
    val cachedPOIs = arrayListOf<Any>()
    val posInfoLiveData by lazy { MediatorLiveData<PosInfo>() }

    val locationListener = ImLocationResponseHandler(this, 1)

    fun publishPosInfo() {
        // Nothing is posted unless MapConfig.autoRefresh is on. Fields taken from currentLocation
        // are null when no indoor location has arrived yet.
        if (MapConfig.autoRefresh) {
            val posInfo = PosInfo(
                hasFix,
                locationLiveData.value,
                currentLocation?.floorLevel,
                currentLocation?.region?.id,
                currentLocation?.floorCertainty,
                gmsLocationLiveData.value.value,
                currentLocation?.accuracy,
                pointOnPath,
                fusedLocationLiveData.value.value?.accuracy,
                0.0f,
                userPos
            )
            // disToPath keeps the 0.0f passed to the constructor unless both points exist;
            // SphericalUtil gives the great-circle distance in metres, so two points 0.0001
            // degrees of latitude apart give roughly 11 m.
            if (posInfo.pointOnPath != null && posInfo.userPos != null) {
                posInfo.disToPath = SphericalUtil.computeDistanceBetween(posInfo.pointOnPath, posInfo.userPos)
            }
            // postValue lets this run off the main thread; if several posts land before the main
            // thread handles them, observers see only the latest.
            posInfoLiveData.postValue(posInfo)
        }
    }

    fun startGPS(
        activity: Activity,
        mFragment: Fragment?,
        requestPermission: Boolean
    ): Boolean {
        // The result is true whenever fine location is already granted, including when GPS was
        // started before, and false when a permission request is sent or skipped.
        var granted = false
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            if (!gpsStarted) {
                val request = LocationRequest.create()
                request.setInterval(100L)
                request.setFastestInterval(100L)
                request.setPriority(102)
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                val settingsClient = LocationServices.getSettingsClient(activity)
                val task = settingsClient.checkLocationSettings(builder.build())
                val successHandler = LocationSettingsHandler(this, activity, request, 0)
                // The settings check resolves asynchronously: success goes through
                // LocationSettingsHandler with the same request, failure through
                // LocationSettingsFailureListener, which receives requestPermission and the
                // activity.
                task.addOnSuccessListener(DispatchCallback(successHandler, 3))
                    .addOnFailureListener(LocationSettingsFailureListener(requestPermission, activity, 0))
                AppUtils.runOnMain(TaskDispatcher(14, this, activity))
            }
            granted = true
        } else if (requestPermission) {
            // A fragment's own requestPermissions routes the result to that fragment; otherwise
            // the activity receives it. Both use request code 1, which the result handler must
            // match.
            if (mFragment != null) {
                mFragment.requestPermissions(
                    if (Build.VERSION.SDK_INT >= 29) arrayOf(
                        "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
                    ) else arrayOf(
                        "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
                    ), 1
                )
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    if (Build.VERSION.SDK_INT >= 29) arrayOf(
                        "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
                    ) else arrayOf(
                        "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
                    ), 1
                )
            }
        }
        return granted
    }

    companion object {
        var instance: ImGlobalDataUtil? = null
    }

}
