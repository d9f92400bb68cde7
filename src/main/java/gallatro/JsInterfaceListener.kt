/*
 * Receives JSON objects from the Wikitude architect view and forwards their optional "action" and
 * "targetId" strings to a DispatchAction posted on the main thread. kind 0 casts target to
 * ImArGuiderActivity and any other kind casts it to ArGuiderFragment, so a target of the wrong
 * type throws ClassCastException.
 */
package gallatro

import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import com.wikitude.architect.ArchitectJavaScriptInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class JsInterfaceListener(val target: Any, val kind: Int) : ArchitectJavaScriptInterfaceListener {
    override fun onJSONObjectReceived(it: JSONObject) {
        when (kind) {
            0 -> {
                val context = target as ImArGuiderActivity
                try {
                    // A missing key yields null rather than an exception; a JSONException from
                    // getString is caught and nothing is dispatched.
                    val action = if (it.has("action")) it.getString("action") else null
                    val targetId = if (it.has("targetId")) it.getString("targetId") else null
                    AppUtils.runOnMain(DispatchAction(context, action, targetId))
                } catch (ignored: JSONException) {
                }
            }

            else -> {
                val context: ArGuiderFragment = target as ArGuiderFragment
                try {
                    val action = if (it.has("action")) it.getString("action") else null
                    val targetId = if (it.has("targetId")) it.getString("targetId") else null
                    AppUtils.runOnMain(DispatchAction(action, 7, targetId, context))
                } catch (e: JSONException) {
                    e.toString()
                }
            }
        }
    }
}
