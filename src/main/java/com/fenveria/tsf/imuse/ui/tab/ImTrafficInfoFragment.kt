/*
 * Shows traffic information for a house. It reads the house from its arguments, tints the toolbar,
 * requests the zone's info and fills a list when the reply arrives through the view model's
 * traffic data. The binding is built in onCreateView, which the lifecycle runs before
 * onActivityCreated, so the later setup can rely on it. A back press is consumed while refreshing,
 * and the views are reset instead.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClients
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.ZoneApiParams
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.ui.customize.BaseFragment
import app.databinding.TrafficInfoBinding

class ImTrafficInfoFragment : BaseFragment() {

    var title = ""
    /**
     * Holds rows of (icon, label, url text) shared with the adapter by reference. The list is
     * cleared and refilled in place, because replacing it would leave the adapter on the old list.
     */
    val trafficItems = ArrayList<Triple<Int, Any?, String>>()
    lateinit var binding : TrafficInfoBinding
    lateinit var viewModel: InfoViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(InfoViewModel::class.java)
        if (arguments != null)
            viewModel.house = arguments?.getSerializable("key_house_type") as House

        viewModel.house?.let {
            binding.toolbar.setBackgroundColor(it.colour_2)
        }

        val trafficResponse = viewModel.traffic
        val house = viewModel.house
        (ApiClients.createImApi().getInfo(ZoneApiParams(house?.zone_en).map()) as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(trafficResponse, 9))

        // The refreshing flag stays on until the observer gets a reply, whether that reply is null
        // or not.
        binding.refreshing = true

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.traffic.observe(viewLifecycleOwner, Observer {
            binding.refreshing = false

            // The reply is a list of (icon, label, page url) rows, one per transport type. A
            // failed reply (null) only clears the refreshing flag and leaves the list as it was.
            (it as List<Triple<Int, String, Any>>?)?.let { rows ->
                trafficItems.clear()
                // The third value is turned into text with toString, so a url of any type fits the
                // String slot.
                rows.forEach { row -> trafficItems.add(Triple(row.first, row.second, row.third.toString())) }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the existing binding when the view is created again keeps its views, adapter and
        // listeners, which are set up only once.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.im_traffic_info_fragment, container, false)
            binding.loading = false

            val settings = binding.webView.settings
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true

            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.webView.webViewClient = TrafficPageLoadClient(this, 0)

            binding.recyclerView.adapter = HouseListAdapter(this, trafficItems )
            // The divider follows the orientation of the layout manager, which the layout must set
            // as a LinearLayoutManager for this cast to work.
            val dividerItemDecoration = DividerItemDecoration(binding.recyclerView.context, (binding.recyclerView.layoutManager as LinearLayoutManager).orientation)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
            binding.back.setOnClickListener(ImTrafficInfoClickListener(this, 0))
            binding.bottomFrame.setOnClickListener(ImTrafficInfoClickListener(this, 1))
        }
        return binding.root
    }

    override fun onBackPressed(animate: Boolean): Boolean {
        // Returning true tells the caller the back press was handled here, and returning false
        // lets the back press go on.
        if (binding.refreshing!!) {
            resetViews()
            return true
        }
        return false
    }

    fun resetViews() {
        binding.refreshing = false
        binding.loading = false
        binding.back.visibility = View.GONE
        binding.bottomFrame.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.run {
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "tab_trafficInfo")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "ImTrafficInfoFragment")
                viewModel.house?.let {
                    // Zone names that are null are sent as empty strings.
                    param("house_zone_en", it.zone_en.orEmpty())
                    param("house_zone_zh", it.zone_zh.orEmpty())
                }
            }
        }
    }

}
