/*
 * Holds the state shared by SealWfActivity's listeners: the picked seal type, the current house
 * whose c_id goes into scans and uploads, and the upload's live data.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.House

/**
 * This viewModel serves [SealWfActivity].
 */
class SealWfViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AboutCallback(0)

    var selectedType = "1"

    var house: House? = null

    val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    val liveMsg: MutableLiveData<Any> = MutableLiveData()
}
