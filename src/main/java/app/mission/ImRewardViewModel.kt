package app.mission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.model.uistate.UiState

class ImRewardViewModel : ViewModel() {

    var house: House? = null

    /** The reward list state, posted by RewardListCallback. */
    val liveRewards = MutableLiveData<UiState<*>>()

    val liveReward = MutableLiveData<Reward?>()

    /** The redeem state, posted by RedeemCallback. */
    val liveClaimReward = MutableLiveData<UiState<*>>()
}
