/*
 * Routes taps on the login screen by vendor. Vendors 0 and 1 start Facebook or Google login once
 * the view model reports loggedIn, and open the privacy dialog first when it does not. Any other
 * value navigates back.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.View
import android.widget.RelativeLayout

class LoginClickListener(private val activity: ImLoginActivity,
                         private val vendor: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (vendor) {

            0 -> {
                // When loggedIn is false, the privacy dialog opens first with the vendor;
                // otherwise binding.fourth is shown before login starts.
                if (!activity.viewModel.loggedIn) {
                    activity.showPrivacyDialog(0)
                } else {
                    (activity.binding.fourth as RelativeLayout).visibility = View.VISIBLE
                    activity.loginWithFacebook()
                }
            }
            1 -> {
                // Works like the vendor 0 branch; only the value passed to showPrivacyDialog and
                // the login call differ.
                if (!activity.viewModel.loggedIn) {
                    activity.showPrivacyDialog(1)
                } else {
                    (activity.binding.fourth as RelativeLayout).visibility = View.VISIBLE
                    activity.loginWithGoogle()
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
