/*
 * Reacts to UiState values for StampRewardListFragment. In mode 0, a successful reward list starts
 * the user seal status request and fills the recycler view with a RewardItemHolder, while an empty
 * list or a failure shows the callback view. In the other mode, each status map is pushed to the
 * existing adapter as per-row payloads. Both modes need fragment.binding to be non-null.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealRewardStatus
import com.fenveria.tsf.imuse.api.bean.UserSealStatus
import com.fenveria.tsf.imuse.api.bean.UserSealStatusParams
import com.fenveria.tsf.model.uistate.UiState

// Mode 0 shows the reward list; any other mode refreshes the status of the listed items.
class StampRewardStateObserver(
    private val fragment: StampRewardListFragment,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Loading is ignored in both modes and Unit is always returned.
     */
    override fun invoke(value: Any?): Any {
        val state = value as UiState<*>
        when (mode) {
            0 -> {
                when (state) {
                    is UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        // The status request is sent on every successful list state, before the
                        // new adapter is set; with a null view model it is skipped but the list is
                        // still shown.
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            val liveUserSealStatus = viewModel.liveUserSealStatus
                            val cId = viewModel.house.c_id
                            ApiClients.createImApi()
                                .getUserSealStatus(UserSealStatusParams(cId).map())
                                .enqueue(HashMapCallback(liveUserSealStatus))
                        }
                        (fragment.binding!!.handler as View).visibility = View.VISIBLE
                        // data must be a Collection, and a List of status and seal pairs when
                        // non-empty, or the casts throw.
                        if ((state.data as Collection<*>).isNotEmpty()) {
                            (fragment.binding!!.callback as View).visibility = View.GONE
                            fragment.adapter = RewardItemHolder(
                                fragment,
                                fragment.activity,
                                state.data as List<Pair<SealRewardStatus, Seal>>
                            )
                            (fragment.binding!!.helper as RecyclerView).adapter = fragment.adapter
                        } else {
                            (fragment.binding!!.callback as View).visibility = View.VISIBLE
                        }
                    }
                    is UiState.Failure -> {
                        (fragment.binding!!.callback as View).visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                (fragment.binding!!.handler as View).visibility = View.GONE
                // handler is hidden on every state of this mode, Loading and Failure included.
                when (state) {
                    is UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        val list = fragment.adapter
                        if (list != null) {
                            // Each row whose seal has an id gets notifyItemChanged with the
                            // payload id to status, the status being null when the map lacks that
                            // id; with no adapter yet, the update is dropped.
                            val mutableList = state.data as HashMap<String, UserSealStatus?>
                            list.items.forEachIndexed { i, it ->
                                val key = it.second.ss_id
                                if (key != null) {
                                    list.notifyItemChanged(i, key to mutableList[key])
                                }
                            }
                        }
                    }
                    is UiState.Failure -> {}
                }
            }
        }
        return Unit
    }
}
