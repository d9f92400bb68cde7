/*
 * A stamp statistics screen that checks every required view in its layout and wraps them in a
 * MainPagerBinding. It tints the toolbar from an optional House extra, sets labels and zero
 * counters, and wires click listeners and four LiveData observers. Observers are registered in
 * onCreate, before onResume starts the login check and both view model loads, so every response
 * has a receiver. Each StampQRCodeCallback and StampQRCodeClickListener is told apart by an index.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.CheckLoginApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.model.Login
import app.databinding.MainPagerBinding
import app.event.FunctionDelegateObserver
import login.LoginManager
import app.db.MultiTypeHolder

class StampQRCodeListActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: MainPagerBinding
    lateinit var viewModel: StampListViewModel

    /**
     * The dialog offers the strings "1" to "5" with index 0 preselected. "1" is written to
     * viewModel.selectedItem before the dialog shows, so Cancel, which only dismisses it, leaves
     * that value. DialogChoiceListener receives the starting index, the activity and the array.
     * The positive button hands the caller's listener to DialogActionListener.
     */
    fun showSingleChoiceDialog(listener: Function1<Any?, Any?>) {
        val array = arrayOf("1", "2", "3", "4", "5")
        var selectedItem = 0

        viewModel.selectedItem = array[selectedItem]

        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        dialog.setTitle(R.string.select_museum_title)

        dialog.setSingleChoiceItems(
            array, selectedItem,
            DialogChoiceListener(selectedItem, this, array)
        )

        dialog.setPositiveButton(R.string.ok, DialogActionListener(this, listener as (Int) -> Unit))
        dialog.setNegativeButton(R.string.cancel, null)
        dialog.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and attachToRoot false, so the root is free to
        // become the content view below.
        val rootView = layoutInflater.inflate(R.layout.activity_stamp_qrcode_list, null, false)

        // Fails like a generated view binding when the layout lacks a required view
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup throws through missingView when the id is absent. Some lookups keep no
        // result and only assert that the view exists, so a broken layout fails here rather than
        // at first use.
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_layout)
            ?: missingView(R.id.frame_layout)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraint_layout_109) ?: missingView(R.id.constraint_layout_109)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraint_layout_10a) ?: missingView(R.id.constraint_layout_10a)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraint_layout_11e) ?: missingView(R.id.constraint_layout_11e)
        // MultiTypeHolder wraps each of the three item containers. Their callback, helper and
        // handler are cast later to TextView, TextView and ProgressBar, so the wrapped layouts
        // must hold views of those types.
        val firstItem = MultiTypeHolder.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.constraint_layout_22b) ?: missingView(R.id.constraint_layout_22b)
        )
        val firstView = ViewBindings.findChildViewById<View>(rootView, R.id.view_22c)
            ?: missingView(R.id.view_22c)
        val secondView = ViewBindings.findChildViewById<View>(rootView, R.id.view_22d)
            ?: missingView(R.id.view_22d)
        val secondItem = MultiTypeHolder.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.constraint_layout_3eb) ?: missingView(R.id.constraint_layout_3eb)
        )
        val thirdItem = MultiTypeHolder.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.constraint_layout_3ec) ?: missingView(R.id.constraint_layout_3ec)
        )
        ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.nested_scroll_view_415) ?: missingView(R.id.nested_scroll_view_415)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val firstText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_522)
            ?: missingView(R.id.text_view_522)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_523) ?: missingView(R.id.text_view_523)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_524) ?: missingView(R.id.text_view_524)
        val secondText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_54f)
            ?: missingView(R.id.text_view_54f)
        val thirdText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_551)
            ?: missingView(R.id.text_view_551)
        val fourthText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_552)
            ?: missingView(R.id.text_view_552)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_555) ?: missingView(R.id.text_view_555)
        val fifthText = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle_view)
            ?: missingView(R.id.subtitle_view)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val contentLayout = rootView as ConstraintLayout
        // The constructor arguments are positional, so reordering them would assign views to the
        // wrong binding fields.
        binding = MainPagerBinding(
            contentLayout, frameLayout, firstItem, firstView, secondView, secondItem, thirdItem,
            toolbar, firstText, secondText, thirdText, fourthText, fifthText
        )
        setContentView(contentLayout)

        // ViewModelProvider(this) keeps the same StampListViewModel across configuration changes
        // of this activity.
        viewModel = ViewModelProvider(this).get(StampListViewModel::class.java)
        // The house is stored only when the extra really is a House. On recreation the retained
        // view model can still hold an earlier house even if the extra is missing.
        val tmpHouse = intent.getSerializableExtra("key_house_type")
        var house: House? = null
        if (tmpHouse is House) {
            house = tmpHouse
            viewModel.house = house
        }
        // Without a house, the toolbar keeps the background from the layout.
        if (viewModel.house!=null) {
            viewModel.house!!.let {
                val backgroundColor = it.colour_2
                binding.toolbar.setBackgroundColor(backgroundColor)
            }
        }
        // The footer hint is set first. The three item labels are then filled, and their counters
        // start at "0" until responses arrive.
        val hint = getString(R.string.stamp_qrcode_list_info)
        (binding.footerView as TextView).text = hint

        // One listener class serves all five views; the index 0 to 4 tells them apart.
        binding.backgroundImage.setOnClickListener(StampQRCodeClickListener(this, 0))
        binding.divider.setOnClickListener(StampQRCodeClickListener(this, 1))
        binding.subtitleText.setOnClickListener(StampQRCodeClickListener(this, 2))
        (binding.titleBlock as TextView).setOnClickListener(StampQRCodeClickListener(this, 3))
        binding.titleText.setOnClickListener(StampQRCodeClickListener(this, 4))

        ((binding.pager as MultiTypeHolder).callback as TextView).text =
            getString(R.string.stamp_qrcode_list_place)
        ((binding.btnBuy as MultiTypeHolder).callback as TextView).text =
            getString(R.string.stamp_qrcode_list_count)
        ((binding.content as MultiTypeHolder).callback as TextView).text =
            getString(R.string.drawer_main_list_item_2)

        ((binding.pager as MultiTypeHolder).helper as TextView).text = "0"
        ((binding.btnBuy as MultiTypeHolder).helper as TextView).text = "0"
        ((binding.content as MultiTypeHolder).helper as TextView).text = "0"

        // The pairs are liveStampStats with callback 1, liveUserInfo with 2, liveRewards with 3
        // and liveLogout with 4. Observing with this activity as lifecycle owner delivers only
        // while it is started and drops the observers on destroy.
        viewModel.liveStampStats.observe(this,
            FunctionDelegateObserver(6, StampQRCodeCallback(this, 1)))
        viewModel.liveUserInfo.observe(this,
            FunctionDelegateObserver(6, StampQRCodeCallback(this, 2)))
        viewModel.liveRewards.observe(this,
            FunctionDelegateObserver(6, StampQRCodeCallback(this, 3)))
        viewModel.liveLogout.observe(this,
            FunctionDelegateObserver(6, StampQRCodeCallback(this, 4)))

    }

    /**
     * onResume runs on every return to the foreground, so login state and stats are refreshed each
     * time.
     */
    override fun onResume() {
        super.onResume()
        // With no stored login the token becomes the empty string and the check is still sent. Its
        // response goes to liveLogout, which is handled by callback 4.
        val login = LoginManager.getInstance().getLogin(IMuseumApplication.instance) as Login?
        val loginLive = viewModel.liveLogout
        ApiClients.createImApi().checkLogin(
            CheckLoginApiParams(
                login?.login_token ?: "",
                null
            ).map()
        )?.let {
            (it as retrofit2.Call<Any>).enqueue(ImuseResponseCallback(loginLive, 4))
        }
        ((binding.pager as MultiTypeHolder).handler as ProgressBar).visibility = View.VISIBLE
        ((binding.content as MultiTypeHolder).handler as ProgressBar).visibility = View.VISIBLE

        // The pager and content progress bars are made visible just before these loads, which feed
        // liveStampStats and liveUserInfo.
        viewModel.loadStampStats()
        viewModel.loadUserInfo()
    }

}
