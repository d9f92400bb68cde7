/*
 * Keeps per-event parameter rules parsed from the app settings JSON and answers lookups against
 * them. loadConfig fetches the settings through FetchedAppSettingsManager, parses
 * restrictiveDataSetting, and refills the companion's shared entries and eventNames.
 * findRestrictiveValue then scans entries for an event and parameter name pair. Both methods
 * return early when CrashShieldHandler marks this object as crashing, and pass any Throwable they
 * catch to it.
 */
package app.config

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

class RestrictiveParams {

    fun findRestrictiveValue(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            // The scan runs over a copy, so a loadConfig that clears and refills the shared list
            // does not change the list being iterated. The first entry whose event and key both
            // match wins: after loading {"purchase":{"restrictive_param":{"card":"x"}}}, the pair
            // ("purchase", "card") gives "x" and any other pair gives null.
            val entries: ArrayList<RestrictiveEntry?> =
                ArrayList<RestrictiveEntry?>(entries)
            for (entry in entries) {
                if (entry == null) {
                    continue
                }
                if (eventName == entry.eventName) {
                    for (key in entry.params.keys) {
                        if (paramName == key) {
                            return entry.params[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return null
    }



    fun loadConfig() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val appSettings: FetchedAppSettings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                    ?: return
            var RestrictiveParamJsonString = appSettings.restrictiveDataSetting
            // A missing or empty setting returns before the clear calls, so the entries and event
            // names from an earlier load stay in place.
            if (RestrictiveParamJsonString == null || RestrictiveParamJsonString
                    .length == 0)
                return
            val jsonObject = JSONObject(RestrictiveParamJsonString)
            entries.clear()
            eventNames.clear()
            var keys: Iterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val eventName: String = keys.next()
                val infoJSON: JSONObject? = jsonObject.getJSONObject(eventName)
                if (infoJSON != null) {
                    val restrictiveParams: JSONObject? =
                        infoJSON.optJSONObject("restrictive_param")
                    // An event joins entries only when it has a restrictive_param object, while
                    // eventNames depends only on process_event_name, so an event can be in either
                    // set, both or neither.
                    val entry = RestrictiveEntry()
                    entry.eventName = eventName
                    entry.params = HashMap<String, String>()
                    if (restrictiveParams != null) {
                        entry.params = Utility.convertJSONObjectToStringMap(restrictiveParams)
                        entries.add(entry)
                    }
                    if (infoJSON.has("process_event_name")) {
                        eventNames.add(eventName)
                    }
                }
            }
            return
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    companion object {

        @JvmField
        val eventNames = CopyOnWriteArraySet<String?>()
        @JvmField
        val entries = ArrayList<RestrictiveEntry?>()

        @JvmField
        val instance = RestrictiveParams()

        @JvmField
        var loaded = false
    }
}
