/*
 * Shows a mission list. The list starts in a loading state, hidden, and is backed by a list held
 * in the binding. Once the activity is created, the fragment observes the companion
 * missionsLiveData and the shared login and house type data, through MissionListObserver instances
 * with indices 0, 1 and 2. It also stores a snapshot of the current login in user.
 * MissionViewModel.loaded is true between onViewCreated and onDestroyView.
 */
package com.fenveria.tsf.ui.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.MissionListFragmentBinding
import app.event.FunctionDelegateObserver
import app.reward.MissionAdapter
import app.reward.MissionListObserver
import app.reward.MissionViewModel
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.util.GlobalDataUtil

class MissionListFragment: Fragment() {

    lateinit var binding: MissionListFragmentBinding

    internal var viewModel: MissionViewModel? = null
    /**
     * Snapshot taken in onActivityCreated. It is null when no login value exists at that moment.
     */
    var user: Login? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.mission_list_fragment, container, false)

            // The adapter receives this same list object. Items added to or removed from
            // binding.items are therefore the adapter's items, as long as the list is changed in
            // place rather than replaced.
            binding.items = arrayListOf<Any>()
            binding.list.adapter = MissionAdapter(this, binding.items!!)

            binding.loading = true
            binding.visible = false
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The list observes MissionViewModel.missionsLiveData on the companion, not this instance.
        // Its value must already be a MediatorLiveData here, or the cast throws.
        viewModel = ViewModelProvider(this).get(MissionViewModel::class.java)

        (MissionViewModel.missionsLiveData.value as MediatorLiveData<Any?>).observe(viewLifecycleOwner, FunctionDelegateObserver(20, MissionListObserver(this, 0)))
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        user = util.loginData.value
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util1 = GlobalDataUtil.instance!!
        util1.loginData.observe(viewLifecycleOwner, FunctionDelegateObserver(20, MissionListObserver(this, 1)))
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util2 = GlobalDataUtil.instance!!
        util2.houseTypeData.observe(viewLifecycleOwner, FunctionDelegateObserver(20, MissionListObserver(this, 2)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MissionViewModel.loaded = true
    }

    override fun onDestroyView() {
        // Cleared before super, so it already reads false while the base teardown runs.
        MissionViewModel.loaded = false

        super.onDestroyView()
    }
}
