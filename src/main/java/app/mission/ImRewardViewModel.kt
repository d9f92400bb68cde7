package app.mission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.uistate.UiState

/** The reward page's house, the state of its reward list request and the reward shown. */
class ImRewardViewModel : ViewModel() {
    var house: House? = null
    val liveRewards = MutableLiveData<UiState<*>>()
    val liveReward = MutableLiveData<Reward>()
}
