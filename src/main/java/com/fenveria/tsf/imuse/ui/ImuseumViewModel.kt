/*
 * Holds the shared screen state as LiveData: the floor list, search results, loading state and
 * pending tab requests, along with the current house. findPoiById scans only the current value of
 * floorsData, so it returns null until floors have been set.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Poi
import qrcode.QrCodeEncoder

class ImuseumViewModel: ViewModel() {
    val mapHelper = QrCodeEncoder(19)
    var currentHouse:House = House("","","","nmns","#20ba76")

    val floorsData = MutableLiveData<List<Floor>>()

    val searchResult = MutableLiveData<Any>()

    // Searches every floor; a later match overrides an earlier one
    fun findPoiById(poiId:Int?):Poi?{
        var result:Poi? = null
        floorsData.value?.apply {
            for(floor in this){
                floor.pois.apply{
                    for(poi in this){
                        if(poiId == poi.id){
                            result = poi
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * A non-null value asks for a tab switch, and TabSelectObserver posts null back after acting
     * on it so that each request runs once.
     */
    val tabSelectEvent = MutableLiveData<Int>()

    val loadingState = MutableLiveData<Any>()

}
