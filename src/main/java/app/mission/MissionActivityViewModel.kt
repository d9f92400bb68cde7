package app.mission

import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House

/** The mission screen's house, read from its intent; its colours tint the screen. */
class MissionActivityViewModel : ViewModel() {
    var house: House? = null
}
