package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.uistate.UiState
import support.ValueHolder

/**
 * Shared by the stamp and reward pages of [StampAndRewardListActivity]; each page sets the house
 * from its "key_house_type" argument.
 */
class StampMissionData : ViewModel() {
    lateinit var house: House

    val liveData = MutableLiveData<Any?>()
    val liveRewards = MutableLiveData<MutableList<RewardDisplayed>>()
    val liveRewardExchange = MutableLiveData<Boolean>()
    val liveMissionCount = MutableLiveData<Pair<Int, Int>>()
    val liveUserSealStatus = MutableLiveData<UiState<HashMap<*, *>>>()
    /** Reward status of the collected seals, as (status, seal) pairs. */
    val rewardStatus = MutableLiveData<Any>()

    /** Handed to each seal task request of the reward page. */
    val dispatcher = ValueHolder()

    /** The reward last asked for. */
    var rewardTarget: RewardDisplayed? = null

    /** Start positions of the walk's stages, and the walk's length. */
    var position: List<Int> = ArrayList()
    var walkCount = 0
}
