package com.fenveria.tsf.imuse.utils

import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure side of the location settings check: when the caller asked for it and the settings can
 * be fixed, the system dialog is shown (request code 1, as the permission request).
 */
class LocationSettingsFailureListener(val requestPermission: Boolean, val activity: Activity, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (requestPermission && e is ResolvableApiException) {
            e.startResolutionForResult(activity, 1)
        }
    }
}
