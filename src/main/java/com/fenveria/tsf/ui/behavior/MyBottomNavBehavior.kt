/*
 * Keeps a CoordinatorLayout child stretched between the bottom of the app bar and the top of the
 * bottom navigation view. It lays the child out again whenever the navigation view changes and
 * hides it once that view is removed.
 */
package com.fenveria.tsf.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fenveria.tsf.R

class MyBottomNavBehavior : CoordinatorLayout.Behavior<View> {

	@Suppress("UNUSED_PARAMETER")
	constructor(context: Context, attr: AttributeSet) : super()
	constructor() : super()

	override fun layoutDependsOn(
		parent: CoordinatorLayout,
		child: View,
		dependency: View
	): Boolean {
		return dependency.id == R.id.nav_view
	}

	override fun onDependentViewChanged(
		parent: CoordinatorLayout,
		child: View,
		dependency: View
	): Boolean {
		val appbar = parent.findViewById<AppBarLayout>(R.id.appbar)!!
		val navigation = parent.findViewById<BottomNavigationView>(R.id.nav_view)!!
		// The height is the gap between the app bar's bottom and the navigation's top; e.g. app
		// bar y 0 and height 150 with navigation y 1800 give a height of 1650 and a child y of
		// 150.
		val h = (navigation.y - appbar.y - appbar.height).toInt()
		val y = appbar.y + parent.findViewById<AppBarLayout>(R.id.appbar)!!.height
		child.y = y
		val params = child.layoutParams
		var changed = false
		if (params.height != h) {
			params.height = h
			child.layoutParams = params
			changed = true
		}
		return changed
	}

	override fun onDependentViewRemoved(
		parent: CoordinatorLayout, child: View,
		dependency: View
	) {
		super.onDependentViewRemoved(parent, child, dependency)
		child.visibility = View.GONE
	}

}
