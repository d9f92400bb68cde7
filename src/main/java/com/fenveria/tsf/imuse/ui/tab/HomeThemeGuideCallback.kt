/*
 * Acts as a callback function whose behaviour depends on kind. Kind 0 receives a Seal, drops the
 * "stamp" entry from the home function list when the seal has no numeric ss_id, and installs
 * HomeFunAdapter on the fragment passed as extra. Other kinds receive a UserRecord and rebuild the
 * guide items of the AlvoNixGuideFragment passed as data. They keep only entries whose zone equals
 * extra, in ascending date-key order. The rebuilt list is pushed to the main thread only once the
 * fragment has loaded.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.model.UserRecord
import com.fenveria.tsf.ui.alvonix.AlvoNixGuideFragment
import com.fenveria.tsf.util.AppUtils
import app.alvonix.GuideUpdateTask

class HomeThemeGuideCallback(val kind: Int,
                             val data: Any?,
                             val extra: Any?
                             ) : (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        when(kind) {
            0 -> {
                // Without a numeric seal id the stamp entry is dropped
                val ss = (o1 as Seal?)?.ss_id
                // For example, ss_id "12" keeps the entry, while "abc" or a null seal removes it.
                if (ss?.toIntOrNull() == null) {
                    (data as? ArrayList<String>)?.remove("stamp")
                }

                (extra as ImHomeFragment).recyclerView?.adapter = HomeFunAdapter(extra, (data as List<String>))
            }

            else -> {
                val r = (o1 as UserRecord)

                val dates = (data as AlvoNixGuideFragment).binding.items
                dates?.clear()

                // Sorting the keys orders the guide by date key, whatever order the map yields.
                val d = r.theme_guide.keys.sorted()
                for (i in d.indices) {
                    val value = r.theme_guide[d[i]]
                    // tt records whether the current date already has its header item.
                    var tt = false
                    if (value == null) continue

                    for (j in value.indices) {
                        // For example, items in zones [A, B, A] with extra "A" add both A items,
                        // and only the first gets showDate and the date.
                        if (value[j].zone == extra as String?) {
                            if (!tt) {
                                value[j].showDate = true
                                value[j].date = d[i]
                                tt = true
                            }

                            data.binding.items?.add(value[j])
                        }
                    }
                }

                data.refreshing = true

                // The update is posted to the main thread only when the fragment has loaded.
                if (data.loaded) AppUtils.runOnMain(GuideUpdateTask(data, 0))
            }
        }
    }
}
