/*
 * In mode 0, handles the two buttons on the souvenir screen, and in any other mode navigates back.
 * The right button queues a confirmation dialog that carries an ActionTask. The left button posts
 * the view model's details to SouvenirListUpdater.
 */
package com.fenveria.tsf.imuse.ui.drawer

import com.fenveria.tsf.model.Poi
import android.view.View
import com.fenveria.tsf.ActionTask
import com.fenveria.tsf.imuse.utils.ShowDialogTask
import com.fenveria.tsf.util.AppUtils
import java.util.ArrayList

class SouvenirClickListener(private val activity: ImSouvenirActivity,
                            private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (v == activity.binding.rightButton) {
                    val action = ActionTask(activity, 2)
                    // AppUtils.ready is set to true before the dialog is queued, so later taps
                    // skip the dialog for as long as it stays true; nothing is shown once the
                    // activity is finishing.
                    if (!AppUtils.ready && !activity.isFinishing) {
                        AppUtils.ready = true
                        val head = "即將跳轉至其他網頁\n"
                        val tail = "購買資訊請參考跳轉網頁"
                        val message = head + tail
                        activity.runOnUiThread(
                            ShowDialogTask(activity, activity,
                                1,
                                null, message, action, 1))
                    }
                } else if (v == activity.binding.leftButton) {
                    val details = activity.viewModel.details.value
                    // A null details value becomes an empty list, so the updater always gets a
                    // non-null list.
                    val list = details as ArrayList<Poi>? ?: ArrayList()
                    activity.runOnUiThread(SouvenirListUpdater(
                        list, activity, 1))
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
