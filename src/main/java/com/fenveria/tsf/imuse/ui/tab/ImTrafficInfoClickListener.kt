/*
 * Handles two clicks on the traffic info screen. Type 0 calls resetViews only while
 * binding.refreshing is true, and a null refreshing throws. Any other type calls openDrawer2 when
 * the host is an ImuseumActivity.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.View
import com.fenveria.tsf.imuse.ui.ImuseumActivity

class ImTrafficInfoClickListener(private val fragment: ImTrafficInfoFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binder = fragment.binding
                var refreshing = binder.refreshing
                if (refreshing!!) {
                    fragment.resetViews()
                }
            }
            else -> {
                val activity = fragment.activity
                if (activity is ImuseumActivity) {
                    activity.openDrawer2()
                }
            }
        }
    }
}
