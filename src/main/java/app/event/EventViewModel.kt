/*
 * Keeps one MediatorLiveData in the companion object, so every EventViewModel instance and any
 * other caller share the same stream.
 */
package app.event

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

class EventViewModel(application: Application) : AndroidViewModel(application) {
    init {
        ObservableField("")
    }

    companion object {
        @JvmField
        val sharedEvents = MediatorLiveData<Any?>()
    }
}
