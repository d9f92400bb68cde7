/*
 * Keeps a set of deprecated app event names and a list of per-event deprecated parameter rules,
 * both loaded from the restrictive data setting in the Facebook app settings. It also removes
 * deprecated events from a batch. loadRules must run first to fill deprecatedEvents, and filter
 * does nothing while enabled is false. Both methods return early once the crash shield marks the
 * object as crashing, and they pass thrown errors to the crash shield.
 */
package app.events.filter

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.ArrayList
import org.json.JSONObject

/** 過濾已棄用的事件名稱與事件參數 */
object DeprecatedEventFilter {
    /** 含有棄用參數的事件規則 */
    @JvmField
    val rules = arrayListOf<DataHolder>()
    /** 已棄用的事件名稱 */
    @JvmField
    val deprecatedEvents = hashSetOf<String>()
    /** 紀錄是否執行事件過濾的旗標值 */
    @JvmField
    var enabled = false

    @Synchronized
    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this))
            return

        try {
            // Returns without changes while no app settings or no restrictive data setting are
            // available.
            val config = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            /* 載入 FB 的 SDK 紀錄, 用來辨識是否已經棄用的功能 */
            val eventFilter = config.restrictiveDataSetting ?: return
            if (eventFilter.isNotEmpty()) {
                /* {"MOBILE_INITIATED_CHECKOUT":{"is_deprecated_event":true}} */
                val feature: JSONObject? = JSONObject(eventFilter)
                // Rules are rebuilt from scratch on each non-empty setting, while names are only
                // ever added to deprecatedEvents.
                rules.clear()
                val keys = feature!!.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws if a value is not an object; the Exception catch below
                    // then ends the parse silently and keeps whatever rules were added so far.
                    val featureJson: JSONObject? = feature.getJSONObject(key)
                    if (featureJson != null) {
                        if (featureJson.optBoolean("is_deprecated_event")) {
                            /* 事件名稱 */
                            deprecatedEvents.add(key)
                        } else { // 或找到排除的參數集合
                            val paramArr = featureJson.optJSONArray("deprecated_param")
                            val paramNames: ArrayList<String> = arrayListOf()
                            val item = DataHolder().apply { text = key; items = paramNames }
                            // A rule without deprecated_param keeps its empty list. For example,
                            // {"k":{"deprecated_param":["p"]}} gives a rule with text k and items
                            // [p].
                            if (paramArr != null) item.items = ArrayList(Utility.convertJSONArrayToList(paramArr))
                            rules.add(item)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        } catch (th: Throwable) { CrashShieldHandler.handleThrowable(th, this) }
    }

    @JvmStatic
    fun filter(events: ArrayList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java))
            return

        try {
            if (!enabled) return

            val iterator = events.iterator()
            while (iterator.hasNext()) {
                // Matches on the event name only, so the parameter rules play no part in this
                // method.
                if (deprecatedEvents.contains(iterator.next().name))
                    iterator.remove() // 移除被排除的元素位置以及內容
            }
        } catch (th: Throwable) { CrashShieldHandler.handleThrowable(th, DeprecatedEventFilter::class.java) }
    }
}
