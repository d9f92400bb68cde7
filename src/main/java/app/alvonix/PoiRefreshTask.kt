/*
 * Refreshes the POI fragment's list in two steps, run as a no-argument callback. The main step
 * redraws the list, clears the loading flag and sets the empty flag, then schedules the other step
 * on the main thread after 500 ms. That step suppresses layout when the content fits without
 * scrolling.
 */
package app.alvonix

import com.fenveria.tsf.ui.alvonix.AlvoNixPoiFragment
import com.fenveria.tsf.util.AppUtils

class PoiRefreshTask(
    val fragment: AlvoNixPoiFragment,
    val taskType: Int
) : Function0<Any?> {


    override fun invoke(): Any = run {
        when (taskType) {
            Type.TYPE_MAIN -> run {
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()

                fragment.binding.setLoading(false)
                // Items of null are treated the same as an empty list.
                val isEmpty = fragment.binding.items?.isEmpty() ?: true
                fragment.binding.items?.size
                fragment.binding.setEmpty(isEmpty)
                // The delay lets the redraw lay out before the scroll extent is measured.
                AppUtils.runOnMainDelayed(PoiRefreshTask(fragment,Type.TYPE_DEFFERENT), 500)
            }
            else -> run {
                // freeze the list when its content fits without scrolling
                var disableScroll = false
                // The downward check is made only when the list is at its top; any scrolled-down
                // list leaves disableScroll false.
                if (!fragment.binding.recyclerView.canScrollVertically(-1)) {
                    disableScroll = !fragment.binding.recyclerView.canScrollVertically(1)
                }
                fragment.binding.recyclerView.suppressLayout(disableScroll)
            }
        }
        Unit
    }

    object Type {
        const val TYPE_MAIN = 0
        const val TYPE_DEFFERENT = 1
    }
}
