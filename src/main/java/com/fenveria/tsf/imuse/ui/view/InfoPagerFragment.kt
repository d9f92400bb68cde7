/*
 * The house arrives in the arguments and is held by a fragment-scoped ListViewModel. onCreateView
 * checks each required child view and packs them into an ActivityBinding, and onViewCreated
 * configures the list and observes the view model's LiveData. loadNews shows the loading layout
 * and enqueues a zone news request whose callback receives that LiveData. The EventBus
 * subscription exists only between onStart and onStop, so events posted while the fragment is
 * stopped are not seen here.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import app.event.DelegatingObserver
import app.event.StateObserver
import bindings.ActivityBinding
import com.google.android.material.button.MaterialButton
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.model.OmniEvent
import com.fenveria.tsf.model.OmniEventType
import androidx.navigation.DispatchClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * News page for one house's zone. It reloads on every start and on each OmniEvent of type 92 that
 * arrives while the fragment is started; its "view more" (type 94) opens the house's news list.
 */
class InfoPagerFragment: Fragment(){

    /**
     * Obtained from ViewModelProvider(this), so it survives configuration changes with this
     * fragment. It is read by loadNews and the button handlers.
     */
    lateinit var viewModel: ListViewModel
    var binding: ActivityBinding? = null
    var list: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ListViewModel::class.java)

        if (arguments != null) {
            // When arguments exist, they must hold a House under key_house_type, or the cast
            // throws. With no arguments, the view model's house is left as it is.
            viewModel.house = arguments?.getSerializable("key_house_type") as House
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.info_pager_fragment, container, false)
        // Bind the required child views; a missing one is reported by its resource name
        var missingId = 2131296563
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, 2131296563)
        if (scrollView != null) {
            missingId = 2131296893
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296893)
            if (recyclerView != null) {
                missingId = 2131296895
                if (ViewBindings.findChildViewById<TextView>(view, 2131296895) != null) {
                    missingId = R.id.relative_layout
                    val loadingLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.relative_layout)
                    if (loadingLayout != null) {
                        missingId = R.id.empty_view
                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.empty_view)
                        if (titleText != null) {
                            missingId = R.id.title_text
                            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.title_text)
                            if (actionButton != null) {
                                // The inflated root must be a LinearLayout. The third lookup is
                                // only checked for presence and is not kept in the binding.
                                val root = view as LinearLayout
                                binding = ActivityBinding(root, scrollView, recyclerView, loadingLayout, titleText, actionButton, 4)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OmniEvent) {
        when (event.type) {
            92 ->loadNews()
            // This fragment's own action button posts this type. A tap therefore comes back here
            // through the bus while the fragment is started, and any other registered subscriber
            // also receives it.
            OmniEventType.IM_NEWS_VIEW_MORE -> DispatchClickListener(this, 27).onClick(binding!!.actionButton)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the pairing balanced, so the fragment
        // is never registered twice, which EventBus rejects.
        EventBus.getDefault().register(this)
        loadNews()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.scrollView.visibility = View.GONE

        list = binding!!.recyclerView as RecyclerView
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        list?.setHasFixedSize(true)
        list?.layoutManager = linearLayoutManager
        list?.itemAnimator = DefaultItemAnimator()

        val stateObserver = StateObserver(this, 13)
        // Using viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not end up with a second, stale observer.
        viewModel.liveData.observe(viewLifecycleOwner, DelegatingObserver(16, stateObserver))


        binding!!.actionButton.setOnClickListener {
            EventBus.getDefault().post(OmniEvent(OmniEventType.IM_NEWS_VIEW_MORE, bundleOf("key_house_type" to viewModel.house)))
        }

        // The tint uses the house's colour_2 only when a house was supplied; otherwise the button
        // keeps its layout tint.
        viewModel.house?.run{
            binding!!.actionButton.backgroundTintList = ColorStateList.valueOf(colour_2)
        }
    }

    /**
     * Called from onStart and from the type-92 event, both while the fragment is started, so
     * binding is already set. Nothing in this class hides the loading layout again.
     */
    fun loadNews(){
        binding!!.loadingLayout.visibility = View.VISIBLE
        val house = viewModel.house
        val liveNews = viewModel.liveData

        // A null house sends a null zone, and if createImApi returns no call, nothing is enqueued.
        val call = ApiClients.createImApi().getNewsByZone(NorteZaApiParams(house?.zone_en).map())
        call?.enqueue(HouseInfoCallback(liveNews, 8))
    }
}
