/*
 * Keeps the UI in step with the fragment back stack, in one of two modes chosen by kind. With kind
 * 0, obj is an ImuseumActivity, and its home page container is shown only while the back stack is
 * empty. Any other kind reads obj as a NavigationState. It tracks the fragment in the container
 * and publishes its NavController. It returns the bottom bar to the guide item when the first
 * tab's tag has left the back stack. Last, it starts a published controller that has no current
 * destination.
 */
package com.fenveria.tsf.imuse.ui

import androidx.navigation.NavController
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.fenveria.tsf.R
import com.fenveria.tsf.util.NavigationState

/**
 * obj must match kind: an ImuseumActivity for 0 and a NavigationState otherwise, or the cast
 * throws ClassCastException.
 */
class BackStackChangeListener(private val obj: Any, private val kind: Int) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        when (kind) {
            0 -> {
                // The cast smart-casts obj, so the next lines read binding directly.
                if ((obj as ImuseumActivity).supportFragmentManager.backStackEntryCount == 0) {
                    obj.binding.fragmentContainerHostHomePageId.visibility = View.VISIBLE
                } else {
                    obj.binding.fragmentContainerHostHomePageId.visibility = View.GONE
                }
            }

            else -> {
                (obj as NavigationState).let { state ->
                    val lastFragment: Fragment? = state.fragmentManager.findFragmentById(state.containerId)
                    val liveData = state.liveData
                    val activity = state.activity

                    lastFragment?.let {
                        if (lastFragment is NavHostFragment) {
                            val tag = lastFragment.getTag()
                            val navController = lastFragment.navController
                            val graphId = navController.graph.id
                            // The activity's navHostFragment follows whichever NavHostFragment now
                            // sits in the container.
                            activity.navHostFragment = lastFragment
                            liveData.postValue(navController)
                        }

                        // An untagged fragment leaves the previous lastFragmentTag in place.
                        it.tag?.let { tag ->
                            state.lastFragmentTag = tag
                        }
                    }
                    // Reset selected tag.
                    val firstFragmentTag = state.firstFragmentTag
                    val backStackEntryCountNow = state.fragmentManager.backStackEntryCount
                    // Example: entries named [guide, map] with firstFragmentTag guide set the
                    // flag. return@forEach ends only the current lambda call, so later indexes are
                    // still visited without changing the result.
                    var isOnBackStack = false
                    (0 until backStackEntryCountNow).forEach { index ->
                        val backStackEntry = state.fragmentManager.getBackStackEntryAt(index)
                        val stackFragmentTag = backStackEntry.name
                        if (stackFragmentTag == firstFragmentTag) {
                            isOnBackStack = true
                            return@forEach
                        }
                    }
                    // An empty back stack leaves the flag false, so outside a restore the
                    // selection goes back to the first tab.
                    if (!state.restoring && !isOnBackStack) {
                        state.selectedItemTag = state.firstFragmentTag
                        // The !! throws if the activity has no bottom_nav view. The item is set
                        // only when a different one is selected.
                        val navigationBarView: NavigationBarView = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
                        navigationBarView.let {
                            if (it.selectedItemId != R.id.opt_menu_guide) {
                                it.setSelectedItemId(R.id.opt_menu_guide)
                            }
                        }
                    }

                    (liveData.value as NavController?)?.let {
                        if (it.currentDestination == null) {
                            it.navigate(it.graph.id)
                        }
                    }
                }
            }
        }

    }

}
