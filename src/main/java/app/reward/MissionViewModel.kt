/*
 * Loads the mission list for the current house type and publishes it through LiveData shared by
 * all instances. The cache and the LiveData live in the companion object, so every
 * MissionViewModel reads and writes the same state. A cached house type is answered at once from
 * memory. Otherwise a get_mission request is sent, and its callback gets the house type key, this
 * view model and the user id.
 */
package app.reward

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.google.common.reflect.MultiRoleCallback
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyFactory

internal class MissionViewModel : ViewModel() {

    companion object {

        var loaded = false
        /**
         * The key is the house type's text, and the value is the mission list for that house type.
         */
        val cache = HashMap<String, Any?>()
        val missionsLiveData = lazy(LazyFactory(27))

    }

    fun loadMissions(uid: Int?) {
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val houseType = GlobalDataUtil.instance!!.houseType.toString()

        if (cache.containsKey(houseType)) {
            (missionsLiveData.value as MediatorLiveData<Any?>).postValue(cache[houseType])
        } else {
            val type = "type" to "mission"
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            // For example, uid 42 gives the parameters type "mission", zone set to the house type
            // text, and u_id "42".
            val params = hashMapOf(type, "zone" to GlobalDataUtil.instance!!.houseType.toString())
            if (uid != null) {
                params["u_id"] = uid.toString()
            }
            // The house type key goes to the callback so the reply can be tied to this cache
            // entry.
            AppUtils.callApi("get_mission", params, MultiRoleCallback(houseType, this, uid))
        }
    }

}
