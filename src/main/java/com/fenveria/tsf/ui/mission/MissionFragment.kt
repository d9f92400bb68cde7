/*
 * Hosts a view pager of mission content. Its adapter is created with the binding, and the binding
 * is kept across view recreations. After the activity is created, the fragment gets a
 * SharedStateViewModel scoped to itself and observes three sources: the view model's state, the
 * shared house type data and the shared login data. Each source goes through a
 * MissionStateObserver built with index 0, 1 or 2. The pager's child views are removed when the
 * view is destroyed.
 */
package com.fenveria.tsf.ui.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentBinding
import app.event.FunctionDelegateObserver
import app.alvonix.ReviewPagerAdapter
import app.reward.MissionStateObserver
import app.reward.SharedStateViewModel
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil

class MissionFragment: BaseFragment() {

    lateinit var binding: ContentBinding

    lateinit var viewModel: SharedStateViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.mission_fragment,
                container,
                false
            )

            // childFragmentManager makes the pager's pages child fragments of this fragment.
            binding.viewPager.adapter =
                ReviewPagerAdapter(this, childFragmentManager, 1)


        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // ViewModelProvider(this) scopes the view model to this fragment, so it survives view
        // recreation.
        viewModel = ViewModelProvider(this).get(SharedStateViewModel::class.java)

        viewModel.state.observe(viewLifecycleOwner, FunctionDelegateObserver(19, MissionStateObserver(this, 0)))


        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        util.houseTypeData.observe(viewLifecycleOwner, FunctionDelegateObserver(19, MissionStateObserver(this, 1)))
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util1 = GlobalDataUtil.instance!!
        util1.loginData.observe(viewLifecycleOwner, FunctionDelegateObserver(19, MissionStateObserver(this, 2)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown. The binding and its adapter are kept for a later
        // onCreateView.
        binding.viewPager.removeAllViews()
    }
}
