/*
 * Serves as a function-style observer for the stamp record screen, and kind picks one of three
 * jobs. Kind 0 takes a chosen date range and fetches again, kind 1 follows the state of an
 * add-seal request, and any other kind follows the loading of the user's seal records. Each branch
 * casts arg to the type it expects, then updates the activity's binding and view model.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.View
import android.widget.Toast
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.SealUserTaskLog
import com.fenveria.tsf.model.uistate.UiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StampRecordObserver(val activity: StampRecordActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // arg is a pair of epoch milliseconds, with the start first and the end second.
                val dialogData = arg as Pair<*, *>
                val dataFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val binding = activity.binding
                // Each date is formatted twice: with the view model's dateFormat for storage, and
                // as yyyy/MM/dd for the on-screen label.
                val starDate = Calendar.getInstance();
                starDate.timeInMillis = dialogData.first as Long;
                activity.viewModel.startDate = activity.viewModel.dateFormat.format(starDate.time); // 開始日
                val start = dataFormat.format(starDate.time)
                val endDate = Calendar.getInstance();
                endDate.timeInMillis = dialogData.second as Long;
                activity.viewModel.endDate = activity.viewModel.dateFormat.format(endDate.time); // 結束日
                val end = dataFormat.format(endDate.time)
                binding.dateRangeText.text = "${start} ~ ${end}"
                // Called last, after both dates have been stored in the view model.
                activity.viewModel.fetchSeals()
            }
            1 -> {
                val sendRequestAddSealFlow = arg as UiState<*>
                when (sendRequestAddSealFlow) {
                    is UiState.Loading -> {
                        // controlLayout is visible only while the add request is loading.
                        activity.binding.controlLayout.visibility = View.VISIBLE
                    }
                    is UiState.Success<*> -> {
                        activity.binding.controlLayout.visibility = View.GONE
                        Toast.makeText(activity, R.string.request_success, Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Any state other than Loading or Success, such as a failure, hides
                        // controlLayout and shows the fail toast.
                        activity.binding.controlLayout.visibility = View.GONE
                        Toast.makeText(activity, R.string.request_fail, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                val loadRecordFlow = arg as UiState<*>
                when (loadRecordFlow) {
                    is UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        // A null log, a null record list and an empty list all go to the else
                        // branch, which shows the empty content layout.
                        if ((loadRecordFlow.data as SealUserTaskLog?)?.user_seal_set_record?.isNotEmpty() == true) {
                            activity.binding.contentLayout.visibility = View.GONE
                            activity.binding.optionalLayout.visibility = View.VISIBLE
                            activity.binding.recyclerView.visibility = View.VISIBLE
                            // A new LinearLayoutManager is set on the list each time a load
                            // succeeds with records.
                            val manager = LinearLayoutManager(activity)
                            activity.binding.recyclerView.layoutManager = manager
                            (loadRecordFlow.data as SealUserTaskLog?)?.user_seal_set_record?.let {
                                activity.displayRecords(it)
                                // selectedStamp is set to the log's user_name after the records
                                // are displayed.
                                activity.viewModel.selectedStamp = (loadRecordFlow.data as SealUserTaskLog).user_name
                            }
                        } else {
                            activity.binding.contentLayout.visibility = View.VISIBLE
                            activity.binding.optionalLayout.visibility = View.GONE
                            activity.binding.recyclerView.visibility = View.GONE
                        }
                    }
                    else -> {
                        activity.binding.contentLayout.visibility = View.VISIBLE
                        activity.binding.optionalLayout.visibility = View.GONE
                        activity.binding.recyclerView.visibility = View.GONE
                    }
                }
                // Runs after every state, Loading included, so controlLayout stays hidden
                // throughout a record load.
                activity.binding.controlLayout.visibility = View.GONE
            }
        }
    }
}
