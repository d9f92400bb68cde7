/*
 * Shows one mission's nine-grid detail. The mission parcel from the arguments fills the binding,
 * starts an async image load and renders its description as colored HTML in a WebView. After the
 * activity is created, the fragment requests grid data for that mission and the logged-in user.
 * The response is handed to a fragment-scoped DetailStateViewModel whose state this fragment
 * observes. A back press while enabled is true turns it off, shows a done message and returns
 * true. Otherwise the fragment notifies the navigator and returns false. The binding is built once
 * and kept; only visible is reset on each onCreateView.
 */
package com.fenveria.tsf.ui.mission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.delegate.ComponentDelegate
import app.event.DelegatingObserver
import app.event.StateObserver
import app.event.MultiplexCallback
import databinding.NineGridFragmentBinding as NineGridBinding
import app.reward.DetailStateViewModel
import app.reward.NineGridAdapter
import app.reward.NineGridClickListener
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class NineGridFragment : BaseFragment() {

    lateinit var binding: NineGridBinding

    lateinit var viewModel: DetailStateViewModel


    override fun onBackPressed(rootActivity: Boolean): Boolean {
        if (binding.enabled) {
            binding.enabled = false
            mainActivity.run {
                AppNavigator.showMessage(this, getString(R.string.done))
            }
            return true
        } else {
            AppNavigator.onFragmentLeave(mainActivity, true)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.onFragmentEnter(mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.nine_grid_fragment,
                container,
                false
            )

            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val util = GlobalDataUtil.instance!!
            // Read once at first inflation. Nothing in this class updates binding.house
            // afterwards.
            binding.house = util.houseType

            binding.enabled = false

            // Starting values: count zero, an empty list that the adapter below shares, and the
            // literal placeholder text.
            binding.count = 0
            binding.items = arrayListOf()
            binding.text = "x/x"

            // Without this argument, mission stays null, no image or description loads, and
            // onActivityCreated sends no request.
            arguments?.getParcelable<Mission>("mission data")?.let {

                binding.mission = it
                // The image is fetched only when m_img is non-null. The result goes to a
                // MultiplexCallback built with this fragment.
                it.m_img?.let {
                    MuseumUiUtil.loadUrlAsync (
                        it,
                        null,
                        null,
                        MultiplexCallback(this, 20),
                        14
                    )
                }

                // A null base URL and a text/html type with utf-8 encoding render the generated
                // HTML string directly.
                binding.webView.loadDataWithBaseURL(null,
                    MuseumUiUtil
                        .buildColoredHtml(
                            8,
                            "white",
                            "333333",
                            it.m_describe
                        ), "text/html", "utf-8", null
                )
            }

            binding.recycler.adapter = NineGridAdapter(this, binding.items!!)
            binding.toolbarBinding.closeButton.setOnClickListener(NineGridClickListener(this, 0))
            binding.button.setOnClickListener(NineGridClickListener(this, 1))
        }
        // Set on every call, including when a kept binding is reused for a recreated view.
        binding.visible = true
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DetailStateViewModel::class.java)

        viewModel.state.observe(viewLifecycleOwner, DelegatingObserver(20, StateObserver(this, 19)))

        // No request is sent when there is no mission or its m_id is null.
        binding.mission?.let {
            it.m_id?.let {
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val util = GlobalDataUtil.instance!!
                // m_id is normalised with toInt().toString() before sending. loginData.value is
                // asserted non-null, so a login must exist when this runs. The response goes to
                // viewModel through ComponentDelegate.
                AppUtils.sendGetRequest(
                    "get_nine_grid",
                    hashMapOf(
                        "m_id" to it.toInt().toString(),
                        "u_id" to util.loginData.value!!.u_id.toString()
                    ),
                    ComponentDelegate(viewModel, 25)
                )
            }
        }
    }

    override fun onDestroyView() {
        // Loads an empty page into the toolbar's WebView before the base teardown.
        binding.toolbarBinding.webView.loadData("", "text/html", "UTF-8")
        super.onDestroyView()
    }
}
