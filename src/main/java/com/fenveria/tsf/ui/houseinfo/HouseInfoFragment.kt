/*
 * Shows a closable house-info page. onCreate registers the page with AppNavigator, and
 * onBackPressed leaves it through AppNavigator.exitPage and returns false. The binding is built
 * once, copying houseType from the GlobalDataUtil singleton and routing clicks to a
 * ClickDispatcher. onActivityCreated then gets a ZoneInfoViewModel scoped to this fragment,
 * observes its zone data and starts loading.
 */
package com.fenveria.tsf.ui.houseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil
import app.databinding.HouseInfoFragmentBinding as FragmentHouseInfoBinding
import app.event.FunctionDelegateObserver
import app.event.StateObserver
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ZoneInfoViewModel

class HouseInfoFragment : BaseFragment() {

    lateinit var viewModel : ZoneInfoViewModel
    lateinit var binding: FragmentHouseInfoBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The following cast requires zoneLiveData to already hold a MediatorLiveData; a null or
        // any other type throws. The observer is added before loadZoneInfo starts.
        viewModel = ViewModelProvider(this).get(ZoneInfoViewModel::class.java)
        (viewModel.zoneLiveData.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(17, StateObserver(this, 17)))
        viewModel.loadZoneInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.enterPage(mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.house_info_fragment, container, false)
            binding.apply {
                setShowClose(true)
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                // Read only when the binding is first inflated. Later changes to the singleton's
                // houseType are not applied when the view is recreated, because the binding is
                // reused.
                val mode = GlobalDataUtil.instance!!.houseType
                setHouseType(mode)
                onClickListener = ClickDispatcher(this@HouseInfoFragment, 0)
            }
        }
        return binding.root
    }

    override fun onBackPressed(isFromHardkey : Boolean) : Boolean {
        AppNavigator.exitPage(mainActivity, true)
        return false
    }
}
