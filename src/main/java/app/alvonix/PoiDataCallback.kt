/*
 * Handles two asynchronous results for the POI fragment, chosen by callbackType. The main kind
 * only marks loading as done. Any other kind rebuilds the fragment's items from a UserRecord. The
 * fragment's loaded and refreshing flags form a handshake: each path sets its own flag and
 * schedules a PoiRefreshTask on the main thread only if the other flag is already set.
 */
package app.alvonix

import com.fenveria.tsf.model.EventRecord
import com.fenveria.tsf.model.UserRecord
import com.fenveria.tsf.ui.alvonix.AlvoNixPoiFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

// the list is refreshed once both the list data and the user's events have arrived
class PoiDataCallback(val fragment: AlvoNixPoiFragment, val callbackType: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any = run {
        when (callbackType) {
            Type.TYPE_MAIN -> run {
                p1 as List<*>
                fragment.loaded = true
                // If the user's events have not yet arrived, nothing runs now; that later callback
                // will see loaded and schedule the refresh.
                when (fragment.refreshing) {
                    true -> AppUtils.runOnMain(PoiRefreshTask(fragment, PoiRefreshTask.Type.TYPE_MAIN))
                    false -> {}
                }
            }
            else -> run {
                val record = p1 as UserRecord
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val houseType = GlobalDataUtil.instance!!.houseType
                // Clearing first means a repeated callback replaces the list rather than appending
                // to it.
                fragment.binding.items?.clear()
                // Each entry's key is copied into the date of its first kept event. A day with no
                // matching events adds nothing and shows no date.
                record.event.entries.forEach { map ->
                    // only the first matching event of a day shows the date
                    var flipDate = false
                    var groupItem: EventRecord? = null
                    map.value.forEach {
                        // Events are kept only when their zone equals the house type's string
                        // form. If the house type prints as 2, an event with zone "2" is kept and
                        // one with "3" is skipped.
                        if (it.zone == houseType.toString()) {
                            if (!flipDate) {
                                flipDate = true
                                it.showDate = true
                                groupItem = it
                                groupItem?.date = map.key
                            }
                            fragment.binding.items?.add(it)
                        }
                    }
                }
                // The flag is set even when loaded is still false, so the later main callback
                // triggers the refresh instead.
                fragment.refreshing = true
                when (fragment.loaded) {
                    true -> AppUtils.runOnMain(PoiRefreshTask(fragment, PoiRefreshTask.Type.TYPE_MAIN))
                    false -> {}
                }
            }
        }
        Unit
    }

    object Type {
        const val TYPE_MAIN = 0
        const val TYPE_DEFFERENT = 1
    }
}
