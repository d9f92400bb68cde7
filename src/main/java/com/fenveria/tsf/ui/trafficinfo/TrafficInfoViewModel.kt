package com.fenveria.tsf.ui.trafficinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

class TrafficInfoViewModel(application: Application) : AndroidViewModel(application) {
    // The traffic page of the current house type; the fragment observes it.
    val liveDataLazy = lazy { MediatorLiveData<Any?>() }

    companion object {
        // Pages already fetched, keyed by house type
        @JvmField
        val cache = HashMap<String, Any?>()
    }
}
