package com.google.android.material.internal

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Storage permission request for the AR guide's snapshot: code 3, which ImArGuiderActivity's
 * onRequestPermissionsResult handles.
 */
object PermissionRequester {
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>) = ActivityCompat.requestPermissions(activity, permissions, 3)
}
