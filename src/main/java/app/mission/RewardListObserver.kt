/*
 * Reacts to values for a RewardListFragment, with the type chosen at construction deciding how
 * each value is read. For the reward list it mirrors the UiState into the fragment binding's
 * items, expanded and selected flags. It then hands the list refresh to RewardListUpdater through
 * AppUtils.runOnMain.
 */
package app.mission


import com.fenveria.tsf.imuse.ui.drawer.mission.RewardListFragment
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.uistate.UiState
import com.fenveria.tsf.util.AppUtils

class RewardListObserver(private val fragment: RewardListFragment, private val type: Int) : Function1<Any?, Any?>
{
    // type 0 observes the reward list state, any other type the logged-in user
    override fun invoke(p1: Any?): Any? {
        when(type)
        {
            0 ->
            {
                // The cast throws ClassCastException if a type-0 observer receives anything but a
                // UiState.
                when (val state = p1 as UiState<*>)
                {
                    is UiState.Loading ->
                    {
                        fragment.binding.setExpanded(true)
                    }
                    is UiState.Success<*> ->
                    {
                        fragment.binding.items?.clear()
                        fragment.binding.items?.addAll(state.data as Collection<Reward>)
                        AppUtils.runOnMain(RewardListUpdater(fragment, 0))
                        // Selected ends true when the list is empty or missing, the same value a
                        // failure sets.
                        val list = fragment.binding.items
                        fragment.binding.setSelected(list?.isEmpty() ?: true)
                    }
                    is UiState.Failure ->
                    {
                        fragment.binding.setExpanded(false)
                        fragment.binding.setSelected(true)
                    }
                }
            }
            else ->
            {
                fragment.login = p1 as Login
            }
        }
        return Unit
    }
}
