/*
 * Holds reward-screen state and sends the get_mission request that loads rewards.
 */
package app.reward

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.TypedHandler
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

class RewardViewModel : ViewModel() {
    
    companion object {
        var initialized: Boolean = false
    }
    
    val lazyZone: Lazy<MediatorLiveData<Any?>> = lazy(RewardInitializer(0))

    /**
     * Creates the GlobalDataUtil singleton on first use, sends its house type as zone and adds
     * u_id only for a non-null userId. The reply goes to a TypedHandler given this model and
     * userId.
     */
    fun loadRewards(userId: Int?){
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        val params: HashMap<String, String> = hashMapOf(
            "type" to "reward",
            "zone" to util.houseType.toString())
        if(userId != null) {
            params["u_id"] = userId.toString()
        }

        AppUtils.request(
            "get_mission",
            params,
            TypedHandler(1, this, userId)
        )
    }
}
