/*
 * Shows a single reward: onCreateView fills the binding from a Reward parcel and renders its
 * description as HTML, and onActivityCreated then keeps binding.reward up to date from the view
 * model. When a "reward id" argument is present, the full reward list for the house's zone is
 * fetched, and the entry with that id is picked out. liveReward and liveClaimReward are observed
 * in every case. binding.reward therefore has several writers, and whichever delivers last decides
 * what is shown.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.MissionParams
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.FragmentImRewardBinding
import app.mission.ImRewardViewModel
import com.fenveria.tsf.model.uistate.UiState
import app.mission.RewardListCallback

class RewardFragment : ImBaseFragment() {

    lateinit var viewModel: ImRewardViewModel
    lateinit var binding: FragmentImRewardBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(ImRewardViewModel::class.java)
        this.viewModel = viewModel

        val house = arguments?.getSerializable("key_house_type") as? House
        viewModel.house = house

        // containsKey is needed because getInt returns 0 for a missing key, so an absent id and an
        // id of 0 would otherwise look alike.
        val reward_id = arguments?.let { args ->
            if (args.containsKey("reward id")) {
                args.getInt("reward id")
            } else {
                null
            }
        }

        if (reward_id != null) {
            val viewModel2 = this.viewModel

            // With rewards whose ids are 3 and 5 and a reward_id of 5, the second entry is shown;
            // no match, or a state other than Success, sets reward to null.
            viewModel2.liveRewards.observe(viewLifecycleOwner) { rewards ->
                binding.reward = ((rewards as? UiState.Success<*>)?.data as? List<Reward>)?.firstOrNull { it.m_id == reward_id }
            }

            val login = AppNavigator.liveLogin().value
            val uid = login?.u_id
            val zone = viewModel2.house?.zone_en
            // zone is null when no house argument was given; uid becomes the text "null" when
            // nobody is logged in.
            val params: BaseApiParams = MissionParams(zone, "reward", uid.toString())
            val liveRewards = viewModel2.liveRewards
            val map = params.map()
            ApiClients.createImApi().getMissionRewards(map).enqueue(RewardListCallback(liveRewards))
        }

        val viewModel3 = this.viewModel

        // Registered whether or not a reward id was given, this observer also overwrites
        // binding.reward.
        viewModel3.liveReward.observe(viewLifecycleOwner) { reward ->
            binding.reward = reward
        }
        // The claim's answer (ActionTask posts it) marks the reward claimed.
        viewModel3.liveClaimReward.observe(viewLifecycleOwner, app.event.DelegatingObserver(26, app.event.StateObserver(this, 26)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_reward, container, false)

            // favorite stays true only when the fragment has no arguments bundle at all.
            binding.favorite = true

            arguments?.let { bundle ->
                val reward = bundle.getParcelable<Reward>("reward data")
                binding.reward = reward
                binding.favorite = false

                val desc = MuseumUiUtil.buildColoredHtml(bgColor = "white", textColor = "333333", content = reward?.m_reward_desc ?: "")
                binding.webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null)
            }

            binding.actionButton.setOnClickListener(app.ui.handlers.ClickDispatcher(this, 12))
        }
        return binding.root
    }
}
