/*
 * Turns UI state values into updates for the reward screen, and the index given at construction
 * picks the behaviour. Index 0 waits for a Success. It then reads the view model's remainState,
 * and if that also holds a Success, it requests the reward status for the house c_id. The result
 * and that seal list go to SealRewardCallback, which writes into errorState. Any other index fills
 * the RecyclerView with a SealRewardAdapter built from status and seal pairs.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealRewardStatus
import com.fenveria.tsf.imuse.api.bean.SealParams
import com.fenveria.tsf.model.uistate.UiState
import app.api.ApiClients

class ClickListener(private val activity: RewardRemainActivity,
                    private val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                when (val response = value as UiState<*>) {
                    is UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        val viewModel = activity.viewModel
                        // The incoming value is only a trigger here, and the seal list comes from
                        // remainState. No request is sent when remainState is null or is not a
                        // Success.
                        val seals = viewModel.remainState.value as UiState<*>?
                        if (seals is UiState.Success<*>) {
                            val liveData = viewModel.errorState as MutableLiveData<UiState<Any?>>
                            (ApiClients.createImApi()
                                .getTaskRewardStatus(SealParams(viewModel.house.c_id).map()) as retrofit2.Call<IMuseResponse<Any>>)
                                .enqueue(SealRewardCallback(liveData, seals.data as List<Seal>))
                        }
                    }
                    is UiState.Failure -> {}
                }
            }
            else-> { // reward remain
                when (val response = value as UiState<*>) {
                    is UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        (activity.binding.c as RecyclerView).let {
                            it.layoutManager = LinearLayoutManager(activity)
                            val adapter = SealRewardAdapter(activity, response.data as List<Pair<SealRewardStatus, Seal>>)
                            it.adapter = adapter
                        }

                    }
                    is UiState.Failure -> {}
                }
                // Runs after the inner when for every state, Loading and Failure included.
                activity.binding.b.visibility = View.GONE
            }
        }
    }
}
