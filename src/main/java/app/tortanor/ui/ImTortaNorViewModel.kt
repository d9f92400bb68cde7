package app.tortanor.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.TortaNor

/** State of the official-events list: the house it shows and the events fetched for it. */
class ImTortaNorViewModel : ViewModel() {
    var house: House? = null
    val liveTortaNor = MutableLiveData<List<TortaNor>>()
}
