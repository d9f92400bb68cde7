/*
 * Shows the reward list from the activity-scoped StampMissionData and reacts to exchange results.
 * onCreate runs first: it fetches the ViewModel and copies the house type from the arguments into
 * it. onCreateView inflates the layout, checks each required child and keeps them in a
 * MultiTypeHolder, which every later step reads through binding!!. onViewCreated attaches a
 * vertical layout manager and observes rewards, two status streams and exchange outcomes, each
 * tied to the view lifecycle. An exchange outcome sets a message carrying position ranges and
 * reveals a view.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.House
import app.db.MultiTypeHolder

class StampRewardListFragment : Fragment() {

    var binding: MultiTypeHolder? = null
    var viewModel: StampMissionData? = null
    var adapter: RewardItemHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtain the shared ViewModel, scoped to the activity.
        activity?.let {
            viewModel = ViewModelProvider(it)[StampMissionData::class.java]
        }
        // If this fragment was provided with arguments, read the house type from them.
        arguments?.apply {
            viewModel?.apply {
                // When arguments exist, they must hold a House under this key, because the cast to
                // non-null House rejects a missing value.
                house = getSerializable("key_house_type") as House
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stamp_reward_list, container, false)
        // Tracks the view being looked up, for the error message below.
        var id = R.id.relative_layout
        val layout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.relative_layout)
        if (layout != null) {
            id = R.id.empty_view
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.empty_view)
            if (textView != null) {
                id = R.id.progress_bar
                if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
                    id = R.id.recycler_view_3fe
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_3fe)
                    if (recyclerView != null) {
                        val root = view as ConstraintLayout
                        // The chain stops at the first missing view, and id then names that view
                        // for the exception below; the progress bar is checked but not kept.
                        binding = MultiTypeHolder(root, layout, textView, recyclerView, 5)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        (binding!!.helper as RecyclerView).apply {
            layoutManager = linearLayoutManager
        }
        viewModel?.liveRewards?.observe(viewLifecycleOwner) { list ->
            onShowList(list)
        }
        // The same observer type handles both status streams, told apart only by its second
        // argument.
        viewModel?.rewardStatus?.observe(viewLifecycleOwner) { StampRewardStateObserver(this, 0).invoke(it) }
        viewModel?.liveUserSealStatus?.observe(viewLifecycleOwner) { StampRewardStateObserver(this, 1).invoke(it) }
        viewModel?.liveRewardExchange?.observe(viewLifecycleOwner) { result ->
            onRewardExchange(result)
        }
    }

    private fun onShowList(list: MutableList<RewardDisplayed>) {
        // A new adapter is built on each emission and replaces the old one, so the whole list is
        // redrawn every time.
        val adapter = RewardListAdapter(requireContext(), viewModel!!)
        list.forEach { item ->
            if (item.isBackground) {
                adapter.addHeader(item)
                return@forEach
            }
            adapter.addData(item)
        }
        (binding!!.helper as RecyclerView).adapter = adapter
    }

    private fun onRewardExchange(result: Boolean) {
        var text: String
        if (result) {
            text = resources.getString(R.string.stamp_rewards_exchange)
        } else {
            val missionCount =
                requireNotNull(viewModel!!.liveMissionCount.value) { "Missed liveMissionCount value!" }
            val rewardTarget = requireNotNull(viewModel!!.rewardTarget) { "Missed target reward!" }
            // With first = 12 and consume = 10, 12 - 10 = 2 >= 0, so missions were sufficient and
            // fail_exchange_title is used; with consume = 15 the result is -3 and
            // not_enough_mission is used.
            val enough = (missionCount.first - rewardTarget.consume) >= 0
            text = if (enough) {
                resources.getString(R.string.fail_exchange_title)
            } else {
                resources.getString(R.string.not_enough_mission)
            }
        }

        // Each position starts a range that ends at the next position, or at walkCount - 1 for the
        // last one, shown one-based: positions [0, 3] with walkCount 6 give 1–4 and 4–6.
        val positionText = viewModel!!.position.mapIndexed { index, position ->
            val next = viewModel!!.position.getOrNull(index + 1)?: (viewModel!!.walkCount - 1)
            resources.getString(R.string.stamp_rewards_format, position + 1, next + 1)
        }.joinToString()
        // The chosen string acts as a format with one slot for the comma-joined ranges.
        text = text.format(positionText)

        (binding!!.callback as TextView).text = text
        (binding!!.handler as View).visibility = View.VISIBLE
    }

}
