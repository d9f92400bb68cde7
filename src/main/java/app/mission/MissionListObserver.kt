/*
 * Observes a mission list screen by type: type 0 receives UiState updates for the list, and any
 * other type stores the Login on the fragment. On success the bound items are replaced, and a
 * MissionListScrollTask is posted to the main thread to refresh the RecyclerView and end the
 * loading state.
 */
package app.mission

import com.fenveria.tsf.imuse.ui.drawer.mission.MissionListFragment
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.model.uistate.UiState
import com.fenveria.tsf.util.AppUtils
import kotlin.NoWhenBranchMatchedException

class MissionListObserver(val fragment: MissionListFragment, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // A null state matches none of the branches below and throws
                // NoWhenBranchMatchedException.
                val item = p1 as UiState<*>?
                when (item) {
                    is UiState.Loading -> fragment.binding.setLoading(true)
                    is UiState.Success -> {
                        fragment.binding.items?.clear()
                        fragment.binding.items?.addAll(item.data as Collection<Mission>)
                        AppUtils.runOnMain(MissionListScrollTask(fragment, 0))
                        // The visible flag is true when the new list is empty or no item list is
                        // bound, and it is also set after a failure.
                        fragment.binding.setVisible(fragment.binding.items?.isEmpty() ?: true)
                        fragment.binding.items?.size ?: 0
                    }
                    is UiState.Failure -> {
                        fragment.binding.setLoading(false)
                        fragment.binding.setVisible(true)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                fragment.login = p1 as Login?
            }
        }
        return Unit
    }
}
