/*
 * Routes clicks on MainActivity's views by view id. The camera and close views open and close the
 * drawer, second_close clears the loading state, and tab triggers back navigation. Every house tab
 * except tab_nmnst sets its house type on GlobalDataUtil and calls AppNavigator.refreshHouse.
 * tab_nmnst instead selects HouseType.TSF through AppNavigator, refreshes, and navigates to
 * custom_exhibition. Ids that are not listed are ignored.
 */
package com.fenveria.tsf

import android.view.View
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.util.GlobalDataUtil

class MainClickListener constructor(val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (view.id) {
            R.id.camera -> activity.binding.setDrawerOpen(true)
            R.id.close -> {
                activity.binding.setDrawerOpen(false)
            }
            R.id.tab -> {
                activity.onBackPressed()
            }
            R.id.second_close -> {
                activity.binding.setLoading(false)
            }
            R.id.tab_nmnst -> {
                // The house is selected before the refresh, and navigation runs last, on the
                // activity's current nav controller.
                AppNavigator.selectHouse(activity, HouseType.TSF)
                AppNavigator.refreshHouse(activity)
                activity.currentNavController.navigate(R.id.custom_exhibition)
            }
            R.id.tab_nmnst_1 -> {
                // Creates the GlobalDataUtil singleton if needed so changeHouseType has an
                // instance; the same guard repeats in each house branch below.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(HouseType.NMNS)
                AppNavigator.refreshHouse(activity)
            }
            R.id.tab_nmba -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(HouseType.NMMBA)
                AppNavigator.refreshHouse(activity)
            }
            R.id.tab_ins -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(HouseType.NSTM)
                AppNavigator.refreshHouse(activity)
            }
            R.id.tab_sec -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(HouseType.NTSEC)
                AppNavigator.refreshHouse(activity)
            }
            R.id.tab_nmmst -> {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.changeHouseType(HouseType.NMMST)
                AppNavigator.refreshHouse(activity)
            }
        }
    }
}
