/*
 * Lists the events of one house: the house comes from the fragment arguments into a
 * HouseViewModel, and each request's result arrives through that view model's live data.
 * loadEvents runs on every start, and again whenever an OmniEvent of type 92 is posted while the
 * fragment is registered on the default EventBus, between onStart and onStop. The observer set up
 * in onViewCreated finishes each load by hiding the progress layout, re-enabling loadMoreText and
 * choosing between the empty text and the list.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.StateObserver
import app.api.ApiClients
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.EventSearchParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.NavigateBackListener
import com.fenveria.tsf.model.OmniEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewbinding.FeaturedEventBinding

/**
 * Fragment listing the events of a house.
 */
class EventPagerFragment : Fragment() {

    var binding: FeaturedEventBinding? = null
    lateinit var viewModel: HouseViewModel
    var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so house and liveData
        // are shared by every method here.
        viewModel = ViewModelProvider(this).get(HouseViewModel::class.java)
        if (arguments != null) {
            viewModel.house = arguments?.getSerializable("key_house_type") as House
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.featured_event, container, false)
        val result = FeaturedEventBinding.bind(view)
        binding = result
        return result.root
    }

    /**
     * MAIN thread mode keeps loadEvents, which changes views, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OmniEvent) {
        when (event.type) {
            92 -> loadEvents()
        }
        event.type
    }

    /**
     * onStart comes after onViewCreated, so binding and the live data observer already exist when
     * this first load runs.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        loadEvents()

    }

    /**
     * Unregistering here pairs with the register in onStart; EventBus throws if a subscriber is
     * registered twice.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until the first emission the list stays hidden and the empty text shows.
        binding!!.scrollView.visibility = View.GONE
        binding!!.loadMoreText.setOnClickListener(
            NavigateBackListener(1)
        )

        recyclerView = binding!!.recyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL, false)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        binding!!.emptyText.visibility = View.VISIBLE
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // emission installs a fresh list adapter (StateObserver kind 8).
        viewModel.liveData.observe(viewLifecycleOwner) { value ->
            // A failed request posts null, shown as an empty list.
            val list = (value as List<*>?).orEmpty()
            binding!!.progressLayout.visibility = View.GONE
            binding!!.loadMoreText.isEnabled = true
            binding!!.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

            if (list.isNotEmpty()) {
                binding!!.scrollView.visibility = View.VISIBLE
                StateObserver(this@EventPagerFragment, 8).invoke(list)
            } else binding!!.scrollView.visibility = View.GONE
        }

        // The more button is tinted with the house colour only when a house was supplied.
        if (viewModel.house != null) {
            binding!!.moreButton.backgroundTintList = ColorStateList.valueOf(viewModel.house!!.colour_2)
        }

        binding!!.moreButton.setOnClickListener(
            androidx.navigation.DispatchClickListener(this, 20)
        )

    }

    /**
     * Shows the progress layout and disables loadMoreText; both stay that way until the live data
     * observer receives the result.
     */
    private fun loadEvents() {

        binding!!.progressLayout.visibility = View.VISIBLE
        binding!!.loadMoreText.isEnabled = false
        val house = viewModel.house
        val liveEvents = viewModel.liveData
        // lang is null when no house is set.
        val params: BaseApiParams = EventSearchParams(lang = house?.zone_en)
        // The request runs asynchronously; its callback is given the view model's liveData, whose
        // emission reaches the observer in onViewCreated.
        val call = ApiClients.createImApi().getEvents(params.map()) as retrofit2.Call<Any>?
        call?.enqueue(ImuseDataCallback(liveEvents, 7))
    }
}
