/*
 * Keeps a house and the nine grid's UiState in a ViewModel, so both survive configuration changes
 * of the owning screen.
 */
package com.fenveria.tsf.ui.mission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.model.uistate.UiState

class NineGridViewModel : ViewModel() {

    var house: House? = null

    /** The nine grid state, posted by NineGridCallback. */
    val liveNineGrid = MutableLiveData<UiState<*>>()
}
