package com.google.android.material.internal

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Shared helpers the shrinker moved here: the date-range picker builder and the permission
 * requests, each under the request code its screen's onRequestPermissionsResult handles.
 */
object PermissionRequests {
    @JvmStatic
    fun dateRangePicker(): MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()

    // Bluetooth scan for MainActivity (code 6).
    @JvmStatic
    fun requestMainScanPermissions(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 6)

    @JvmStatic
    fun n(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 6)

    // Bluetooth scan for HomeActivity (code 1).
    @JvmStatic
    fun requestHomeScanPermissions(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 1)

    // Camera for the QR code scan screens (code 100).
    @JvmStatic
    fun requestQrCameraPermission(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 100)

    // Camera for the gallery AR screen (code 2).
    @JvmStatic
    fun requestArCameraPermission(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 2)

    @JvmStatic
    fun s(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 100)
}
