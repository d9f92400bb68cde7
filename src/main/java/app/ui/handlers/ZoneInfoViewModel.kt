/*
 * Supplies zone information for the current house type through a lazily created
 * `MediatorLiveData`. It posts from a companion-level cache when the cache holds that house type,
 * and otherwise sends a `get_zone_info` request with a `DispatchingCallback`.
 */
package app.ui.handlers

import android.support.v4.media.DispatchingCallback
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyFactory

class ZoneInfoViewModel : ViewModel() {
    val zoneLiveData = lazy(LazyFactory(16))

    fun loadZoneInfo() {
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val houseType = GlobalDataUtil.instance!!.houseType.toString()
        // The cache is keyed by `houseType.toString()` and shared by every instance through the
        // companion object. A hit posts the stored value, which may be null, without any request.
        if ((zoneCache.value as HashMap<String, Any?>).containsKey(houseType)) {
            (zoneLiveData.value as MediatorLiveData<Any?>).postValue(
                (zoneCache.value as HashMap<String, Any?>).get(houseType)
            )
        } else {
            AppUtils.sendRequestWithParams(
                "get_zone_info",
                hashMapOf(
                    "zone" to houseType
                ),
                DispatchingCallback(26, this, houseType)
            )
        }
    }

    companion object {
        val zoneCache = lazy(LazyFactory(15))
    }
}
