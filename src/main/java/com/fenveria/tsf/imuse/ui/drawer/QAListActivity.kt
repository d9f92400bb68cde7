/*
 * Loads a question-and-answer list for the house passed in the launching intent. onCreate inflates
 * the layout, checks each required child view, wraps them in a FeaturedEventBinding, and stores
 * the intent's house in HouseDetailViewModel. The toolbar takes the house's colour_2 or a fallback
 * color. An observer is then attached to viewModel.items and a progress bar is shown. Finally a
 * Q&A request keyed by the house's zone_en is enqueued with a callback that receives that same
 * items holder, and a screen-view event is logged.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import bindings.FeaturedEventBinding
import app.event.DelegatingObserver
import com.fenveria.tsf.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import com.fenveria.tsf.imuse.ui.LiveDataCallback

class QAListActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FeaturedEventBinding
    /**
     * Retrieved through ViewModelProvider, so it and its house survive configuration changes.
     */
    lateinit var viewModel: HouseDetailViewModel
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---------------------------------------------
        // 綁定 View
        //---------------------------------------------

        val root = layoutInflater.inflate(R.layout.activity_qalist, null, false)

        // 找不到必要的 View 時拋出例外
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A missing id throws NullPointerException naming the resource, failing fast at startup.
        val backButton: FrameLayout = requireChild(R.id.frame_layout)
        val contentLayout: ConstraintLayout = requireChild(R.id.content_layout)
        val progressBar: ProgressBar = requireChild(R.id.progress_bar_3c6)
        val recyclerView: RecyclerView = requireChild(R.id.recycler_view_403)
        val toolbar: Toolbar = requireChild(R.id.toolbar)
        // Checked for presence only; the view is not kept or passed to the binding.
        requireChild<TextView>(R.id.view_509)
        val titleText: TextView = requireChild(R.id.subtitle_view)

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        binding = FeaturedEventBinding(layout, backButton, contentLayout, progressBar, recyclerView, toolbar, titleText, 3)
        setContentView(layout)

        //---------------------------------------------
        // 宣告 View Model
        //---------------------------------------------

        viewModel = ViewModelProvider(this).get(HouseDetailViewModel::class.java)
        // as? gives null for a missing or non-House extra, leaving any house the view model
        // already holds.
        val selectedHouse = intent.getSerializableExtra("key_house_type") as? House
        if (selectedHouse != null) {
            viewModel.house = selectedHouse
        }

        //---------------------------------------------
        // Toolbar 顏色
        //---------------------------------------------

        val toolBar: View = binding.toolbar as Toolbar
        // Without a house the toolbar uses the color resource; unlike the house info screen, no
        // icons or labels are tinted here.
        val house = viewModel.house
        if (house != null) {
            toolBar.setBackgroundColor(house.colour_2)
        }
        else {
            toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_20ba76))
        }

        //---------------------------------------------
        // 設定HeaderText
        //---------------------------------------------
        val headerText = getString(R.string.qa_header)
        (binding.headerText as TextView).text = headerText
        (binding.backButton as FrameLayout).setOnClickListener(NavigateBackListener(this, 1))

        //---------------------------------------------
        // Observer
        //---------------------------------------------
        viewModel.items.observe(this, DelegatingObserver(6, ActivityDataCallback(this, 2)))

        //---------------------------------------------
        // Progress bar
        //---------------------------------------------

        (binding.progressBar as ProgressBar).visibility = View.VISIBLE

        //---------------------------------------------
        // api 呼叫
        //---------------------------------------------
        val liveQAList = viewModel.items
        val zoneHouse = viewModel.house
        // The result is cast to a nullable retrofit2.Call, so a null call skips enqueue while a
        // non-null object of another type throws ClassCastException. enqueue runs the request
        // asynchronously and reports to LiveDataCallback, which receives viewModel.items, the
        // holder observed above.
        val call = ApiClients.createImApi().getQaList(NorteZaApiParams(zoneHouse?.zone_en).map())
        (call as retrofit2.Call<Any?>?)?.enqueue(LiveDataCallback(liveQAList, 3))

        //---------------------------------------------
        // Log
        //---------------------------------------------

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Parameters are added only when a house is known; for zone_en "north" the screen name
            // becomes "page_questionnaire-north", and a null zone is written as the text "null".
            val house = viewModel.house
            if (house != null) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "page_questionnaire-${house.zone_en}")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "QAListActivity")
                param("house_zone_en", house.zone_en.toString())
                param("house_zone_zh", house.zone_zh.toString())
            }
        }
    }
}
