/*
 * Keeps the MainActivity title in step with navigation. On the drawer destination it shows the
 * name of the current house type, and elsewhere it shows the destination's label.
 */
package com.fenveria.tsf.util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType

class NavDestinationListener(
    val state: NavigationState
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val host = state.mainActivity
        // Reads GlobalDataUtil.instance, creating it if absent, and falls back to app_name for
        // house types without their own string.
        if (destination.id == R.id.nav_drawer) {
            // the title follows the current house type
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val instance1 = GlobalDataUtil.instance!!

            val headerIdRes = when (instance1.houseType) {
                HouseType.NTSEC -> R.string.house_ntsec

                HouseType.NMMST -> R.string.house_nmmst

                HouseType.NMNS -> R.string.house_nmns

                HouseType.NMMBA -> R.string.house_nmmba

                HouseType.NSTM -> R.string.house_nstm

                else -> R.string.app_name
            }
            val headerName = host.getString(headerIdRes)

            AppNavigator.setTitle(host, headerName)
        } else {
            // A destination without a label leaves the previous title in place.
            destination.label?.apply {
                val char = this

                AppNavigator.setTitle(host, char.toString())
            }
        }
    }
}
