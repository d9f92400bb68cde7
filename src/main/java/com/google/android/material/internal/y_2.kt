package com.google.android.material.internal

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Shared helpers the shrinker moved here: the date-range picker builder and the permission
 * requests, each under the request code its screen's onRequestPermissionsResult handles.
 */
object y_2 {
    @JvmStatic
    fun b(): MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()

    // Bluetooth scan for MainActivity (code 6).
    @JvmStatic
    fun g(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 6)

    @JvmStatic
    fun n(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 6)

    // Bluetooth scan for HomeActivity (code 1).
    @JvmStatic
    fun o(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 1)

    // Camera for the QR code scan screens (code 100).
    @JvmStatic
    fun p(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 100)

    // Camera for the gallery AR screen (code 2).
    @JvmStatic
    fun q(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 2)

    @JvmStatic
    fun s(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 100)
}
