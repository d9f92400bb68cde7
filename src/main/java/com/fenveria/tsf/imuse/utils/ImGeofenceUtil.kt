package com.fenveria.tsf.imuse.utils

import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Trigger

/**
 * Geofence triggers of the museum map: every trigger by id, the ones in use, and the geofence
 * pushes already shown.
 */
object ImGeofenceUtil {
    val triggerMap = HashMap<String, Trigger>()
    val activeTriggers = ArrayList<Trigger>()
    val triggeredList = ArrayList<Push>()

    /**
     * True when a push for this trigger's id is at most an hour old.
     */
    fun checkTrigger(pushList: List<Push>, trigger: Trigger): Boolean =
        pushList.any { it.geofencePush.id == trigger.id && System.currentTimeMillis() - it.timeStamp!! <= 1000 * 60 * 60 }
}
