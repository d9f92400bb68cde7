/*
 * Shows the events from a global query in a list, with a horizontal strip showing the query's
 * parameters. The parameters come from the "param" argument, and only its String-to-String entries
 * are copied into mExtras. Results arrive through queryResultData, observed with the fragment's
 * lifecycle, and are cleared on back so they don't carry over. The binding is built once and
 * reused when the view is recreated.
 */
package com.fenveria.tsf.ui.event

import com.fenveria.tsf.model.EventInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.EventAdapter
import adapters.EventListFilterAdapter
import app.databinding.GlobalEventListFragmentBinding
import app.delegate.ComponentDelegate
import app.event.DelegatingObserver
import app.event.GlobalEventListClickListener
import app.event.StateObserver
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.util.GlobalDataUtil

class GlobalEventListFragment : BaseFragment() {
    lateinit var binding: GlobalEventListFragmentBinding

    // Lazily creates the shared GlobalDataUtil instance
    private fun globalData(): GlobalDataUtil {
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        return GlobalDataUtil.instance!!
    }

    public override fun onBackPressed(fromSystem: Boolean): Boolean {
        // Clearing the LiveData keeps a later observer from receiving this query's stale result;
        // returning false leaves the back press itself to default handling.
        globalData().queryResultData.value = null
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Adapters, arguments and the observer are set up only on the first view creation; later
        // calls just return the kept root.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.global_event_list_fragment, container, false)
            binding.loading = false
            binding.mItems = ArrayList<Any>()
            binding.mSelectedItems = ArrayList<Any>()
            binding.setExtras(HashMap<String, String>())
            // An argument that is not a HashMap is ignored, and entries with a non-String key or
            // value are dropped.
            arguments?.getSerializable("param")?.let {
                if(it is HashMap<*, *>)for(entry in it){
                    val key = entry.key
                    val value = entry.value
                    if(key is String) {
                        if(value is String)binding.mExtras?.put(key, value)
                    }
                }
            }
            // The list adapter is built over mSelectedItems, not mItems.
            val eventListAdapter = EventAdapter(binding.mSelectedItems!! as ArrayList<EventInfo>)
            eventListAdapter.listener = GlobalEventListClickListener(this,)
            binding.mRecyclerView.adapter = eventListAdapter

            val layoutManager = binding.mSecondList.layoutManager as LinearLayoutManager
            layoutManager.orientation = RecyclerView.HORIZONTAL
            val adapter = EventListFilterAdapter(binding.mExtras!!)
            adapter.clickListener = ComponentDelegate(this, 4)
            binding.mSecondList.adapter = adapter
            // Registered with the fragment's lifecycle inside the one-time block, so there is one
            // observer per fragment instance.
            globalData().queryResultData.observe(this, DelegatingObserver(0, StateObserver(this, 0)))
        }
        return binding.root
    }

}
