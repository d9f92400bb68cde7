/*
 * Shows the details of one reward and starts a mission lookup for it. onCreateView inflates the
 * binding once, fills it from the "reward data" argument and loads the reward description into the
 * web view as HTML. onActivityCreated then creates the view model. If a "reward id" is given, it
 * observes one view-model LiveData through a RewardBinder and sends a "get_mission" request whose
 * reply is handed to the view model. A second LiveData is observed in every case. Back presses go
 * through the shared shouldRefresh flag.
 */
package com.fenveria.tsf.ui.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.binding.DispatchHolder
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Reward
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.RewardBinding
import app.event.FunctionDelegateObserver
import app.event.StateObserver
import app.ui.handlers.ClickDispatcher
import app.reward.MainViewModel
import app.reward.RewardBinder

class RewardFragment : BaseFragment() {
    lateinit var viewModel: MainViewModel
    lateinit var binding: RewardBinding
    /**
     * This runs after onCreateView, so viewLifecycleOwner already exists. Every observer added
     * here is removed when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        // The binder observer and the request are set up only when a "reward id" argument is
        // present. getInt yields 0 if the stored value is not an Int.
        if (arguments != null && arguments!!.containsKey("reward id")) {
            val u_id: Int = arguments?.getInt("reward id")!!
            (viewModel.`first$delegate`.value as LiveData<Any?>).observe(
                viewLifecycleOwner,
                FunctionDelegateObserver(21, RewardBinder(u_id, this@RewardFragment))
            )

            // GlobalDataUtil.instance is created and stored on first use. If loginData has no
            // value, the !! throws, the catch turns it into an empty string, and the request is
            // still sent with u_id "".
            AppUtils.sendGetRequest(
                "get_mission",
                hashMapOf(
                    "type" to "reward",
                    "zone" to (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).houseType.toString(),
                    "u_id" to (try {
                        (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }).loginData.value!!.u_id.toString()
                    } catch (e: Exception) {
                        ""
                    })
                ),
                DispatchHolder(viewModel, 24)
            )
        }

        (viewModel.`second$delegate`.value as LiveData<Any?>).observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(
                21,
                StateObserver(this@RewardFragment, 20)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.onFragmentCreated(mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so a recreated view reuses the first root and skips
        // re-reading the arguments.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.reward_fragment, container, false)

            // The flag stays true when there are no arguments. It is set back to false only after
            // a reward has been bound.
            binding.setFlag(true)

            arguments?.let { bundle ->
                val reward = bundle.getParcelable("reward data") as Reward?

                binding.setReward(reward)
                binding.setFlag(false)

                // A null reward or a null description becomes an empty string before it is
                // wrapped.
                val content = MuseumUiUtil.buildColoredHtml(
                    8,
                    "white",
                    "333333",
                    binding.reward?.m_reward_desc ?: ""
                )

                // A null base URL means relative links in the description have no base to resolve
                // against.
                binding.webView.loadDataWithBaseURL(null,
                    content, "text/html", "utf-8", null
                )
            }

            binding.button.setOnClickListener(ClickDispatcher(this@RewardFragment, 1))
        }
        return binding.root
    }

    companion object {
        /**
         * There is one flag for all RewardFragment instances. When it is false, the next back
         * press only resets it to true.
         */
        var shouldRefresh: Boolean = true
    }

    /**
     * With the flag true, the fragment navigates back and the flag keeps its value. With it false,
     * nothing navigates and the flag becomes true, so the following press navigates. The method
     * returns false either way.
     */
    override fun onBackPressed(hasChanged: Boolean): Boolean {
        if (shouldRefresh) {
            AppNavigator.navigateBack(mainActivity, shouldRefresh)
        } else {
            shouldRefresh = true
        }
        return false
    }
}
