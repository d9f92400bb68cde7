/*
 * Builds the stamp list screen by inflating its layout by hand, checking that each required child
 * view exists and wrapping them in a ViewLayoutBinding. Screen state lives in an activity-scoped
 * StampListViewModel. A House extra sets the toolbar colour. A Seal extra is posted to
 * sealLiveData and starts an asynchronous request whose callback is handed the userSealStatus
 * LiveData. Observers pass three streams to StampListObserver and merge stamp and mission results
 * into userSealStatus. Without a Seal extra the screen shows an error and closes.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.LoginTokenApiParams
import com.fenveria.tsf.imuse.api.bean.Seal
import com.fenveria.tsf.imuse.api.bean.SealTaskParams
import com.fenveria.tsf.imuse.api.bean.UserSealStatus
import com.fenveria.tsf.model.uistate.UiState
import app.databinding.ViewLayoutBinding
import app.api.ApiClients

class StampListActivity: AppCompatActivity() {

    lateinit var binding: ViewLayoutBinding

    lateinit var viewModel: StampListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_stamp_list, null, false)

        // Looks up a child of the inflated layout and fails with the id's resource name if it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val frameLayout = findRequiredView<FrameLayout>(R.id.frame_layout)
        val firstButton = findRequiredView<MaterialButton>(R.id.material_button_0c7)
        val secondButton = findRequiredView<MaterialButton>(R.id.material_button_0cc)
        val firstLayout = findRequiredView<ConstraintLayout>(R.id.constraint_layout_11b)
        val secondLayout = findRequiredView<ConstraintLayout>(R.id.constraint_layout_125)
        val firstImage = findRequiredView<ImageView>(R.id.image_view_293)
        val secondImage = findRequiredView<ImageView>(R.id.image_view_296)
        val thirdImage = findRequiredView<ImageView>(R.id.image_view_2a3)
        val fourthImage = findRequiredView<ImageView>(R.id.image_view_2b7)
        val relativeLayout = findRequiredView<RelativeLayout>(R.id.relative_layout)
        // The progress bar is only checked for presence and its reference is not kept, so a layout
        // without it still fails here.
        findRequiredView<ProgressBar>(R.id.progress_bar)
        val recyclerView = findRequiredView<RecyclerView>(R.id.recycler_view_404)
        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)
        val firstText = findRequiredView<TextView>(R.id.text_view_52e)
        val secondText = findRequiredView<TextView>(R.id.text_view_535)
        val thirdText = findRequiredView<TextView>(R.id.subtitle_view)
        val fourthText = findRequiredView<TextView>(R.id.text_view_564)
        val fifthText = findRequiredView<TextView>(R.id.text_view_565)
        val webView = findRequiredView<WebView>(R.id.stamp_web_view)
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // Arguments must follow ViewLayoutBinding's parameter order. Several share a type (two
        // buttons, four images, five text views), so swapping two still compiles but binds the
        // wrong view.
        binding = ViewLayoutBinding(root, frameLayout, firstButton, secondButton, firstLayout, secondLayout,
            firstImage, secondImage, thirdImage, fourthImage, relativeLayout, recyclerView, toolbar,
            firstText, secondText, thirdText, fourthText, fifthText, webView)
        setContentView(root)
        viewModel = ViewModelProvider(this).get(StampListViewModel::class.java)
        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // Reached only when the extra is a House; otherwise house keeps any value the view
            // model already held, such as one set before a rotation.
            viewModel.house = it
        }
        val house = viewModel.house
        if (house != null) {
            // colour_2 is used directly as a colour int; without a house the resource colour below
            // is used.
            binding.toolbar.setBackgroundColor(house.colour_2)
        } else {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_20ba76))
        }
        getString(R.string.seal_title).let {
            (binding.labelView as TextView).text = it
        }
        initClickListener()
        initView()
        // Each stream passes a different index to StampListObserver (0, 1, 2), and a new observer
        // object is created for every update.
        viewModel.sealLiveData.observe(this) { StampListObserver(this, 0).invoke(it) }
        viewModel.liveSealTask.observe(this) { StampListObserver(this, 1).invoke(it) }
        viewModel.userSealStatus.observe(this) { StampListObserver(this, 2).invoke(it) }
        viewModel.stampLiveData.observe(this) {
            when (it) {
                is UiState.Success -> {
                    // A successful stamp result replaces the whole user seal status, so the
                    // index-2 observer receives it.
                    viewModel.userSealStatus.value = it.data
                }
                else -> Unit
            }
        }
        viewModel.missionLiveData.observe(this) {
            when (it) {
                is UiState.Success -> {
                    // Appends mission flows to the current status and sets the same object again
                    // so observers fire. For example, 2 held flows plus 3 new ones gives 5. If no
                    // status is held yet, null is set. If the result has no flow_list, nothing
                    // changes.
                    val temp = viewModel.userSealStatus.value as UserSealStatus?
                    it.data.flow_list?.let { list->
                        temp?.flow_list?.addAll(list)
                        viewModel.userSealStatus.value = temp
                    }
                }
                else -> Unit
            }
        }

        (intent.getSerializableExtra("seal") as? Seal)?.let {seal ->
            viewModel.sealLiveData.postValue(UiState.Success(seal))
            // A null or non-numeric ss_id gives null, and the request falls back to
            // LoginTokenApiParams. For example, "12" sends SealTaskParams(12), while "abc" sends
            // LoginTokenApiParams.
            var seal_id = seal.ss_id?.toIntOrNull()
            val userSealStatus = viewModel.userSealStatus
            // The request is enqueued asynchronously, so the status arrives after onCreate
            // returns.
            ApiClients.createImApi().getUserSealStatus(
                (seal_id?.let {
                    SealTaskParams(it)
                } ?: LoginTokenApiParams()).map()
            ).let { it as retrofit2.Call<Any> }.enqueue(SealMapCallback(userSealStatus))
        } ?: kotlin.run {
            // Without a Seal extra there is nothing to show, so the screen reports an error and
            // goes back.
            Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    private fun initClickListener() {
        binding.frameContainer.setOnClickListener { onBackPressed() }
    }

    /**
     * Hides the top and bottom layouts and shows the content area. The list needs a layout manager
     * before it can lay out any rows.
     */
    private fun initView() {
        binding.topLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        (binding.contentLayout as RelativeLayout).visibility = View.VISIBLE

        (binding.listContainer as RecyclerView).layoutManager =  LinearLayoutManager(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
