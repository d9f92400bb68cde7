package com.fenveria.tsf.imuse.utils

import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.util.ResultCallback

/**
 * Reply handler of the event "record" request (kind 4). The record is sent with no screen to
 * update, so neither the reply nor an error is acted on.
 */
class ActivityClickListener(val kind: Int) : ResultCallback {
    override fun onResult(resultShell: ResultShell) {
    }

    override fun onError(e: Exception) {
    }
}
