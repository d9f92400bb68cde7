/*
 * Wraps a click listener so that a tap first runs whatever listener the root view already had and
 * then records the click. The target and root views are held weakly. `logEvent` builds a JSON
 * object from the target view's dictionary, taken relative to the root, and a cleaned screen name.
 * It then hands that object, the root's recursive text and a path ID to a background task.
 * `CrashShieldHandler` guards every step: once this object is flagged as crashing, `onClick` and
 * `logEvent` return at once, and thrown errors go to `handleThrowable` instead of propagating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tracking

import android.view.View
import androidx.camera.core.DialogRunnable
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import hierarchy.ViewListeners
import org.json.JSONObject
import support.Tasks
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale

class ViewClickLogger(
    rootView: View, targetView: View, activityName: String
) : View.OnClickListener {
    val originalListener: View.OnClickListener? = ViewListeners.getExistingOnClickListener(rootView)
    /**
     * Weak references let both views be garbage-collected while this listener still exists;
     * `logEvent` stops silently as soon as either reference has been cleared.
     */
    val targetViewRef: WeakReference<View>
    val rootViewRef: WeakReference<View>
    val screenName: String
    fun logEvent() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val view = targetViewRef.get()
            val hostView = rootViewRef.get()
            if (view == null || hostView == null) {
                return
            }
            try {
                // `getPathID` combines the root view's recursive text with the root view. A null
                // ID, or a non-null `queryEvent` result for that ID, ends the method with nothing
                // sent. Exceptions thrown here are dropped by the inner catch.
                val viewIndexPath = SuggestedEventViewHierarchy.getTextOfViewRecursively(hostView)
                val currentScreenName = PredictionHistoryManager.getPathID(hostView, viewIndexPath)
                if (currentScreenName == null) {
                    return
                }
                if (PredictionHistoryManager.queryEvent(currentScreenName) != null) {
                    return
                }
                val eventParameters = JSONObject()
                eventParameters.put("view", SuggestedEventViewHierarchy.getDictionaryOfView(view, hostView))
                eventParameters.put("screenname", screenName)
                if (CrashShieldHandler.isObjectCrashing(this)) {
                    return
                }
                try {
                    Tasks.runInBackground(DialogRunnable(eventParameters, viewIndexPath, this, currentScreenName, 12))
                } catch (localThrowable: Throwable) {
                    CrashShieldHandler.handleThrowable(localThrowable, this)
                    return
                }
            } catch (ignored: Exception) {
            }
        } catch (localThrowable: Throwable) {
            CrashShieldHandler.handleThrowable(localThrowable, this)
            return
        }
    }

    override fun onClick(view: View) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // The listener found on the root view runs before logging, so the existing click
            // behaviour still happens first; a throwable from either call goes to
            // `handleThrowable` rather than reaching the caller.
            originalListener?.onClick(view)
            logEvent()
        } catch (localThrowable: Throwable) {
            CrashShieldHandler.handleThrowable(localThrowable, this)
            return
        }
    }

    companion object {
        val loggedKeys = HashSet<Any>()
    }

    init {
        targetViewRef = WeakReference<View>(targetView)
        rootViewRef = WeakReference<View>(rootView)
        // Example: "MainActivity" lowercases to "mainactivity", and removing every "activity"
        // substring leaves "main".
        screenName = activityName.lowercase(Locale.getDefault()).replace("activity", "")
    }
}
