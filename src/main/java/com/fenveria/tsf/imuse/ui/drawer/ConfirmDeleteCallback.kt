/*
 * Acts on a confirmation callback from AppUtils by mode: mode 0 shows the notification screen's
 * container again and runs its delete confirmation on a coroutine, and any other mode logs the
 * member screen out.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenveria.tsf.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDeleteCallback(private val activity: AppCompatActivity,
                            private val mode: Int
) : AppUtils() {

    override fun onDestroy() {
        when (mode) {
            0 -> {
                val castedActivity = activity as ImNotificationActivity
                castedActivity.binding.container.visibility = View.VISIBLE
                // The delete runs on Dispatchers.IO, so onDestroy returns without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    castedActivity.onConfirmDelete()
                }
            }
            else -> {
                (activity as ImMemberActivity).viewModel.logout()
            }
        }
    }

}
