/*
 * Reacts to observed values for a mission screen and picks its behaviour by type. Type 0 expects a
 * UserLevel and binds it. Any other type expects a Login: null clears the bound user level;
 * otherwise the login is bound and a get_user_level request for its u_id is sent, with the reply
 * handed to a ComponentDelegate over the view model.
 */
package app.mission

import app.delegate.ComponentDelegate
import com.fenveria.tsf.imuse.ui.drawer.mission.MissionFragment
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.UserLevel
import com.fenveria.tsf.util.AppUtils

class MissionFragmentObserver(val fragment: MissionFragment, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // A non-null value of another type fails this cast with a ClassCastException.
                val userLevel = p1 as UserLevel?
                fragment.binding.setUserLevel(userLevel)
            }
            else -> {
                val login = p1 as Login?
                if (login == null) {
                    fragment.binding.setUserLevel(null)
                } else {
                    fragment.binding.setLogin(login)
                    val viewModel = fragment.viewModel
                    val uId = login.u_id.toString()
                    // Touch the lazily created level data before the request
                    viewModel.userLevelData
                    AppUtils.request("get_user_level", mapOf("u_id" to uId), ComponentDelegate(viewModel, 29))
                }
            }
        }
        return Unit
    }
}
