package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.view.View
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.drawer.ImMemberActivity
import login.LoginManager

/**
 * Routes of the portal's recents area ([containerId]): "recents/pass" opens the pass-by guide,
 * "recents/me" the member page, or the login page without a stored login.
 */
class Navigator(val activity: HomeActivity, val containerId: Int) {
    var popBackButton: View? = null

    fun navigate(route: String) {
        when (route) {
            "recents/pass" -> activity.openPassByActivity()
            "recents/me" -> {
                val target = if (LoginManager.getInstance().getLogin(activity) != null)
                    ImMemberActivity::class.java else ImLoginActivity::class.java
                activity.startActivity(Intent(activity, target))
            }
        }
    }
}
