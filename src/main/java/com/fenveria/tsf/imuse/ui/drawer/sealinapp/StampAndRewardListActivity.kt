/*
 * Hosts tabbed pages for one House, with a TabLayout over a ViewPager2 filled by
 * HousePagerAdapter. onCreate checks and binds the views, then reads the House and an optional
 * key_from tag from the Intent into the BackStackListener view model. It tints the toolbar and
 * turns off swiping, so pages change only through the tabs or code. TabIndicatorListener and
 * StampTabStrategy are given the same two Ref.ObjectRef holders. Finally, the house's seals are
 * requested into StampMissionData's LiveData, and a launcher for activity results is registered.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.model.uistate.UiState
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClients
import bindings.ActivityBinding
import com.google.android.material.tabs.TabLayout
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.api.bean.SealParams
import kotlin.jvm.internal.Ref
import com.google.android.material.tabs.TabLayoutMediator

class StampAndRewardListActivity : AppCompatActivity() {

    lateinit var binding: ActivityBinding
    lateinit var viewModel: BackStackListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_stamp_and_reward_list, null, false)
        // error for a view the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val backButton = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_layout)
            ?: throw missingView(R.id.frame_layout)
        // Only checked for presence; this view is not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.view_122)
            ?: throw missingView(R.id.view_122)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout)
            ?: throw missingView(R.id.tab_layout)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle_view)
            ?: throw missingView(R.id.subtitle_view)
        val pager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.pager)
            ?: throw missingView(R.id.pager)
        // The layout's root element must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val root = rootView as ConstraintLayout
        binding = ActivityBinding(root, backButton, tabLayout, toolbar, titleView, pager, 3)
        setContentView(root)

        // 抓house
        viewModel = ViewModelProvider(this).get(BackStackListener::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // pass to viewModel
            viewModel.house = it
        }
        (intent.getStringExtra("key_from"))?.let {
            // The tag is set only when the Intent carries key_from; otherwise it keeps the view
            // model's existing value.
            viewModel.tag = it
        }

        // house is read without a null check, so with no House in the Intent this uses whatever
        // the view model already holds.
        toolbar.setBackgroundColor(viewModel.house.colour_2)

        //toolbar
        titleView.text = getString(R.string.seal_and_record)
        backButton.setOnClickListener(androidx.navigation.DispatchClickListener(this, 18))

        //pager config
        pager.apply {
            adapter = HousePagerAdapter(this@StampAndRewardListActivity, viewModel.house)
            // With user input off, only tab selection or setCurrentItem moves the pager.
            isUserInputEnabled = false
        }

        // Both holders start empty and are passed to the selection listener and the tab strategy
        // alike, so both work on the same two references.
        val param1 = Ref.ObjectRef<View?>()
        val param2 = Ref.ObjectRef<View?>()

        tabLayout.addOnTabSelectedListener(
            TabIndicatorListener(tabLayout, param1, this, param2)
        )

        // TabLayoutMediator.attach requires the pager to have an adapter already, which is why the
        // adapter is set above first.
        TabLayoutMediator(
            tabLayout,
            pager,
            androidx.camera.core.processing.StampTabStrategy(param1, 3, this, param2)
        ).attach()

        // Only the tag "record" opens the page at index 1; any other tag, or none, stays on the
        // first page.
        when (viewModel.tag) {
            "record" -> pager.setCurrentItem(1)
        }

        // 取得章資訊
        val liveData = ViewModelProvider(this).get(StampMissionData::class.java).liveData as MutableLiveData<UiState<List<*>>>
        // The request is keyed by the house's c_id. ProfileCallback writes the reply into
        // StampMissionData's liveData, which is cast to MutableLiveData so it can be set.
        val param = SealParams(viewModel.house.c_id)
        ApiClients.createImApi().getSeals(param.map())
            .enqueue(ProfileCallback(liveData))

        // registerForActivityResult must run before the activity is started, so it is done in
        // onCreate; DispatchCallback receives each returned result.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchCallback(this, 0)
        )
    }

    /**
     * Assigned at the end of onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

}
