/*
 * Lists the rewards of the passed house's zone in a list view. onCreateView builds the binding
 * once, with an empty ArrayList shared by the RewardListAdapter. onActivityCreated seeds that list
 * with Reward.initList and then requests the real rewards for the zone and the current user.
 * RewardListCallback posts the response into the view model's liveRewards, which is observed
 * through a FunctionDelegateObserver wrapping a RewardListObserver.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.MissionParams
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Reward
import app.databinding.RewardListFragmentBinding
import app.mission.RewardListAdapter
import app.mission.RewardListCallback
import app.mission.RewardListObserver
import app.event.FunctionDelegateObserver
import com.fenveria.tsf.ui.mission.RewardListViewModel

class RewardListFragment : Fragment() {

    lateinit var viewModel: RewardListViewModel
    lateinit var binding: RewardListFragmentBinding

    /**
     * Holds the latest login from AppNavigator; an observer updates it while the view lives.
     */
    var login: Login? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(RewardListViewModel::class.java)
        this.viewModel = viewModel

        val house = arguments?.getSerializable("key_house_type") as? House
        viewModel.house = house

        val viewModel2 = this.viewModel

        val owner = viewLifecycleOwner

        viewModel2.liveRewards.observe(owner, FunctionDelegateObserver(26, RewardListObserver(this, 0)))

        // Read directly because the request below uses login before the observer has necessarily
        // delivered anything.
        login = AppNavigator.liveLogin().value

        AppNavigator.liveLogin().observe(viewLifecycleOwner) { newLogin ->
            login = newLogin
        }

        // onCreateView leaves expanded false; it becomes true here, once the view exists.
        binding.setExpanded(true)
        binding.setSelected(false)

        // Refilled in place so the adapter, which holds this same list, sees the seed entries; on
        // view recreation this replaces the entries rather than appending to them.
        binding.items?.apply {
            clear()
            addAll(Reward.initList)
        }

        val viewModel3 = this.viewModel

        // uid comes from the snapshot taken above; a later login change updates the field but
        // sends no new request.
        val uid = login?.u_id
        val zone = viewModel3.house?.zone_en
        val params: BaseApiParams = MissionParams(zone, "reward", uid.toString())
        val liveRewards = viewModel3.liveRewards
        val map = params.map()
        ApiClients.createImApi().getMissionRewards(map).enqueue(RewardListCallback(liveRewards))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only once; later view recreations reuse the same list and adapter.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.reward_list_fragment, container, false)

            binding.items = ArrayList<Reward>()

            binding.listView.adapter = RewardListAdapter(this, binding.items!! as ArrayList<Reward>)

            binding.setExpanded(false)
            binding.setSelected(false)
        }

        return binding.root
    }
}
