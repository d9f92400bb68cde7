/*
 * Refreshes the guide fragment's list in two steps, run as a no-argument callback. The main step
 * redraws the list, clears the loading flag and sets the empty flag. It then schedules the other
 * step on the main thread 500 ms later. That step turns layout off for the list when it can scroll
 * neither up nor down.
 */
package app.alvonix

import com.fenveria.tsf.ui.alvonix.AlvoNixGuideFragment
import com.fenveria.tsf.util.AppUtils

class GuideUpdateTask(
    val fragment: AlvoNixGuideFragment,
    val taskType: Int
) : Function0<Any?> {


    override fun invoke(): Any = run {
        when (taskType) {
            Type.TYPE_MAIN -> run {
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()

                fragment.binding.setLoading(false)
                // A null items list counts as empty.
                val isEmpty = fragment.binding.items?.isEmpty() ?: true
                fragment.binding.items?.size
                fragment.binding.setEmpty(isEmpty)
                // The scroll check runs later, after the redraw asked for above has had time to
                // lay out.
                AppUtils.runOnMainDelayed(GuideUpdateTask(fragment,Type.TYPE_DEFFERENT), 500)
            }
            else -> run {
                // freeze the list when its content fits without scrolling
                var disableScroll = false
                // Downward scrolling is checked only at the top. Content shorter than the view
                // fails both checks, so layout is suppressed. A list scrolled down keeps layout
                // on.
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
