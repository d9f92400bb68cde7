/*
 * Reacts to observed state for a MissionFragment, with the index given at construction picking the
 * kind of value. Index 0 binds a user level. Index 1 binds the global house type and attaches the
 * matching tab layout to the view pager. Any other index binds a login. A null login clears the
 * level, and otherwise the user's level is requested from the server.
 */
package app.reward

import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.UserLevel
import com.fenveria.tsf.ui.mission.MissionFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import app.binding.DispatchHolder

internal class MissionStateObserver(private val owner: MissionFragment, private val index: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (index) {
            0 -> {
                val level = param as UserLevel?
                owner.binding.setUserLevel(level)
            }
            1 -> {
                val houseType = param as HouseType?
                if (GlobalDataUtil.instance == null) {
                    // Creating the shared instance when it is missing lets the later non-null
                    // assertion on it hold.
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                owner.binding.setHouseType(GlobalDataUtil.instance!!.houseType)
                // The tab layout follows the house type bound above, not the observed value
                (owner.binding.run {
                    // This asserts the value bound just above, so a null global house type throws
                    // here.
                    when (this.mHouseType!!) {
                        HouseType.NTSEC -> tabSchedule
                        HouseType.NMMST -> tabCategory
                        HouseType.NMNS -> tabLanguage
                        HouseType.NMMBA -> tabFloor
                        HouseType.NSTM -> tabAudience
                        else -> tabMap
                    }
                }).setupWithViewPager(owner.binding.viewPager, false)
            }
            else -> {
                val login = param as Login?
                owner.binding.setLogin(login)
                if (login == null) {
                    // With no login, the displayed level is cleared instead of being requested.
                    owner.binding.setUserLevel(null)
                } else {
                    val viewModel = owner.viewModel
                    // The server parameter is the id as text; for example, u_id 42 is sent as
                    // "42".
                    val uId = login.u_id.toString()
                    // Creates the level LiveData before the request is sent
                    viewModel.state
                    // The reply goes to a DispatchHolder made with the view model, which owns the
                    // level state read above.
                    AppUtils.callApi("get_user_level", hashMapOf("u_id" to uId), DispatchHolder(viewModel, 23))
                }
            }
        }
        return Unit
    }

}
