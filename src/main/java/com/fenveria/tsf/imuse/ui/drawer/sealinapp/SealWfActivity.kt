/*
 * Shows the in-app seal screen for one House and re-checks the user's login each time the screen
 * comes to the foreground. onCreate verifies the layout's views, packs them into a
 * PositionalBinding, copies the House from the Intent into SealWfViewModel and tints the toolbar
 * with the house colour. Five views get SealWfClickListener instances, which differ only by index
 * 0 to 4. onResume sends checkLogin with the saved login token and posts the reply to
 * resultLiveData. That LiveData, like liveMsg, is observed from onCreate, so the reply reaches the
 * UI.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import com.google.android.material.datepicker.PositionalBinding
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.CheckLoginApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.model.Login
import app.event.FunctionDelegateObserver
import login.LoginManager

class SealWfActivity : AppCompatActivity() {

    lateinit var binding: PositionalBinding

    lateinit var viewModel: SealWfViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_seal_wf, null, false)
        // error for a view the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val backButton = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_layout)
            ?: throw missingView(R.id.frame_layout)
        // This lookup and the ones for the other unkept text views only verify that the views
        // exist; none of them goes into the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.constraint_layout_11e)
            ?: throw missingView(R.id.constraint_layout_11e)
        val pickerLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.picker_layout)
            ?: throw missingView(R.id.picker_layout)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val typeA = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_54f)
            ?: throw missingView(R.id.text_view_54f)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_550)
            ?: throw missingView(R.id.text_view_550)
        val typeB = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_551)
            ?: throw missingView(R.id.text_view_551)
        val typeC = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_552)
            ?: throw missingView(R.id.text_view_552)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_555)
            ?: throw missingView(R.id.text_view_555)
        val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle_view)
            ?: throw missingView(R.id.subtitle_view)
        val root = rootView as ConstraintLayout
        // The code below reads views back from the binding through casts, so changing the order of
        // these arguments changes which view each cast and listener lands on.
        binding = PositionalBinding(root, backButton, pickerLayout, toolbar, typeA, typeB, typeC, titleView, 1)
        setContentView(root)

        // The view model is scoped to this activity, so it and its house survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(SealWfViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // pass to viewModel
            viewModel.house = it
        }

        //Toolbar
        viewModel.house?.let {
            // house is read null-safely here, so with no House set the toolbar keeps the
            // background from the layout.
            val colour_2 = it.colour_2
            (binding.e as Toolbar).setBackgroundColor(colour_2)
        }

        (binding.i as TextView).text = getString(R.string.sealInApp_title)
        (binding.c as FrameLayout).setOnClickListener(SealWfClickListener(this, 0))

        (binding.g as TextView).setOnClickListener(SealWfClickListener(this, 1))
        (binding.f as TextView).setOnClickListener(SealWfClickListener(this, 2))
        (binding.h as TextView).setOnClickListener(SealWfClickListener(this, 3))
        //datePicker
        (binding.d as ConstraintLayout).setOnClickListener(SealWfClickListener(this, 4))

        // Both observers follow this activity's lifecycle, so a reply that arrives while it is
        // stopped is delivered when it starts again.
        viewModel.liveMsg.observe(
            this,
            FunctionDelegateObserver(8, SealWfResultHandler(this, 0))
        )

        viewModel.resultLiveData.observe(
            this,
            FunctionDelegateObserver(8, SealWfResultHandler(this, 1))
        )

    }

    /**
     * This runs on every return to the foreground, so the login check repeats after each visit to
     * another screen, not just once at creation.
     */
    override fun onResume() {
        super.onResume()
        //api logincheck
        val liveData = viewModel.resultLiveData

        // load is given the application instance rather than this activity. When no login is
        // stored, the result is null and the token falls back to an empty string.
        val login = LoginManager.getInstance().load(IMuseumApplication.instance) as Login?
        val token = login?.login_token ?: ""
        // The reply is handled by ImuseResponseCallback. Because the call is cast to a nullable
        // Call<Any> and used through a safe call, nothing is sent if checkLogin returns null.
        val param = CheckLoginApiParams(token, null)

        (ApiClients.createImApi().checkLogin(param.map()) as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(liveData, 6))
    }
}
