package featured

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House

/** The featured events screen's state: the house it shows and the events found for it. */
class FeaturedEventViewModel : ViewModel() {
    var house: House? = null
    val featuredEventList = MutableLiveData<Any?>()
}
