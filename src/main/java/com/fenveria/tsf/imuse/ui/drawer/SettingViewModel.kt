/*
 * Holds settings state that survives configuration changes: an untyped privacy LiveData, a House,
 * and the Application exposed as app for code that needs a Context.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.imuse.api.bean.House

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    private val cache = com.google.mlkit.common.sdkinternal.DispatchingConstructor(21)

    val privacyLiveData = MutableLiveData<Any>()

    var house: House? = null

    val app: Application = application
}
