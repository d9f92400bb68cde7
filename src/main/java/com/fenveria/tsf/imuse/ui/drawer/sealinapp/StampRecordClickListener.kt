/*
 * Reacts to a click on the stamp record screen, with the action code fixed at construction
 * choosing the effect: going back, opening the stamp and reward list, naming a stamp or
 * downloading its PDF, showing info, switching the area filter, or, for any other code, opening a
 * date range picker. It reads and writes the activity's viewModel and binding directly, so both
 * must be ready before any click. Area switches redraw from seal data already held in liveSealData
 * and do not fetch again.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.Intent
import android.view.View
import androidx.core.util.Pair
import app.binding.DispatchHolder
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenveria.tsf.imuse.api.bean.SealUserTaskLog
import com.fenveria.tsf.imuse.api.bean.UserSealSetRecord
import com.fenveria.tsf.imuse.ui.dialog.StampNameInputDialog
import com.fenveria.tsf.imuse.ui.dialog.StampNameInputInfoDialog
import com.fenveria.tsf.model.uistate.UiState
import app.event.DateRangeAdapterListener

/**
 * One instance serves one view, and the action passed in decides everything onClick does.
 */
class StampRecordClickListener(private val activity: StampRecordActivity, private val action: Int) :
    View.OnClickListener
{
    // Codes 0 to 8 each select one branch of onClick; any value outside them opens the date
    // picker.
    companion object {
        const val ACTION_BACK = 2
        const val ACTION_GOTO_BONUS = 0
        const val ACTION_GOTO_ADD = 1
        const val ACTION_GOTO_INFO = 3
        const val ACTION_AREA_ALL = 4
        const val ACTION_AREA_NORTH = 5
        const val ACTION_AREA_MIDDLE = 6
        const val ACTION_AREA_SOUTH = 7
        const val ACTION_AREA_EAST = 8
    }

    override fun onClick(v: View?)
    {
        when(action)
        {
            ACTION_BACK ->
            {
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            ACTION_GOTO_BONUS ->
            {
                val targetIntent = Intent(activity, StampAndRewardListActivity::class.java)
                // The receiving screen gets the view model's house, with "record" as the origin,
                // under these exact keys.
                targetIntent.putExtra("key_house_type", activity.viewModel.house)
                targetIntent.putExtra("key_from", "record")
                activity.startActivity(targetIntent)
            }

            ACTION_GOTO_ADD ->
            {
                val logUiState = activity.viewModel.liveSealData.value

                // The click does nothing unless seal data has loaded successfully with a non-null
                // user_seal_set_record.
                if(logUiState != null && logUiState is UiState.Success<*> && (logUiState.data as SealUserTaskLog?)?.user_seal_set_record != null)
                {
                    // isNullOrBlank treats an empty or whitespace-only name as unset, so the name
                    // dialog opens for it too.
                    if(activity.viewModel.selectedStamp.isNullOrBlank())
                    {
                        // The static callback is replaced on each such click so the dialog's
                        // result is dispatched to this activity.
                        StampNameInputDialog.callback = DispatchHolder(activity, 14)
                        StampNameInputDialog().apply {  }.show(activity.supportFragmentManager, "")

                    }
                    else
                    {
                        // A non-blank name skips the dialog and goes straight to downloadPdf.
                        activity.viewModel.selectedStamp?.let{
                            activity.viewModel.downloadPdf(it)
                        }
                    }
                }

            }

            ACTION_GOTO_INFO ->
            {
                StampNameInputInfoDialog().apply {  }.show(activity.supportFragmentManager, "")
            }

            ACTION_AREA_ALL ->
            {
                // Each of the five area branches saves its Area value, passes displayRecords the
                // full record list when data is loaded, and selects one tab; if data is not
                // loaded, only the area and the tabs change.
                activity.viewModel.area = UserSealSetRecord.Area.ALL.value

                val logUiState = activity.viewModel.liveSealData.value

                if(logUiState is UiState.Success<*>)
                {
                    activity.displayRecords((logUiState.data as SealUserTaskLog?)?.user_seal_set_record)
                }

                // Exactly one tab is selected per area: ALL to firstTab, EAST to secondTab, MIDDLE
                // to thirdTab, NORTH to fourthTab and SOUTH to fifthTab.
                activity.binding.firstTab.isSelected = true
                activity.binding.fourthTab.isSelected = false
                activity.binding.thirdTab.isSelected = false
                activity.binding.fifthTab.isSelected = false
                activity.binding.secondTab.isSelected = false
            }

            ACTION_AREA_NORTH ->
            {
                activity.viewModel.area = UserSealSetRecord.Area.NORTH.value

                val logUiState = activity.viewModel.liveSealData.value

                if(logUiState is UiState.Success<*>)
                {
                    activity.displayRecords((logUiState.data as SealUserTaskLog?)?.user_seal_set_record)
                }

                activity.binding.firstTab.isSelected = false
                activity.binding.fourthTab.isSelected = true
                activity.binding.thirdTab.isSelected = false
                activity.binding.fifthTab.isSelected = false
                activity.binding.secondTab.isSelected = false
            }

            ACTION_AREA_MIDDLE ->
            {
                activity.viewModel.area = UserSealSetRecord.Area.MIDDLE.value

                val logUiState = activity.viewModel.liveSealData.value

                if(logUiState is UiState.Success<*>)
                {
                    activity.displayRecords((logUiState.data as SealUserTaskLog?)?.user_seal_set_record)
                }

                activity.binding.firstTab.isSelected = false
                activity.binding.fourthTab.isSelected = false
                activity.binding.thirdTab.isSelected = true
                activity.binding.fifthTab.isSelected = false
                activity.binding.secondTab.isSelected = false
            }

            ACTION_AREA_SOUTH ->
            {
                activity.viewModel.area = UserSealSetRecord.Area.SOUTH.value

                val logUiState = activity.viewModel.liveSealData.value

                if(logUiState is UiState.Success<*>)
                {
                    activity.displayRecords((logUiState.data as SealUserTaskLog?)?.user_seal_set_record)
                }

                activity.binding.firstTab.isSelected = false
                activity.binding.fourthTab.isSelected = false
                activity.binding.thirdTab.isSelected = false
                activity.binding.fifthTab.isSelected = true
                activity.binding.secondTab.isSelected = false
            }

            ACTION_AREA_EAST ->
            {
                activity.viewModel.area = UserSealSetRecord.Area.EAST.value

                val logUiState = activity.viewModel.liveSealData.value

                if(logUiState is UiState.Success<*>)
                {
                    activity.displayRecords((logUiState.data as SealUserTaskLog?)?.user_seal_set_record)
                }

                activity.binding.firstTab.isSelected = false
                activity.binding.fourthTab.isSelected = false
                activity.binding.thirdTab.isSelected = false
                activity.binding.fifthTab.isSelected = false
                activity.binding.secondTab.isSelected = true
            }

            else ->
            {
                // Date range picker preselected to today
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                builder.setTheme(2132017811)
                builder.setTitleText("\u8acb\u9078\u64c7\u65e5\u671f\u7bc4\u570d")
                // The picker opens with a one-day range, because start and end are both today's
                // UTC midnight in milliseconds.
                val currentDate = MaterialDatePicker.todayInUtcMilliseconds()
                builder.setSelection(Pair(currentDate, currentDate))
                val picker = builder.build()
                // Cancel and confirm use separate listeners; a confirmed range goes to
                // DateRangeAdapterListener, which holds a StampRecordObserver bound to this
                // activity.
                picker.addOnNegativeButtonClickListener(DatePickerNegativeClickListener(0))
                picker.addOnPositiveButtonClickListener(DateRangeAdapterListener(2, StampRecordObserver(activity, 0)))
                picker.show(activity.supportFragmentManager, picker.toString())
            }
        }
    }
}
