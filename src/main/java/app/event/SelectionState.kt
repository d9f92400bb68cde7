package app.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.model.TortaNor

/**
 * Holds the events of the chosen key: liveData gets the unexpired ones, cache every list by key.
 */
class SelectionState(application: Application) : AndroidViewModel(application) {
    companion object {
        val liveData = MutableLiveData<ArrayList<TortaNor>>()
        val cache = HashMap<String, ArrayList<TortaNor>>()
    }
}
