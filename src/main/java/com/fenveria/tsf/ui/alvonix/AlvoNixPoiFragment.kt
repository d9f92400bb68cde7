/*
 * Lists events in a recycler view that starts with placeholder rows. onActivityCreated registers
 * PoiDataCallback twice: once with 0 on the user's eventListData and once with 1 on AlvoNixStore.
 * It also starts loading global events if that list has no value yet. onCreateView builds the
 * binding and adapter only once per fragment instance. Each GlobalDataUtil lookup returns the
 * shared instance and creates it if it is missing.
 */
package com.fenveria.tsf.ui.alvonix

import app.event.FunctionDelegateObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HistoryReviewPoiFragmentBinding
import app.alvonix.EventListAdapter
import alvonix.AlvoNixPoiViewModel
import alvonix.AlvoNixStore
import app.alvonix.PoiDataCallback
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventRecord
import com.fenveria.tsf.util.GlobalDataUtil

class AlvoNixPoiFragment : Fragment() {

    lateinit var binding: HistoryReviewPoiFragmentBinding
    var loaded = false
    var refreshing = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = ViewModelProvider(this)
            .get(AlvoNixPoiViewModel::class.java)

        val user = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
        // The observer is registered before loadGlobalEvents is called, so a result from that load
        // reaches this callback.
        user.eventListData.observe(viewLifecycleOwner, FunctionDelegateObserver(0, PoiDataCallback(this, 0)))

        val globalEvents = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })

        // The load is skipped when event data is already present, so coming back to the screen
        // does not fetch again.
        if (globalEvents.eventListData.value == null) {
            val globalData = (GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it })
            globalData.loadGlobalEvents()
        }

        // The store gets its own callback with 1 in place of 0, so the callback can tell the
        // store's data apart from the event list.
        AlvoNixStore.dataLiveData.observe(viewLifecycleOwner, FunctionDelegateObserver(0, PoiDataCallback(this, 1)))

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.history_review_poi_fragment,
                container,
                false
            )

            // Loading is on and empty is off, so the placeholder rows are shown until data comes
            // in.
            val items = EventRecord.CREATOR.getLoadingData()
            binding.setItems(items)
            binding.setEmpty(false)
            binding.setLoading(true)

            val adapter = EventListAdapter(this, binding.items!!)

            binding.recyclerView.apply {
                this.adapter = adapter
                // This throws unless the layout supplies a LinearLayoutManager, and the divider
                // uses that manager's orientation.
                addItemDecoration(DividerItemDecoration(this.context, (this.layoutManager as LinearLayoutManager).orientation))
            }
        }

        return binding.root
    }
}
