/*
 * Holds the gift list in giftsLiveData and fetches it on demand. loadGifts sends a get_gift
 * request only while the value is null, so repeated calls return the same LiveData without
 * fetching again until a caller clears it. The zone parameter comes from the shared
 * GlobalDataUtil, which is created if it does not yet exist.
 */
package souvenir

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import app.dispatch.TypedHandler

class SouvenirViewModel : ViewModel() {
    val tag = SouvenirViewModel::class.java.simpleName

    val detailLiveData = MediatorLiveData<Any?>()
    val giftsLiveData = MediatorLiveData<Any?>()

    fun loadGifts(): MediatorLiveData<Any?> {
        if (giftsLiveData.value == null) {
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val util = GlobalDataUtil.instance!!
            AppUtils.sendRequestWithParams("get_gift", hashMapOf(Pair("zone", util.houseType.toString())), TypedHandler(15, giftsLiveData, this))
        }
        return giftsLiveData
    }

    companion object {
        var loaded = false
    }
}
