/*
 * Keeps a house and the reward list's UiState in a ViewModel, so both survive configuration
 * changes of the owning screen.
 */
package com.fenveria.tsf.ui.mission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.uistate.UiState

class RewardListViewModel : ViewModel() {

    var house: House? = null

    /** The reward list state, posted by RewardListCallback. */
    val liveRewards = MutableLiveData<UiState<*>>()
}
