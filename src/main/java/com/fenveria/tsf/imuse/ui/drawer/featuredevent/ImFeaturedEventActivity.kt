/*
 * Shows the featured events for the House passed in the intent, or with no House uses default
 * styling and sends the request without a zone. onCreate inflates the layout, checks each required
 * child view and wraps the views in a FeaturedEventBinding. It then copies the House into the
 * activity-scoped view model. The House's colour_2 tints the toolbar and its zone_en goes into the
 * event query. The query's response is written into the view model's featuredEventList by
 * LiveDataCallback, which this activity observes through a ChangeDispatcher. A screen-view
 * analytics event is logged on every onCreate.
 */
package com.fenveria.tsf.imuse.ui.drawer.featuredevent

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.EventSearchParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.ui.customize.WaveLoading
import featured.FeaturedEventViewModel
import app.ui.handlers.ClickDispatcher
import bindings.FeaturedEventBinding
import app.event.ChangeDispatcher

class ImFeaturedEventActivity : AppCompatActivity() {

    lateinit var binding: FeaturedEventBinding
    lateinit var viewModel: FeaturedEventViewModel

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Inflated without a parent, so root is the layout's top view. It is cast to
        // ConstraintLayout when the binding is built, and a different top view type fails there
        // with ClassCastException.
        val root = layoutInflater.inflate(R.layout.activity_im_featured_event, null, false)

        // Every child view of the layout is required; a missing one fails with its resource name
        val ivToolbarLeftIcon = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_layout))
        // Only checked for presence; this view's reference is not kept or handed to the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.view_14d)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_14d))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.first_list)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.first_list))
        val loading = ViewBindings.findChildViewById<WaveLoading>(root, R.id.relative_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.relative_layout))
        val emptyView = ViewBindings.findChildViewById<TextView>(root, R.id.empty_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.empty_view))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))
        val txToolbarTitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.subtitle_view))

        // The binding's fields are read back below with casts to their view types, such as
        // binding.toolbar as Toolbar.
        binding = FeaturedEventBinding(root as ConstraintLayout, ivToolbarLeftIcon, recyclerView, loading, emptyView, toolbar, txToolbarTitle, 2)
        setContentView(root)

        // Scoped to this activity, so the same view model and its house outlive a configuration
        // change.
        viewModel = ViewModelProvider(this).get(FeaturedEventViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // Only a House extra replaces the stored house; a missing or differently typed extra
            // leaves the view model's current house, which may be null.
            viewModel.house = it
        }

        (binding.toolbar as Toolbar).run {

            // colour_2 is used directly as a colour int, and with no house the toolbar falls back
            // to the im_pink colour resource.
            viewModel.house?.let { h ->
                setBackgroundColor(h.colour_2)

            } ?: run {
                setBackgroundColor(ContextCompat.getColor(this@ImFeaturedEventActivity, R.color.im_pink))

            }
        }

        (binding.txToolbarTitle as TextView).text = getString(R.string.featured_event)
        (binding.ivToolbarLeftIcon as FrameLayout).setOnClickListener(
            ClickDispatcher(
                this@ImFeaturedEventActivity,
                10)
        )

        (binding.loading as WaveLoading).visibility = View.VISIBLE

        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (binding.recyclerView as RecyclerView).itemAnimator = DefaultItemAnimator()

        // Bound to this activity's lifecycle, so list updates stop reaching the dispatcher once
        // the activity is destroyed.
        viewModel.featuredEventList.run {
            observe(this@ImFeaturedEventActivity, ChangeDispatcher(this@ImFeaturedEventActivity, 5))
        }

        viewModel.run {

            // Null when there is no house, in which case lang is sent as null.
            val zoneEN = house?.zone_en
            // The query asks for featured "Y" in the house's zone, and map() turns it into the
            // request parameters. The call is enqueued asynchronously on every onCreate, a
            // rotation included, and its result lands in featuredEventList.
            val em = EventSearchParams(featured = "Y", lang = zoneEN)
            (ApiClients.createImApi().getEvents(em.map()) as retrofit2.Call<Any?>?)?.enqueue(LiveDataCallback(
                featuredEventList, 9))

        }

        val analytics = Firebase.analytics
        val bundle = Bundle().apply {
            viewModel.house?.let { h ->
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "page_featuredEvent-${h.zone_en}")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ImFeaturedEventActivity")

                putString("house_zone_en", h.zone_en)
                putString("house_zone_zh", h.zone_zh)

            }
        }
        // With no house the bundle stays empty, but the SCREEN_VIEW event is still logged.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }

}
