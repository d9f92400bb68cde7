/*
 * Shows traffic information for the current house as a WebView page plus a route list.
 * onCreateView configures the WebView and the RecyclerView only on first inflation.
 * onActivityCreated builds a TrafficInfoViewModel and either posts a page value already stored in
 * TrafficInfoViewModel.cache for the house type, or sends a get_info request with zone and
 * language through a TypedHandler. Both paths feed the view model's MediatorLiveData, which the
 * StateObserver then watches. The editing flag set in onActivityCreated decides whether back
 * presses are consumed or navigate away.
 */
package com.fenveria.tsf.ui.trafficinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.TrafficFragmentBinding as TrafficInfoBinding
import app.dispatch.TypedHandler
import app.event.FunctionDelegateObserver
import app.event.StateObserver
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.MainActivityAction
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.TrafficPageLoadClient
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.ApiConfig
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BackgroundExecutor
import com.fenveria.tsf.util.GlobalDataUtil
import traffic.RouteAdapter
import com.fenveria.tsf.ui.trafficinfo.TrafficInfoViewModel
import java.util.Locale

class TrafficInfoFragment : BaseFragment() {

    lateinit var binding : TrafficInfoBinding
    lateinit var viewModel: TrafficInfoViewModel

    /**
     * Passed by reference to RouteAdapter in onCreateView, so the adapter reads this same list.
     */
    val routeItems = ArrayList<Any>()
    var currentUrl : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppNavigator.initScreen(mainActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding persists in a field, so WebView settings and the adapter are applied only
        // once.
        if (!this::binding.isInitialized) {

            binding = DataBindingUtil.inflate(inflater, R.layout.traffic_info_fragment, container, false)
            binding.setLoading(false)

            val webView = binding.webView
            val ws = webView.settings
            // JavaScript is enabled, and overview mode with a wide viewport lays the page out at
            // the screen width.
            ws.javaScriptEnabled = true
            ws.loadWithOverviewMode = true
            ws.useWideViewPort = true
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = TrafficPageLoadClient(this, 1)

            val routeList = binding.routeList
            routeList.adapter = RouteAdapter(this, routeItems)
            // The divider follows the layout manager's orientation, and the cast requires the list
            // to use a LinearLayoutManager.
            routeList.addItemDecoration(DividerItemDecoration(routeList.context, (routeList.layoutManager as LinearLayoutManager).orientation))
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val app = requireActivity().application

        // factory.create builds a new view model on each call rather than one held in a
        // ViewModelStore, so the static cache is what keeps pages between visits.
        viewModel = ViewModelProvider.AndroidViewModelFactory(app)
            .create(TrafficInfoViewModel::class.java)

        binding.setEditing(true)

        val trafficInfoData = viewModel.liveDataLazy
        // liveDataLazy is a Lazy, and its value is the MediatorLiveData that is observed at the
        // end of this method.
        val trafficInfoDataValue: MediatorLiveData<*> = trafficInfoData.value as MediatorLiveData<*>

        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val houseType = GlobalDataUtil.instance!!.houseType

        // Pages already fetched, keyed by house type
        val cache = TrafficInfoViewModel.cache
        // The key is the house type's string form, the same form that is sent as zone in the
        // request below.
        val housePageUrl: Any? = cache[houseType.toString()]

        if (housePageUrl != null) {

            (trafficInfoData.value as MediatorLiveData<Any?>).postValue(housePageUrl)

        } else {

            var text = ApiConfig.dTagLazy.value

            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            // lang is the default locale's language code, for example en.
            val map = hashMapOf("zone" to GlobalDataUtil.instance!!.houseType.toString(), "lang" to Locale.getDefault().getLanguage())
            val type = houseType
            // The handler receives the view model and house type, so the response can be tied to
            // the house it was requested for.
            val handler = TypedHandler(17, viewModel, type)

            AppUtils.sendRequestWithParams("get_info", map, handler)
        }

        val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
        val houseUrl = StateObserver(this, 24)
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        trafficInfoDataValue.observe(lifecycleOwner, FunctionDelegateObserver(23, houseUrl))
    }

    override fun onBackPressed(force: Boolean) : Boolean {

        // While the editing flag is set, each back press runs MainActivityAction on the main
        // thread, clears loading and returns true without navigating.
        if (binding.isEditing) {

            val activity = mainActivity

            val exec = BackgroundExecutor.keepAliveUnit

            AppUtils.runOnMain(

                MainActivityAction(activity, null, 0)
            )
            binding.setLoading(false)

            return true
        }

        // This is reached only when not editing, and it leaves the screen through AppNavigator.
        AppNavigator.navigateBack(mainActivity, true)

        return false
    }

}
