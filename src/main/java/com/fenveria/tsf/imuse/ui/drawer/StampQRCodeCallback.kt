/*
 * Serves as a one-argument callback for the stamp QR-code list, with the type code deciding how
 * the argument is read. Codes 1 and 2 take reward and hidden-reward status lists. Each keeps the
 * c_id of the entry whose c_site_name equals the current house title, in pageIndex or pageSize,
 * and shows that entry's counts. Codes 0 and 5 take a chosen quantity and submit a hidden-reward
 * or reward request using those stored ids, with the results going to liveRewards. Code 3 shows a
 * returned message and reloads the stats, and code 4 offers to exit after a finished mission.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.api.ApiClients
import app.db.MultiTypeHolder
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.HiddenRewardStatus
import com.fenveria.tsf.imuse.api.bean.QRCodeApiParams
import com.fenveria.tsf.imuse.api.bean.RewardStatus
import com.fenveria.tsf.imuse.api.bean.WfHiddenRewardParams
import com.fenveria.tsf.imuse.ui.DialogClickListener
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.imuse.ui.LiveDataCallback

class StampQRCodeCallback(val activity: StampQRCodeListActivity, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // The argument must be a non-null Int, or the cast throws.
                val quantity = p1 as Int
                val viewModel = activity.viewModel
                // Prefer the hidden reward id, fall back to the reward id
                val id = viewModel.pageSize ?: viewModel.pageIndex
                val liveMsg = viewModel.liveRewards
                if (id == null) {
                    // When neither id is set, no request is made. The not-available text is posted
                    // to liveRewards instead, or null if the application instance is null.
                    liveMsg.postValue(IMuseumApplication.instance?.getString(R.string.not_available_here))
                } else {
                    ApiClients.createSiteApi().submitHiddenReward(WfHiddenRewardParams(id, quantity).map())
                        ?.enqueue(LiveDataCallback(liveMsg as androidx.lifecycle.MutableLiveData<Any?>, 4))
                }
            }
            1 -> {
                // Only the first entry whose site name matches the house title is used. With no
                // match, a null list or a null house, status is null.
                val rewardStatus = p1 as List<RewardStatus>?
                val status = rewardStatus?.find {
                    activity.viewModel.house?.title == it.c_site_name
                }
                // This overwrites any earlier id, so a list without the current site clears
                // pageIndex, and later reward submissions carry no id.
                activity.viewModel.pageIndex = status?.c_id
                // Missing counts show as 0. For example, a matching entry with rw_qty null and
                // rw_weekly_qty 3 shows "0" and "3". The spinner is hidden only after both texts
                // are set.
                activity.binding.run {
                    ((pager as MultiTypeHolder).helper as TextView).text = (status?.rw_qty ?: 0).toString()
                    ((btnBuy as MultiTypeHolder).helper as TextView).text =
                        (status?.rw_weekly_qty ?: 0).toString()
                    ((pager as MultiTypeHolder).handler as ProgressBar).visibility = View.GONE
                }
            }
            2 -> {
                val rewardStatus = p1 as List<HiddenRewardStatus>?
                val status = rewardStatus?.find {
                    activity.viewModel.house?.title == it.c_site_name
                }
                // As with code 1, a missing site clears pageSize, so code 0 then falls back to
                // pageIndex.
                activity.viewModel.pageSize = status?.c_id
                activity.binding.run {
                    ((content as MultiTypeHolder).helper as TextView).text =
                        (status?.hrw_qty ?: 0).toString()
                    ((content as MultiTypeHolder).handler as ProgressBar).visibility = View.GONE
                }
            }
            3 -> {
                val message = p1 as String?
                if (message != null) {
                    // After the message is shown, both spinners are made visible and the stats and
                    // user info are reloaded. Codes 1 and 2 are where the spinners are hidden
                    // again. A null message does nothing.
                    AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm, DialogClickListener(2))
                        .show()
                    ((activity.binding.pager as MultiTypeHolder).handler as ProgressBar).visibility = View.VISIBLE
                    ((activity.binding.content as MultiTypeHolder).handler as ProgressBar).visibility =
                        View.VISIBLE
                    activity.viewModel.loadStampStats()
                    activity.viewModel.loadUserInfo()
                }
            }
            4 -> {
                // A null or false argument does nothing.
                val finish = p1 as Boolean?
                if (finish == true) {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.mission_hint)
                        .setPositiveButton(
                            R.string.exit,
                            BackPressClickListener(activity, 3)
                        )
                        .show()
                }
            }
            else -> {
                val quantity = p1 as Int
                val viewModel = activity.viewModel
                // Unlike code 0, only pageIndex is used, and it is sent as read, even when it is
                // null.
                val id = viewModel.pageIndex
                // The call is cast to Call<Any>? so it can take ImuseResponseCallback with code 5.
                // A null call enqueues nothing.
                val liveMsg = viewModel.liveRewards
                (ApiClients.createSiteApi().submitMuseRewardQr(QRCodeApiParams(null, id, quantity).map()) as retrofit2.Call<Any>?)
                    ?.enqueue(ImuseResponseCallback(liveMsg, 5))
            }
        }
        // Every branch returns Unit, to satisfy the Any result of Function1<Any?, Any?>.
        return Unit
    }
}
