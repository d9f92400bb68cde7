/*
 * Builds the Bundle that describes a batch of app events, holding the event type and the app id.
 * For custom app events it also adds a JSON array of those events. buildEventBundle calls
 * buildCustomEventsArray, which filters a copy of the events and keeps implicit events only when
 * the fetched app settings support implicit logging. Both methods return null when
 * CrashShieldHandler marks the class as crashing, or after reporting any throwable they catch.
 */
package app.events

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import app.events.filter.DeprecatedEventFilter
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object EventBundleBuilder {

    fun buildEventBundle(eventType: EventType, appId: String?, appEvents: List<AppEvent>): Bundle? {
        if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) {
            return null
        }
        try {
            val payload = Bundle()
            payload.putString("event", eventType.toString())
            payload.putString("app_id", appId)
            if (EventType.CUSTOM_APP_EVENTS == eventType) {
                val customEvents = buildCustomEventsArray(appId,appEvents)
                // An empty array returns null, so no bundle is built without custom events. A null
                // array makes !! throw, and the outer catch turns that into null too.
                if (customEvents!!.length() == 0) {
                    return null
                }
                payload.putString("custom_events", customEvents.toString())
            }
            return payload
        } catch (crash: Throwable) {
            CrashShieldHandler.handleThrowable(crash, EventBundleBuilder::class.java)
            return null
        }
    }

    fun buildCustomEventsArray(appId: String?, events: List<AppEvent>): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val customEventsArray = JSONArray()

            // The filter runs on this copy and never on the caller's list.
            val buffer = arrayListOf<AppEvent>()
            buffer.addAll(events)
            DeprecatedEventFilter.filter(buffer)

            var implicitEventsEnabled = false
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    // A null appId makes !! throw inside this inner try. The throw is reported and
                    // implicit events stay disabled, while the array is still built.
                    val appSettings = FetchedAppSettingsManager.queryAppSettings(appId!!, false)
                    if (appSettings != null) {
                        implicitEventsEnabled = appSettings.supportsImplicitLogging()
                    }
                } catch (crash: Throwable) {
                    CrashShieldHandler.handleThrowable(crash, this)
                }
            }
            // implicit events are only sent when the app settings allow them
            for (event in buffer) {
                // Settings that disallow implicit logging turn one implicit and two explicit
                // events into an array of two.
                if (event.isImplicit) {
                    if (implicitEventsEnabled) {
                        customEventsArray.put(event.jsonObject)
                    }
                } else {
                    customEventsArray.put(event.jsonObject)
                }
            }
            return customEventsArray
        } catch (crash: Throwable) {
            CrashShieldHandler.handleThrowable(crash, this)
            return null
        }
    }
}
