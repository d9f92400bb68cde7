/*
 * Common fragment base that turns on options menus for every subclass, supplies a lazily cast host
 * activity and a class-name tag, and makes back handling return false by default.
 */
package com.fenveria.tsf.ui.customize

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.Fragment
import com.fenveria.tsf.MainActivity

open class BaseFragment : Fragment() {

	val mainActivity: MainActivity by lazy {
		activity as MainActivity
	}

	val dTag: String = javaClass.simpleName

	open fun onBackPressed(action: Boolean): Boolean {
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
	}
}
