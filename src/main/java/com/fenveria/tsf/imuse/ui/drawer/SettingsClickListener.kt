/*
 * Controls the privacy panel on the settings screen: mode 0 opens it filled with the current
 * Privacy title and text, mode 1 closes it, and other modes navigate back.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.View
import com.fenveria.tsf.imuse.api.bean.Privacy

class SettingsClickListener(private val activity: ImSettingActivity,
                            private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The panel opens only when a Privacy value is present and its privacy text is
                // non-null; otherwise this tap hides it.
                val privacy = activity.viewModel.privacyLiveData.value as Privacy?
                if (privacy?.privacy != null) {
                    val p = activity.viewModel.privacyLiveData.value as Privacy?

                    activity.binding.constraintLayout.visibility = View.VISIBLE
                    activity.binding.textView4.text = p?.p_title
                    activity.binding.textView3.text = p?.privacy
                }
                else activity.binding.constraintLayout.visibility = View.GONE
            }
            1 -> activity.binding.constraintLayout.visibility = View.GONE
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
