/*
 * Shows the user's rewards in a list whose backing ArrayList is shared by the binding and the
 * RewardAdapter. onActivityCreated observes the view model's zone data and the global login and
 * house-type data, each through a RewardListObserver tagged 0, 1 or 2. refreshRewards resets the
 * list to Reward.initList and asks the view model to load rewards for the stored user.
 * RewardViewModel.initialized is true from onViewCreated until onDestroyView.
 */
package com.fenveria.tsf.ui.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.util.GlobalDataUtil
import app.databinding.RewardListFragmentBinding
import app.event.FunctionDelegateObserver
import app.reward.RewardAdapter
import app.reward.RewardListObserver
import app.reward.RewardViewModel

class RewardListFragment : Fragment() {
    lateinit var binding: RewardListFragmentBinding
    /**
     * The login value is read once, when the fragment is constructed, and it is null if no one has
     * logged in yet.
     */
    var user: Login? = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).loginData.value

    lateinit var viewModel: RewardViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Because the view model is scoped to this fragment, it survives view recreation but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this).get(RewardViewModel::class.java)
        // lazyZone is a Lazy, so reading value creates the LiveData on first access.
        viewModel.lazyZone.value.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(22, RewardListObserver(this@RewardListFragment, 0))
        )

        (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).loginData.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(22, RewardListObserver(this@RewardListFragment, 1))
        )

        (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).houseTypeData.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(22, RewardListObserver(this@RewardListFragment, 2))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.reward_list_fragment, container, false)
            // The adapter gets the very same ArrayList instance. Later clear and addAll calls on
            // binding.items change the adapter's data directly.
            binding.items = ArrayList<Reward>()
            binding.listView.adapter = RewardAdapter(
                this@RewardListFragment,
                binding.items!! as ArrayList<Reward>
            )

            // The view starts collapsed and unselected; refreshRewards is what sets expanded to
            // true.
            binding.expanded = false
            binding.selected = false
        }
        return binding.root
    }

    fun refreshRewards() {
        binding.expanded = true
        binding.selected = false
        // The list is cleared before initList is added, so repeated refreshes do not pile up
        // entries.
        binding.items?.apply {
            this.clear()
            this.addAll(Reward.initList)
        }

        // A null user passes a null u_id to loadRewards.
        viewModel.loadRewards(user?.u_id)
    }

    override fun onDestroyView() {
        // The flag is cleared before super, so it is already false while the view is torn down.
        RewardViewModel.initialized = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RewardViewModel.initialized = true
    }
}
