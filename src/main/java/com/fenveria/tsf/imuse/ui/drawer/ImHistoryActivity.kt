/*
 * Inflates this screen's layout by hand, checks that every required view exists, wraps the views
 * in a binding, then styles and wires them using a house passed in the launching intent. The house
 * is kept in a HouseViewModel, which supplies the colours and the zone used here. Two observers
 * watch the view model's two live data streams. A records request is then enqueued whose callback
 * receives both streams. The observers are registered and the progress bar shown before that
 * request is sent.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.GetRecordApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.RecordsCallback
import app.databinding.MainFragmentBinding
import app.event.FunctionDelegateObserver

class ImHistoryActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: MainFragmentBinding
    lateinit var viewModel: HouseViewModel
    var newsAdapter : NewsAdapter? = null
    var eventAdapter : EventHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so layout params on the root tag are not resolved against a
        // container; this view becomes the whole content view below.
        val view = layoutInflater.inflate(R.layout.main_fragment, null, false)

        // Every view of the layout is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val contentFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.content_frame)
            ?: missingView(R.id.content_frame)
        val firstCard = ViewBindings.findChildViewById<CardView>(view, R.id.first_card)
            ?: missingView(R.id.first_card)
        val secondCard = ViewBindings.findChildViewById<CardView>(view, R.id.second_card)
            ?: missingView(R.id.second_card)
        // The header layout is only checked for presence, because the binding constructor below
        // takes no argument for it.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header_layout)
            ?: missingView(R.id.header_layout)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: missingView(R.id.progress_bar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title_view)
            ?: missingView(R.id.title_view)
        val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle_view)
            ?: missingView(R.id.subtitle_view)
        val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.date_view)
            ?: missingView(R.id.date_view)
        val statusView = ViewBindings.findChildViewById<TextView>(view, R.id.status_view)
            ?: missingView(R.id.status_view)

        // The cast assumes the layout's top view is a ConstraintLayout, and the argument order
        // must match the binding constructor's parameters exactly.
        binding = MainFragmentBinding(
            view as ConstraintLayout, contentFrame, firstCard, secondCard, progressBar, recyclerView,
            toolbar, titleView, subtitleView, dateView, statusView
        )
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(HouseViewModel::class.java)
        // A missing or wrongly typed extra leaves viewModel.house as it was, so a house already
        // held by a view model that outlived recreation is kept.
        val house = intent.getSerializableExtra("key_house_type") as? House
        if (house != null) viewModel.house = house

        binding.statusView.text = getString(R.string.empty_string)

        // The second argument selects which action the shared listener type runs: 0 for the
        // content frame, 1 for the subtitle and 2 for the title.
        val contentClickListener = ImHistoryClickListener(this, 0)
        binding.contentFrame.setOnClickListener(contentClickListener)

        // Both colour blocks are skipped when no house is set, so the layout's own colours stay;
        // the subtitle text is set to white either way.
        viewModel.house?.run {
            binding.toolbar.setBackgroundColor(colour_2)
        }

        viewModel.house?.run {
            binding.secondCard.setCardBackgroundColor(colour_2)
            binding.subtitleView.setBackgroundColor(colour_2)
        }
        binding.subtitleView.setTextColor(Color.WHITE)

        val subtitleClickListener = ImHistoryClickListener(this, 1)
        binding.subtitleView.setOnClickListener(subtitleClickListener)

        val titleClickListener = ImHistoryClickListener(this, 2)
        binding.titleView.setOnClickListener(titleClickListener)

        binding.dateView.text = getString(R.string.im_date, getString(R.string.empty_string))

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager

        // Each list observer gets an index, 0 for the main stream and 1 for the secondary one, and
        // both are wrapped with the same value 4.
        viewModel.liveData.observe(this, FunctionDelegateObserver(4, ImHistoryListObserver(this, 0)))
        viewModel.secondaryLiveData.observe(this, FunctionDelegateObserver(4, ImHistoryListObserver(this, 1)))

        // Shown until the callback handles the result. The response is cast to a nullable call, so
        // a null from the API skips the request and leaves the bar visible. Without a house,
        // zone_en is null. The callback takes the secondary stream first, then the main one.
        binding.progressBar.visibility = View.VISIBLE
        (ApiClients.createImApi().getUserRecords(GetRecordApiParams(viewModel.house?.zone_en).map()) as retrofit2.Call<Any?>?)?.enqueue(RecordsCallback(viewModel.secondaryLiveData, viewModel.liveData, 1))

    }
}
