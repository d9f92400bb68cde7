/*
 * A view model that holds paging and selection fields, the current House and five LiveData holders
 * for the stamp screens. Both load methods build default BaseApiParams, call the site API and
 * enqueue a callback that posts into the matching LiveData. Results therefore arrive
 * asynchronously, and an observer must be registered to see them.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import callback.ApiCallback

class StampListViewModel(application: Application) : AndroidViewModel(application) {

    var pageIndex: Int? = null
    var pageSize: Int? = null
    /**
     * Starts as "1"; StampQRCodeListActivity.showSingleChoiceDialog overwrites it with one of the
     * strings "1" to "5".
     */
    var selectedItem: String = "1"

    var house: House? = null

    /**
     * Sends the hidden-reward status request, whose result lands in liveUserInfo. If the API
     * returns a null call, nothing is enqueued and liveUserInfo keeps its last value.
     */
    fun loadUserInfo() {
        liveUserInfo.let { liveData->
            ApiClients.createSiteApi().getHiddenRewardStatus(
                BaseApiParams(
                ).map())?.let {
                (it as retrofit2.Call<Any>).enqueue(
                    ImuseDataCallback(liveData,
                        4
                    )
                )
            }
        }
    }

    fun loadStampStats() {
        liveStampStats.let { liveData->
            ApiClients.createSiteApi().getRewardStatus(
                BaseApiParams(
                ).map())?.let {
                // This call is enqueued without the cast used in loadUserInfo, and its result
                // lands in liveStampStats.
                it.enqueue(
                    HouseInfoCallback( liveData,
                        5
                    )
                )
            }
        }
    }

    /**
     * These are declared after the methods but are initialised at construction, so they exist
     * before any load call.
     */
    val requestTracker = ApiCallback(22)
    val liveStampStats = MutableLiveData<Any>()
    val liveUserInfo = MutableLiveData<Any>()
    val liveRewards = MutableLiveData<Any>()
    val liveLogout = MutableLiveData<Any>()

}
