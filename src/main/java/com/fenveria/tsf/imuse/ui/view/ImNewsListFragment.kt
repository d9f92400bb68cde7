/*
 * Shows a list for the zone of one house. onCreate puts the House from the arguments into a view
 * model scoped to this fragment. onCreateView binds the layout's children by hand. onViewCreated
 * styles the toolbar, sets up the RecyclerView and observes the view model's liveData. onStart
 * shows the loading layout and queues a zone-index request whose callback writes into that same
 * liveData, so the network result reaches the list only through that shared object.
 */
package com.fenveria.tsf.imuse.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import bindings.FeaturedEventBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import com.fenveria.tsf.ui.customize.BaseFragment
import app.event.DelegatingObserver
import app.event.StateObserver

class ImNewsListFragment : BaseFragment() {
    /**
     * Obtained with this fragment as owner, so the instance and its house survive configuration
     * changes; it is assigned in onCreate before any view callback reads it.
     */
    lateinit var viewModel: HouseDetailViewModel
    /**
     * Assigned in onCreateView; onStart and onViewCreated read it, and using it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeaturedEventBinding

    /**
     * Stays null until onViewCreated copies it from binding, which is why the calls below go
     * through safe calls.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Pops this fragment's entry off the activity's back stack itself, then returns false.
     */
    override fun onBackPressed(animated: Boolean): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HouseDetailViewModel::class.java)

        // When arguments exist they must hold a House under key_house_type, because the non-null
        // cast throws on a missing or differently typed value.
        arguments?.also {
            viewModel.house = it.getSerializable("key_house_type") as House
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With attachToRoot false, container only supplies layout params and the view is returned
        // unattached.
        val view = inflater.inflate(R.layout.fragment_im_news_list, container, false)
        // Bind each required child view; the id of the first missing one is reported.
        var missingId = R.id.back_container
        val backContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (backContainer != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (recyclerView != null) {
                missingId = R.id.loading_layout
                val loadingLayout = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
                if (loadingLayout != null) {
                    missingId = R.id.empty_text
                    val emptyText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (emptyText != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                        if (toolbar != null) {
                            missingId = R.id.title_text
                            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (titleText != null) {
                                // The inflated root must be a ConstraintLayout or this cast
                                // throws; the trailing 5 is passed through unchanged.
                                binding = FeaturedEventBinding(
                                    view as ConstraintLayout, backContainer, recyclerView,
                                    loadingLayout, emptyText, toolbar, titleText, 5
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, because later lookups
        // never run; for example, a layout without a toolbar reports R.id.toolbar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()

        // Shown on every start, before the request is queued.
        binding.loadingLayout.visibility = View.VISIBLE
        val data = viewModel.liveData

        // A new client and request are made on every onStart, so returning to this fragment
        // fetches the zone index again.
        val api = ApiClients.createImApi()
        // With no house the zone is passed as null.
        val params = NorteZaApiParams(viewModel.house?.zone_en)

        // When getZoneIndex returns null, no request is sent.
        (api.getZoneIndex(params.map()) as retrofit2.Call<Any>?)?.apply {
            // The callback delivers into data, the liveData observed in onViewCreated.
            enqueue(ImuseDataCallback(data, 8))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar

        // Uses the house's colour_2 and falls back to the resource colour only when house is null;
        // if the context is already gone, the fallback is skipped.
        viewModel.house?.run {
            toolbar.setBackgroundColor(this.colour_2)

        }?: run {
            context?.let { context ->
                toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.im_text_color))
            }
        }

        val text = getString(R.string.news_list_title)
        binding.titleText.text = text
        binding.backContainer.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        recyclerView = binding.recyclerView

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Tells the RecyclerView that item changes don't alter its own size, which lets it skip
        // relayout of itself.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()

        val data = viewModel.liveData

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and re-added when the view is recreated, not piling up per fragment instance.
        data.observe(viewLifecycleOwner, DelegatingObserver(15, StateObserver(this, 12)))
    }

}
