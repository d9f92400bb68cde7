/*
 * Keeps a house and the mission list's UiState in a ViewModel, so both survive configuration
 * changes of the owning screen.
 */
package com.fenveria.tsf.ui.mission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.uistate.UiState

class MissionListViewModel : ViewModel() {

    var house: House? = null

    /** The mission list state, posted by MissionCallback. */
    val missions = MutableLiveData<UiState<*>>()
}
