/*
 * Holds the mutable navigation state shared by MainActivity's tab and drawer handling. It also
 * keeps handles taken from the activity: its binding, its fragment manager and the container id.
 */
package com.fenveria.tsf.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.databinding.MainDrawerBinding
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import android.util.SparseArray

class NavigationState(
    val mainActivity: MainActivity
) {
    var helper: NavigationItemListener? = null
    var selectedIndex = 0
    var pendingIndex = 0
    var pendingTitle: String? = null
    var pendingSubtitle: String? = null
    var isPending = false
    /**
     * binding and fragmentManager are read once when this object is built, so later reassignments
     * on the activity are not seen here.
     */
    val binding: MainDrawerBinding = mainActivity.binding
    val fragmentManager: FragmentManager = mainActivity.supportFragmentManager
    val containerId: Int = R.id.container
    /** The selected tab's NavController. */
    val liveData = MutableLiveData<Any?>()
    val activity: MainActivity
        get() = mainActivity
    /**
     * Alias of helper, null until one is assigned.
     */
    val onNavigationItemSelectedListener: NavigationItemListener?
        get() = helper

    /** Each tab's graph id and the tag of its NavHostFragment. */
    val itemTags = SparseArray<String>()
    var firstFragmentGraphId = 0
    var selectedItemId = 0
    var firstFragmentTag: String? = null
    var selectedItemTag: String? = null
    var lastFragmentTag: String? = null
    var isFirstTab = false
    var restoring = false
}
