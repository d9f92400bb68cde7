package gallatro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.model.GallaTro
import com.fenveria.tsf.model.GallaTroInfo

class GallaTroViewModel : ViewModel() {

    var house: House? = null

    /** The guide the user picked, kept so it can be started again after the camera permission. */
    var gallaTroInfo: GallaTroInfo? = null

    /** Filled by the guide request (LiveDataCallback mode 8). */
    val liveGallaTro = MutableLiveData<GallaTro?>()

    var arInfo: GallaTroInfo? = null

    var patterns: ArrayList<ArPattern>? = null

    var currentPattern: ArPattern? = null

    var wtc: String? = null
}
