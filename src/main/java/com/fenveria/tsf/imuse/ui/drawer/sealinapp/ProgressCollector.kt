/*
 * Maps progress integers from a Flow to UiState. -1 posts failure, any other value below 100
 * (other negatives included) posts loading, and 100 or more posts Success(100). For example, 42
 * gives loading and 150 gives Success(100).
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.model.uistate.UiState
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val liveData: MutableLiveData<UiState<*>>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when {
            value == -1 ->{
                liveData.postValue(UiState.failure())
            }
            value< 100  -> {
                liveData.postValue(UiState.loading())
            }
            else -> {
                liveData.postValue(UiState.Success(100))
            }
        }
    }
}
