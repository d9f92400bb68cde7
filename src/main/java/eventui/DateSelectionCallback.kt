package eventui

import com.fenveria.tsf.ui.event.GlobalEventSearchFragment

/** Takes the date range confirmed in a picker; kind 0 stores it as the search fragment's range filter. */
class DateSelectionCallback(private val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val fragment = target as GlobalEventSearchFragment
        fragment.binding.range = result as androidx.core.util.Pair<Long, Long>
        return Unit
    }
}
