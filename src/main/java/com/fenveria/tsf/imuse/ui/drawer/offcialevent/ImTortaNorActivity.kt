/*
 * Shows a list of official events for the House passed in the intent, or for no house when none is
 * given. onCreate binds the layout and tints the toolbar from the house. It wires an adapter over
 * the same list that is bound to the layout and observes the view model's live data. It then
 * enqueues a request filtered by the house zone and logs a screen_view analytics event.
 */
package com.fenveria.tsf.imuse.ui.drawer.offcialevent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import app.databinding.ListScreenBinding
import app.event.ChangeDispatcher
import app.tortanor.ui.ImTortaNorViewModel
import app.tortanor.ui.TortaNorItemClickHandler
import app.ui.handlers.ClickDispatcher
import network.ResponseCallback
import adapters.TortaNorAdapter
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.model.TortaNor

class ImTortaNorActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: ListScreenBinding
    lateinit var viewModel: ImTortaNorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_official_event)
        viewModel = ViewModelProvider(this).get(ImTortaNorViewModel::class.java)

        // An extra that is absent or is not a House is ignored, so viewModel.house keeps whatever
        // value the view model already holds, possibly null.
        val houseType = intent.getSerializableExtra("key_house_type")
        if (houseType is House) {
            viewModel.house = houseType
        }

        val toolbar = binding.toolbar
        // setBackgroundColor returns Unit, so let never yields null here, and the gray fallback
        // runs only when house is null.
        viewModel.house?.let {
            toolbar.setBackgroundColor(it.colour_2)
        } ?: toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.gray))

        val titleText = getString(R.string.imuse_drawer_list_title_official_events)
        binding.titleText.text = titleText

        binding.contentFrame.setOnClickListener(ClickDispatcher(this, 13))
        // The screen starts flagged as loading and not empty, with nothing in the list yet.
        binding.loading = true

        val itemList = arrayListOf<Any>()
        binding.items = itemList
        binding.empty = false

        // The adapter receives the same list object that is bound to binding.items, not a copy, so
        // items added to that list later are the ones the adapter shows.
        val adapter = TortaNorAdapter(binding.items!! as ArrayList<TortaNor>)
        adapter.listener = TortaNorItemClickHandler(this)
        binding.recyclerView.adapter = adapter

        // The observer is registered before the request is enqueued, so a response posted to
        // liveTortaNor always has a listener.
        viewModel.liveTortaNor.observe(
            this, ChangeDispatcher(this, 6))

        // Request the official events of the house's zone into the live data
        val liveTortaNor = viewModel.liveTortaNor
        val house = viewModel.house
        // With no house, zone_en is passed as null; a null call means nothing is enqueued.
        val call = ApiClients.createImApi().getThemeGuide(NorteZaApiParams(house?.zone_en).map())
        call?.enqueue(ResponseCallback(19, house, liveTortaNor))


        val firebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        // The bundle gets screen and zone fields only when a house is set; the event is still
        // logged below, with an empty bundle when house is null.
        viewModel.house?.let {
            // For zone_en "north" the screen name becomes page_tortaNor-north.
            val screenName = "page_tortaNor-${it.zone_en}"
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", "ImTortaNorActivity")
            bundle.putString("house_zone_en", it.zone_en)
            bundle.putString("house_zone_zh", it.zone_zh)
        }

        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
