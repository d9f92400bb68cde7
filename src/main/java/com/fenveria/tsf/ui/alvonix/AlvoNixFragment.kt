/*
 * Shows the review pages in a view pager under one of six tab strips, picked by the user's house
 * type, and asks the server for the user's records when the shared store holds no value yet. The
 * binding is inflated once per fragment instance and reused, so each later onCreateView returns
 * the same root. onActivityCreated only sends the request. GlobalDataUtil.instance is created here
 * if it does not exist yet.
 */
package com.fenveria.tsf.ui.alvonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import app.databinding.HouseTabsBinding
import alvonix.AlvoNixStore
import app.alvonix.ReviewPagerAdapter
import callback.ApiCallback

class AlvoNixFragment : BaseFragment() {

    lateinit var binding: HouseTabsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A request is sent only while the store's value is null, so a store that already holds
        // data causes no network call.
        if (AlvoNixStore.dataLiveData.value == null) {

            val user = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
            // The login token is forced non-null, so a missing token throws before the request is
            // sent.
            val postData = hashMapOf(
                Pair("login_token", user.loginToken!!),
                Pair("device_id", AppGlobals.deviceId))

            AppUtils.sendPutRequest("get_user_records", postData, ApiCallback(29))
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The binding outlives the view, so the pager adapter and tab wiring are set up only on
        // the first call.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.history_review_fragment,
                container,
                false
            )

            val user = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })

            binding.houseType = user.houseType

            val adapter = ReviewPagerAdapter(this, childFragmentManager, 0)
            binding.viewPager.adapter = adapter

            // Each of five house types has its own tab layout, and any other type falls to the
            // sixth; NMNS, for example, uses thirdTab. A null house type throws here.
            val tabLayout = when (binding.houseType!!) {
                HouseType.NMMBA -> binding.firstTab
                HouseType.NMMST -> binding.secondTab
                HouseType.NMNS -> binding.thirdTab
                HouseType.NSTM -> binding.fourthTab
                HouseType.NTSEC -> binding.fifthTab
                else -> binding.sixthTab
            }

            // The second argument turns off TabLayout's auto-refresh when the pager adapter
            // changes.
            tabLayout.setupWithViewPager(binding.viewPager, false)

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the pager's child views are cleared here, because the binding is kept for the next
        // onCreateView.
        binding.viewPager.removeAllViews()
    }

}
