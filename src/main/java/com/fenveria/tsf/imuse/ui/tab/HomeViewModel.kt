/*
 * Holds home-tab state for the selected house and exposes it through lazily created LiveData for
 * views to observe. postFloors and filterCategories transform model data on the calling thread and
 * publish the result with postValue, which accepts calls from any thread. fetchNineGridMarketing
 * enqueues an API call whose callback writes into nineGridLiveData. getHouseType derives the house
 * type from the house's zone_en and falls back to NMNS when no house is set.
 */
package com.fenveria.tsf.imuse.ui.tab

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClients
import callback.ApiCallback
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.NineGridMarketingParams
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.PoiCategory

class HomeViewModel : ViewModel() {

    var house: House?=null

    val fetchLock = ApiCallback(24)
    val categoryLiveData by lazy {
        MediatorLiveData<List<PoiCategory>>()
    }
    val floorLiveData by lazy {
        MediatorLiveData<List<Pair<String, Int>>>()
    }

    /**
     * title is a Lazy wrapper, not the field itself, so callers read title.value to get the
     * ObservableField.
     */
    @JvmField
    val title = lazy { ObservableField<String>() }

    val missionCompleteLiveData by lazy {
        MediatorLiveData<Any?>()
    }

    val houseLiveData by lazy {
        MediatorLiveData<Any?>()
    }

    /**
     * The declared type is MutableLiveData while the instance is a MediatorLiveData, so callers
     * see only the MutableLiveData API.
     */
    val nineGridLiveData: MutableLiveData<Any?> by lazy {
        MediatorLiveData<Any?>()
    }

    /**
     * Each floor becomes a (name, number) pair. A null name or number throws through !!, so every
     * floor must be fully filled in.
     */
    fun postFloors(floors: ArrayList<Floor>) {
        val floorList = ArrayList<Pair<String, Int>>().apply {
            // fix up the List to Pair List
            floors.forEach { floor ->
                add(Pair(floor.name!!, floor.number!!))
            }
        }
        floorLiveData.postValue(floorList)
    }

    val liveDataH by lazy {
        androidx.lifecycle.MediatorLiveData<ArrayList<com.fenveria.tsf.imuse.api.bean.Banner>?>()
    }

    /**
     * houseId may be null and is passed into the params unchanged; the response is written to
     * nineGridLiveData through ImuseDataCallback.
     */
    fun fetchNineGridMarketing(houseId: String?) {
        val params: BaseApiParams = NineGridMarketingParams(houseId)
        (ApiClients.createImApi().getNineGridMarketing(params.map()) as retrofit2.Call<Any>).enqueue(
            ImuseDataCallback(nineGridLiveData as MutableLiveData<Any>, 6)
        )
    }

    fun filterCategories(floor: Floor, categories: List<PoiCategory>?) {
        // Builds an (aac_id, ac_id) key for every POI on the floor. For aac_id 0 or 1 the ac_id is
        // dropped to null, so those groups match on the top-level id alone. For example, a POI
        // with aac_id 1 and ac_id 7 gives the key (1, null).
        val tags = ArrayList<Pair<Int, Int?>>().apply {
            floor.pois.forEach { poi ->
                val aac = poi.aac_id!!
                add(Pair(aac, if (aac == 0 || aac == 1) null else poi.ac_id))
            }
        }

        // A null category list posts nothing, so the previous value stays. A category with aac_id
        // 3 and a null ac_id is always kept. Any other category survives only if its pair is among
        // the floor keys; for example, key (1, null) keeps a category with aac_id 1 and a null
        // ac_id.
        categories?.let { categories ->
            val filtered = categories.filter { poiType ->
                if (poiType.aac_id == 3 && poiType.ac_id == null) true
                else tags.contains(Pair(poiType.aac_id, poiType.ac_id))
            }
            categoryLiveData.postValue(filtered)
        }
    }

    fun getHouseType(): HouseType {
        // With no house, NMNS's own string name is parsed, so the result defaults to that type.
        val zoneEn = house?.zone_en ?: HouseType.NMNS.toString()
        return HouseType.Companion.parseHouseType(zoneEn)
    }
}
