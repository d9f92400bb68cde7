/*
 * Hosts MissionFragment in a container under a toolbar tinted for the House passed in the intent.
 * onCreate checks the layout's required views, wraps them in a MultiTypeHolder, stores the House
 * in the activity-scoped view model and styles the toolbar and title. It then passes the House to
 * a new MissionFragment as the "key_house_type" argument. The fragment is added only on first
 * creation; after recreation the fragment manager restores it. Back presses go first to an
 * ImBaseFragment in the container if there is one, then to the back stack, then to default
 * handling.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import app.transport.FragmentHelper
import app.ui.handlers.ClickDispatcher
import app.db.MultiTypeHolder
import app.mission.MissionActivityViewModel

class ImMissionActivity : AppCompatActivity() {

    lateinit var binding: MultiTypeHolder
    lateinit var viewModel: MissionActivityViewModel

    companion object {

        const val DEFAULT_CODE = 0

    }

    override fun onBackPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A container fragment of type ImBaseFragment gets the first chance at the press, and
        // default handling runs only when consumeBackPress(false) returns false. MissionFragment,
        // which this activity adds, extends plain Fragment and so takes the other branch.
        if (fragment is ImBaseFragment) {

            if (!fragment.consumeBackPress(false)) {

                super.onBackPressed()

            }

        } else {

            // With any back-stack entries, one is popped instead of leaving the activity; with
            // none the activity's default back handling runs.
            if (supportFragmentManager.backStackEntryCount >= 1) {

                supportFragmentManager.popBackStack()

            } else {

                super.onBackPressed()

            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_im_mission, null, false)

        // Every child view of the layout is required; a missing one fails with its resource name
        val ivToolbarLeftIcon = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_layout))
        // Checked but not kept, because it is the container that MissionFragment is added to
        // below.
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.fragment_container)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fragment_container))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))
        val txToolbarTitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.subtitle_view))

        // The layout checks above must all pass before this, so every view handed to the holder is
        // non-null. The holder keeps the left icon as handler, the toolbar as callback and the
        // title as helper.
        binding = MultiTypeHolder(root as ConstraintLayout, ivToolbarLeftIcon, toolbar, txToolbarTitle, 4)
        setContentView(root)

        viewModel = ViewModelProvider(this).get(MissionActivityViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            viewModel.house = it
        }

        (binding.callback as Toolbar).run {

            // colour_2 is used as a colour int; with no house the toolbar falls back to the
            // im_pink resource.
            viewModel.house?.let { h ->
                setBackgroundColor(h.colour_2)
            } ?: run {
                setBackgroundColor(ContextCompat.getColor(this@ImMissionActivity, R.color.im_pink))
            }

        }

        (binding.helper as TextView).text = getString(R.string.mission)

        (binding.handler as FrameLayout).run {

            setOnClickListener(
                ClickDispatcher(
                    this@ImMissionActivity,
                    11
                )
            )

        }

        val helper = FragmentHelper.getInstance()
        val house = viewModel.house
        // Built on every onCreate, but used only on first creation. A restored fragment keeps the
        // arguments it was saved with.
        val fragment = MissionFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("key_house_type", house)
        }
        // After a recreation the fragment manager already holds the restored fragment, so adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even if state was already saved, at
            // the cost that the transaction may not survive a state restore.
            helper.beginTransaction(this)
                .add(R.id.fragment_container, fragment, "MissionFragment")
                .commitAllowingStateLoss()
        }

        val analytics = Firebase.analytics
        val bundle = Bundle().apply {
            viewModel.house?.let { h ->
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "page_mission-${h.zone_en}")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ImMissionActivity")

                putString("house_zone_en", h.zone_en)
                putString("house_zone_zh", h.zone_zh)

            }
        }
        // With no house the bundle is empty, but the event is still logged.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }

}
