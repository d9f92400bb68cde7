/*
 * Handles menu selections in one of two ways chosen by mode. Mode 0 serves the drawer: it
 * navigates the activity's current NavController, opens downloads, or flips a flag and writes its
 * ON/OFF state into a toast and the item title, then closes the drawer. Other modes serve the
 * bottom bar: each item id maps through owner.itemTags to a NavHostFragment tag. The matching
 * fragment is attached and made primary unless it is the first tab, and the owner's selected tag,
 * the activity's navHostFragment and owner.liveData are then updated.
 */
package com.fenveria.tsf.util

import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R

/**
 * One onNavigationItemSelected override satisfies both listener interfaces, since both declare
 * that method with this signature.
 */
class NavigationItemListener(
        val owner: NavigationState, val mode: Int
) : NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener
{

    override fun onNavigationItemSelected(item: MenuItem): Boolean {


        when (mode) {
            0 ->
            {
                val itemId = item.itemId
                val current_status_off = "OFF"
                val curActivity = this.owner.activity

                // Ids not listed here do nothing except close the drawer.
                when (itemId) {
                    R.id.qrcode_scan_but -> curActivity.currentNavController.navigate(R.id.qrscan)
                    R.id.voice_guider -> {
                        curActivity.currentNavController.navigate(R.id.home)
                    }
					R.id.opt_menu_wiki -> {
						curActivity.currentNavController.navigate(R.id.wiki)
					}
					R.id.opt_menu_events -> {
						curActivity.currentNavController.navigate(R.id.events)
					}
					R.id.news_letter -> {
                        curActivity.currentNavController.navigate(R.id.newsletter)
                    }
                    R.id.permission_list -> {
                        curActivity.currentNavController.navigate(R.id.permission)
                    }
                    R.id.opt_menu_setting -> {
                        curActivity.currentNavController.navigate(R.id.setting)
                    }
                    R.id.opt_menu_favorite -> {
					curActivity.currentNavController.navigate(R.id.favorite)
                    }
					R.id.notification_push -> {
                        curActivity.currentNavController.navigate(R.id.previewpush)
                    }
                    R.id.opt_menu_download -> {
                        AppNavigator.openDownload(curActivity)
                    }
                    R.id.menu_location_record ->
                    {
                        MapConfig.tag
                        val recordData = AppUtils.locationRecordLiveData()
                        val isRecording = AppUtils.locationRecordLiveData().value
                        // A null value counts as false, so the first toggle turns recording on;
                        // the label reads the value back and needs it to be non-null.
                        recordData.value = !(isRecording ?: false)
                        val isFlag = AppUtils.locationRecordLiveData().value!!
                        val isFlagStr = if (isFlag) "ON" else current_status_off
                        val msg = "定位紀錄 - $isFlagStr"
                        Toast.makeText(curActivity, msg, Toast.LENGTH_LONG).show()
                        item.title = msg
                    }
                    R.id.menu_ignore_position ->
                    {
                        val isFlag = !MapConfig.useFixedLocation
                        MapConfig.useFixedLocation = isFlag
                        val isFlagStr = if (isFlag) "ON" else current_status_off
                        val msg = "模擬定位 - $isFlagStr"
                        Toast.makeText(curActivity, msg, Toast.LENGTH_LONG).show()
                        item.title = msg
                    }
                    R.id.menu_track_position ->
                    {
                        val isFlag = !MapConfig.isTracking
                        MapConfig.isTracking = isFlag
                        val isFlagStr = if (isFlag) "ON" else current_status_off
                        val msg = "影音假資料 - $isFlagStr"
                        Toast.makeText(curActivity, msg, Toast.LENGTH_LONG).show()
                        item.title = msg
                    }
                    R.id.menu_enable_geofence ->
                    {
                        val isFlag = !MapConfig.isMapLoaded
                        MapConfig.isMapLoaded = isFlag
                        val isFlagStr = if (isFlag) "ON" else current_status_off
                        val msg = "顯示藍點 - $isFlagStr"
                        Toast.makeText(curActivity, msg, Toast.LENGTH_LONG).show()
                        item.title = msg
                    }
                    R.id.menu_show_overlay ->
                    {
                        // The label reads MapConfig.isNavigating after the call, so it shows
                        // whatever state setOverlayVisible leaves.
                        val isFlag = !MapConfig.isNavigating
                        AppUtils.setOverlayVisible(isFlag)

                        val isFlagStr = if (MapConfig.isNavigating) "ON" else current_status_off
                        val msg = "框出範圍 - $isFlagStr"

                        Toast.makeText(curActivity, msg, Toast.LENGTH_LONG).show()
                        item.title = msg
                    }
                    R.id.menu_auto_refresh ->
                    {
                        // The label follows binding.loading after setLoading, not autoRefresh
                        // itself, and needs loading to be non-null.
                        MapConfig.autoRefresh = !MapConfig.autoRefresh
                        val isFlag = MapConfig.autoRefresh
                        val binding = this.owner.binding
                        binding.setLoading(isFlag)
                        val isFlagStr = if (binding.loading!!) "ON" else current_status_off
                        val msg = "定位資訊 - $isFlagStr"
                        Toast.makeText(curActivity, msg, Toast.LENGTH_LONG).show()
                        item.title = msg
                    }
                }
                curActivity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Returning false leaves the drawer item not shown as selected.
                return false
            }
            else -> {
                val fragmentManager = this.owner.fragmentManager
                // Once the FragmentManager has saved its state, committing a transaction would
                // throw IllegalStateException, so the tap is refused.
                if (fragmentManager.isStateSaved) {
                    return false
                }
                val itemId = item.itemId
                val itemTags = this.owner.itemTags
                // An id missing from itemTags gives a null tag, and the NavHostFragment cast below
                // then throws.
                val selectedFragmentTag = itemTags.get(itemId)
                val selectedFragmentTag2 = this.owner.selectedItemTag
                val curActivity = this.owner.activity
                val currentFragmentTag = curActivity.navHostFragment.tag
                val currentFragment = fragmentManager.findFragmentById(this.owner.containerId)
                val currentFragmentTag2 = currentFragment?.tag
                // Tapping the current tab again returns true without any fragment change.
                if (selectedFragmentTag2 == selectedFragmentTag) {
                    return true
                }
                when (itemId) {
                    // For these four ids, all back-stack entries up to and including the one named
                    // firstFragmentTag are popped; the pop is queued, not run at once.
                    R.id.stamp, R.id.opt_menu_manager, R.id.opt_menu_personal, R.id.opt_menu_guide ->
						fragmentManager.popBackStack(this.owner.firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // Pop all the fragments and their child fragments
                }
                val selectedFragment = fragmentManager.findFragmentByTag(selectedFragmentTag) as NavHostFragment
                val firstFragmentTag = this.owner.firstFragmentTag
                // Choosing the first tab commits no transaction; only the state updates below run.
                if (firstFragmentTag != selectedFragmentTag)
                {
                    // We replace the current fragment when moving from "second" tabs
                    val ft = fragmentManager.beginTransaction()

                    ft.attach(selectedFragment)
                    ft.setPrimaryNavigationFragment(selectedFragment)
                    val size = itemTags.size()
                    // Runs once per itemTags entry. For the four ids, every entry whose name
                    // differs from the selected tag queues a detach of the first tab and a
                    // back-stack entry named firstFragmentTag. For other ids, every entry queues a
                    // detach of the previously selected tab and a back-stack entry named after the
                    // new one.
                    for (i in 0 until size) {
                        itemTags.keyAt(i)
                        val name = itemTags.valueAt(i)
                        when (itemId) {
                            R.id.stamp, R.id.opt_menu_manager, R.id.opt_menu_personal, R.id.opt_menu_guide -> {
                                if (name != selectedFragmentTag) {
                                    ft.detach(fragmentManager
										.findFragmentByTag(this.owner.firstFragmentTag)!!)
                                    ft.addToBackStack(this.owner.firstFragmentTag)
                                }
                            }
                            else -> {
                                ft.detach(fragmentManager
										.findFragmentByTag(this.owner.selectedItemTag)!!)
                                ft.addToBackStack(selectedFragmentTag)
                            }
                        }
                    }
                    // Reordering lets the FragmentManager merge and reorder the queued operations
                    // of this transaction.
                    ft.setReorderingAllowed(true)
                    ft.commit()
                }
                // selectedItemTag is set before the LiveData post, so the next tap compares
                // against the new tab.
                this.owner.selectedItemTag = selectedFragmentTag!!
                this.owner.isFirstTab = selectedFragmentTag == this.owner.firstFragmentTag
                curActivity.navHostFragment = selectedFragment

                // postValue hands the NavController to observers later on the main thread, not
                // during this call.
                this.owner.liveData.postValue(selectedFragment.navController)
            }
        }
        // True lets the bar show the item as selected; mode 0 returns false before reaching this.
        return true
    }
}
