/*
 * Shows the seals tied to one House. The layout's required views are checked and wrapped in an
 * ActivityBinding before the root is shown. The House from the launching Intent is stored on
 * RewardRemainViewModel, and its colour and c_id set the toolbar tint and key the seal request.
 * Observers on remainStateLive and errorStateLive are registered before getSeals is enqueued, and
 * ProfileCallback writes the reply into the view model's remainState.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.model.uistate.UiState
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import bindings.ActivityBinding
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealParams
import app.event.FunctionDelegateObserver

class RewardRemainActivity : AppCompatActivity() {

    lateinit var binding: ActivityBinding
    lateinit var viewModel : RewardRemainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the view joins the window only
        // through setContentView below.
        val rootView = layoutInflater.inflate(R.layout.activity_reward_remain, null, false)
        // error for a view the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // Each lookup throws at once when its id is absent, so a layout that drops a view fails
        // here rather than at first use.
        val backButton = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_layout)
            ?: throw missingView(R.id.frame_layout)
        val emptyView = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_layout)
            ?: throw missingView(R.id.relative_layout)
        // The progress bar is only checked for presence and is not passed to the binding.
        ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view_3fe)
            ?: throw missingView(R.id.recycler_view_3fe)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle_view)
            ?: throw missingView(R.id.subtitle_view)
        // The layout's root element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val root = rootView as ConstraintLayout
        binding = ActivityBinding(root, backButton, emptyView, recyclerView, toolbar, titleView, 2)
        setContentView(root)

        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(RewardRemainViewModel::class.java)
        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // pass to viewModel
            viewModel.house = it
        }

        // With no House in the Intent, this reads whatever house the view model already holds.
        val colour_2 = viewModel.house.colour_2
        toolbar.setBackgroundColor(colour_2)
        titleView.text = getString(R.string.reward_remain_title)
        //Back Button
        backButton.setOnClickListener(androidx.navigation.DispatchClickListener(this, 16))

        // The empty view is shown before any seal data has arrived.
        emptyView.visibility = View.VISIBLE

        // Both observers use this activity as lifecycle owner, so values are delivered only while
        // it is at least started.
        viewModel.remainStateLive.observe(this, FunctionDelegateObserver(7, ClickListener(this, 0)))
        viewModel.errorStateLive.observe(this, FunctionDelegateObserver(7, ClickListener(this, 1)))

        //api seal
        val liveData = viewModel.remainState as MutableLiveData<UiState<List<*>>>

        // SealParams is built from the house's c_id and turned into the request's parameter map by
        // map().
        val param = SealParams(viewModel.house.c_id)

        // enqueue runs the call off the main thread, and ProfileCallback gets remainState cast to
        // MutableLiveData so it can post the reply there.
        ApiClients.createImApi().getSeals(param.map())
            .enqueue(ProfileCallback(liveData))

    }
}
