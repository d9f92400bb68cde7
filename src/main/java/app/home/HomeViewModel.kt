/*
 * Starts home-screen network requests keyed by house type. Results arrive through callbacks and
 * land in LiveData held in the companion object, so every instance and every observer share the
 * same values. The zone index and notice requests are skipped once their LiveData holds a value,
 * while banners are requested on every call.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delegate.ComponentDelegate
import app.event.MultiplexCallback
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.Banner
import com.fenveria.tsf.model.Home
import com.fenveria.tsf.model.Notice
import com.fenveria.tsf.util.AppUtils
import java.util.Locale

class HomeViewModel : ViewModel() {

    val tag = HomeViewModel::class.java.simpleName

    fun loadBanners(houseType: HouseType) {
        // The house type's string form is sent as the zone parameter.
        val param = hashMapOf(Pair("zone", houseType.toString()))
        AppUtils.sendPutRequest("get_banner", param, MultiplexCallback(this, 16))
    }

    // Requested only while no zone index has been loaded yet
    fun loadZoneIndex(houseType: HouseType) {
        val current = zoneIndexData.value
        if (current == null) {
            val param = hashMapOf(
                Pair("zone", houseType.toString()),
                Pair("lang", Locale.getDefault().language))
            AppUtils.sendPutRequest("get_zone_index", param, ComponentDelegate(this, 20))
        }
    }

    fun loadNotice(houseType: HouseType) {
        val current = noticeData.value
        if (current == null) {
            val param = hashMapOf(Pair("zone", houseType.toString()))
            // Type 2 routes the response to the notice branch of HouseResponseHandler.
            AppUtils.sendPutRequest("get_notice", param, HouseResponseHandler(this, houseType, 2))
        }
    }

    companion object {
        val bannersData = MutableLiveData<Array<Banner>>()
        val noticeData = MutableLiveData<Notice>()
        val zoneIndexData = MutableLiveData<Home>()
        val loadState = MutableLiveData<Any>()

        /**
         * HouseResponseHandler reads this flag to decide whether a failed notice request is
         * scheduled again.
         */
        var retryOnError = false
    }

}
