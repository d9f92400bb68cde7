/*
 * Holds bindable text per ViewModel instance. The companion's LiveData fields are process-wide,
 * shared by all instances and kept beyond any one ViewModel's lifetime.
 */
package app.event

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class SharedViewModel(application: Application) : AndroidViewModel(application) {
    val text: ObservableField<String> = ObservableField("")

    companion object {
        val liveData: MutableLiveData<Any?> = MutableLiveData<Any?>()

        val mediatorLiveData: MediatorLiveData<Any?> = MediatorLiveData<Any?>()
    }
}
