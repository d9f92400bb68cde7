package app.mission

import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House

/** Keeps the house ImMissionActivity was opened for. */
class MissionActivityViewModel : ViewModel() {

    var house: House? = null
}
