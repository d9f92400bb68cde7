/*
 * Turns a geofencing intent into trigger dispatches: an errored event is logged with a localized
 * message and dropped, and an enter transition looks up each triggering geofence's request id in
 * the repository's trigger map. Each trigger found is handed to AppUtils.runOnMisc as a
 * DispatchAction; other transitions do nothing.
 */
package com.fenveria.tsf.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GeofenceRepository
import com.fenveria.tsf.model.Trigger

/**
 * Receives geofence events and dispatches the triggers registered for
 * the geofences that were entered.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private val tag = "GeofenceBroadcastReceiver"

    private val geofenceList = ArrayList<Geofence>()

    override fun onReceive(context: Context, intent: Intent) {
        // Get the geofencing event.
        val event = GeofencingEvent.fromIntent(intent)

        // Check if the event is erroneous.
        if (event != null && event.hasError()) {
            val errorCode = event.errorCode
            val resources = context.resources
            // Maps the three known geofence status codes to their string resources; any other code
            // falls back to the unknown-error text.
            val errorMessage = when (errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE ->
                    resources.getString(R.string.geofence_not_available)
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES ->
                    resources.getString(R.string.geofence_too_many_geofences)
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS ->
                    resources.getString(R.string.geofence_too_many_pending_intents)
                else -> resources.getString(R.string.geofence_unknown_error)
            }

            Log.e(tag, errorMessage)

            // Returning here keeps an errored event from reaching the transition handling below.
            return
        }

        // A null event gives a null transition, which matches no branch, so the intent is ignored.
        when (event?.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                val geofence = event?.triggeringGeofences
                geofence?.let {
                    for (geo in it) {
                        // The repository value is cast to a map keyed by geofence request id; an
                        // id with no entry yields null and is skipped.
                        val trigger = (GeofenceRepository.lazyFactoryThird.value as HashMap<String, Trigger>)[geo.requestId]
                        trigger?.let {
                            AppUtils.runOnMisc(DispatchAction(it, 4, context, this))
                        }
                    }
                }
                Gson().toJson(geofence)
            }
        }
    }
}
