/*
 * Shows two lists of beacon scan data, each refilled whenever its LiveData source emits, and
 * offers a refresh menu action. The data-binding object, the two backing ArrayLists and their
 * adapters are created once in onCreateView and kept for the fragment's life. The observers
 * registered in onActivityCreated therefore change the same lists the adapters hold. Opening the
 * page puts the activity into sub-page mode, and back navigation leaves it and shows the
 * navigation again.
 */
package com.fenveria.tsf.ui.beaconscan

import adapters.BeaconListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BeaconScannerUtil
import app.databinding.RecyclerListBinding

class BeaconScanFragment : BaseFragment() {

	private lateinit var binding: RecyclerListBinding


	override fun onBackPressed(action: Boolean): Boolean {
		AppNavigator.exitSubPage(mainActivity)
		AppNavigator.setNavigationVisible(mainActivity, true)
		return false
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		AppNavigator.enterSubPage(mainActivity)

		// Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
		// registered again on the next onActivityCreated. Each emission replaces the whole list in
		// place, and the adapter sees the change because it holds that same ArrayList.
		BeaconScannerUtil.pushLiveData.value.observe(viewLifecycleOwner) { items ->
			binding.primaryItems?.apply {
				clear()
				addAll(items)
			}
			binding.primaryList.adapter?.notifyDataSetChanged()
		}
		BeaconScannerUtil.resultLiveData.value.observe(viewLifecycleOwner) { items ->
			binding.secondaryItems?.apply {
				clear()
				addAll(items)
			}
			binding.secondaryList.adapter?.notifyDataSetChanged()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.global, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Returning true marks the refresh item as handled; any other item goes to the base class.
		return if(item.itemId == R.id.action_refresh) {
			AppUtils.refreshBeaconScan()
			SharedHelpers.postEmptyList(BeaconScannerUtil.pushLiveData.value)
			SharedHelpers.postEmptyList(BeaconScannerUtil.resultLiveData.value)
			true
		} else
			super.onOptionsItemSelected(item)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The binding is created once and reused when the view is re-created
		if (!::binding.isInitialized) {
			binding = DataBindingUtil.inflate(inflater, R.layout.beacon_scan_fragment, container, false)
			binding.primaryItems = ArrayList<Any>()
			binding.secondaryItems = ArrayList<Any>()
			binding.primaryList.adapter = BeaconListAdapter(binding.primaryItems!!)
			binding.secondaryList.adapter = BeaconListAdapter(binding.secondaryItems!!)
		}
		return binding.root
	}
}
