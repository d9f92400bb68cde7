package com.fenveria.tsf.imuse.utils

import com.fenveria.tsf.model.GeofenceData

/**
 * Throws on an empty list; only the first entry is read.
 */
fun applyGeofenceTriggersB(geofenceData: List<GeofenceData>) {
    // Index every trigger by its id and copy the fence position onto it
    ImGeofenceUtil.triggerMap.clear()
    for (geofence in geofenceData[0].geofence) {
        for (trigger in geofence.trigger) {
            val triggerMap = ImGeofenceUtil.triggerMap
            // Throws if a trigger has no id. A repeated id replaces the earlier trigger, keeping
            // the later fence's position.
            val key = trigger.id!!.toString()
            trigger.lat = geofence.lat
            trigger.lng = geofence.lng
            trigger.range = geofence.range
            triggerMap[key] = trigger
        }
    }
    // triggerMap is cleared above, so only triggers from this call are added.
    ImGeofenceUtil.activeTriggers.clear()
    val triggeredList = ImGeofenceUtil.triggeredList
    for (trigger in ImGeofenceUtil.triggerMap.values) {
        geofenceData[0].cooldown
        ImGeofenceUtil.checkTrigger(triggeredList, trigger)
        ImGeofenceUtil.activeTriggers.add(trigger)
    }
}
