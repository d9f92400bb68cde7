package app.mission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.model.UserLevel

/** Holds the signed-in user's mission level for MissionFragment; made on first use. */
class MissionFragmentViewModel : ViewModel() {
    val levelLive = lazy { MutableLiveData<UserLevel>() }

    val userLevel: MutableLiveData<UserLevel>
        get() = levelLive.value

    val userLevelData: MutableLiveData<UserLevel>
        get() = levelLive.value
}
