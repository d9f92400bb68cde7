/*
 * Holds screen state that survives configuration changes: a House, a page index that starts at 0,
 * and two untyped LiveData streams for observers.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.House

class HouseViewModel(app: Application) : AndroidViewModel(app) {

    private val cache = com.google.mlkit.common.sdkinternal.DispatchingConstructor(20)

    var house: House? = null
    var pageIndex = 0

    val liveData = MutableLiveData<Any?>()
    val secondaryLiveData = MutableLiveData<Any?>()
}
