/*
 * Shows one mission's nine-grid screen: the mission passed in the arguments supplies a header
 * image and an HTML description, and grid entries fetched from the server fill a recycler view.
 * onCreateView builds the binding once and wires the adapter to the same ArrayList that the
 * liveNineGrid observer in onActivityCreated later clears and refills. onActivityCreated reads the
 * mission from the binding, so it depends on onCreateView having run first. A back press first
 * closes the description panel that the action button opens.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import com.fenveria.tsf.model.NineGrid
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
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
import com.fenveria.tsf.imuse.api.bean.NineGridParams
import com.fenveria.tsf.model.Mission
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.MissionListBinding
import app.mission.NineGridAdapter
import app.mission.NineGridCallback
import com.fenveria.tsf.ui.mission.NineGridViewModel
import com.fenveria.tsf.model.NineGridData
import com.fenveria.tsf.model.uistate.UiState

class NineGridFragment : ImBaseFragment() {

    lateinit var viewModel: NineGridViewModel
    lateinit var binding: MissionListBinding

    /**
     * While the description panel shows, back only hides it and is reported as consumed; otherwise
     * the press passes on.
     */
    override fun consumeBackPress(isConsumed: Boolean): Boolean {
        // The !! holds because onCreateView sets showHeader to false when it first builds the
        // binding, and binding must already exist when this is called.
        if (binding.showHeader!!) {
            binding.showHeader = false
            return true
        }

        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(NineGridViewModel::class.java)
        this.viewModel = viewModel

        // House arrives as a Serializable under "key_house_type"; if it is missing or of another
        // type, house is null and both buttons keep their layout tint.
        val house = arguments?.getSerializable("key_house_type") as? House
        viewModel.house = house

        val viewModel2 = this.viewModel

        val house2 = viewModel2.house

        if (house2 != null) {
            val color = house2.colour_2

            // The list's action button and the header's own action button get the same tint.
            binding.actionButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.header.actionButton.backgroundTintList = ColorStateList.valueOf(color)
        }

        val viewModel3 = this.viewModel

        // Any state other than Success, or data that is not NineGridData, leaves the list emptied;
        // the adapter holds this same list, so notifying it is enough to redraw.
        viewModel3.liveNineGrid.observe(viewLifecycleOwner) { grids ->
            binding.items?.apply {
                clear()
                ((grids as? UiState.Success<*>)?.data as? NineGridData)?.let { addAll(it.nine_grid) }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // The request runs only when onCreateView found a mission with a non-null id; the id goes
        // through toInt and back to a decimal string, so an id of 7 is sent as "7".
        binding.mission?.m_id?.toInt()?.let {
            val login = AppNavigator.liveLogin().value
            // With no login, the null u_id becomes the text "null" and the request is still sent.
            val uid = (login?.u_id).toString()
            val params: BaseApiParams = NineGridParams(it.toString(), uid)
            val liveNineGrid = viewModel3.liveNineGrid
            val map = params.map()
            ApiClients.createImApi().getNineGrid(map).enqueue(NineGridCallback(liveNineGrid))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after onDestroyView, so a view recreated from the back stack reuses
        // the same views, list and adapter instead of inflating again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_nine_grid, container, false)

            binding.showHeader = false
            binding.count = 0
            binding.items = ArrayList<NineGrid>()
            binding.subtitle = "x/x"

            // Mission arrives as a Parcelable under "mission data"; without it the header gets no
            // image, the description stays unloaded and no grid is requested later.
            arguments?.let { bundle ->
                bundle.getParcelable<Mission>("mission data")?.let { mission ->
                    binding.mission = mission
                    mission.m_img?.let {
                        // The header background is replaced when the bitmap arrives; on failure
                        // the layout's own background stays.
                        MuseumUiUtil.loadUrlAsync(it, callback = object : BitmapCallback {
                            override fun onBitmapReady(bitmap: Bitmap) {
                                binding.header.root.background = BitmapDrawable(resources, bitmap)
                            }

                            override fun onLoadFailed(exc: Exception?) {}
                        })
                    }

                    // A null description is rendered with the same colours and no content.
                    val desc = MuseumUiUtil.buildColoredHtml(bgColor = "white", textColor = "333333", content = mission.m_describe ?: "")
                    binding.webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null)
                }
            }

            // The adapter keeps a reference to binding.items, which the liveNineGrid observer
            // changes in place.
            binding.recyclerView.adapter = NineGridAdapter(this, binding.items!! as ArrayList<NineGrid>)

            binding.header.actionButton.setOnClickListener { activity?.onBackPressed() }
            // Setting showHeader opens the panel; consumeBackPress clears it again on back.
            binding.actionButton.setOnClickListener { binding.showHeader = true }
        }

        // Set on every view creation, not only the first.
        binding.showEmpty = true

        return binding.root
    }

    override fun onDestroyView() {
        // Reloads the header web view each time the view is torn down, while the binding itself is
        // kept.
        binding.header.webView.loadData("", "text/html", "UTF-8")
        super.onDestroyView()
    }
}
