/*
 * Watches a HomeActivity's fragment back stack and acts only once it is empty: mode 0 requests app
 * permissions, and any other mode makes the home layout visible again.
 */
package com.fenveria.tsf.imuse.ui

import android.view.View
import androidx.fragment.app.FragmentManager

/** Reacts to the back stack of [activity] becoming empty; [mode] selects the reaction. */
class BackStackListener(private val activity: HomeActivity, private val mode: Int)
    : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        when(mode) {
            0 -> {
                // Pops that still leave entries do nothing.
                if (activity.supportFragmentManager.getBackStackEntryCount() == 0) {
                    activity.requestAppPermissions()
                }
            }
            else -> {
                if (activity.supportFragmentManager.getBackStackEntryCount() == 0) {
                    activity.binding.homeLayout.visibility = View.VISIBLE
                }
            }
        }

    }
}
