/*
 * Posts the Location from a finished Play services Task to inst.locationData, and both modes
 * behave the same.
 */
package com.fenveria.tsf.util

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LocationTaskListener(
    val inst: GlobalDataUtil,
    val mode: Int
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        // Failed or cancelled tasks post nothing, and neither does a null result.
        if (!task.isSuccessful) return
        when (mode) {
            0 -> {
                (task.result as Location?)?.also { located: Location ->
                    inst.locationData.postValue(located)
                }
            }
            else -> {
                (task.result as Location?)?.also { located: Location ->
                    inst.locationData.postValue(located)
                }
            }
        }
    }
}
