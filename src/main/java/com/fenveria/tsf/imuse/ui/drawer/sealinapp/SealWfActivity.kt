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
        val rootView = layoutInflater.inflate(2131492917, null, false)
        // error for a view the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val backButton = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131296420)
            ?: throw missingView(2131296420)
        // These lookups are not kept, but each one still throws if its view is missing from the
        // layout.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296542)
            ?: throw missingView(2131296542)
        val pickerLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296543)
            ?: throw missingView(2131296543)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, 2131297526)
            ?: throw missingView(2131297526)
        val typeA = ViewBindings.findChildViewById<TextView>(rootView, 2131297615)
            ?: throw missingView(2131297615)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297616)
            ?: throw missingView(2131297616)
        val typeB = ViewBindings.findChildViewById<TextView>(rootView, 2131297617)
            ?: throw missingView(2131297617)
        val typeC = ViewBindings.findChildViewById<TextView>(rootView, 2131297618)
            ?: throw missingView(2131297618)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297621)
            ?: throw missingView(2131297621)
        val titleView = ViewBindings.findChildViewById<TextView>(rootView, 2131297625)
            ?: throw missingView(2131297625)
        val root = rootView as ConstraintLayout
        binding = PositionalBinding(root, backButton, pickerLayout, toolbar, typeA, typeB, typeC, titleView, 1)
        setContentView(root)

        viewModel = ViewModelProvider(this).get(SealWfViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // pass to viewModel
            viewModel.house = it
        }

        //Toolbar
        viewModel.house?.let {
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

        viewModel.liveMsg.observe(
            this,
            FunctionDelegateObserver(8, SealWfResultHandler(this, 0))
        )

        // This is the same LiveData that onResume feeds, so each login check result comes back
        // through this observer.
        viewModel.resultLiveData.observe(
            this,
            FunctionDelegateObserver(8, SealWfResultHandler(this, 1))
        )

    }

    /**
     * The login check is repeated every time the screen returns to the foreground, not just on
     * first creation.
     */
    override fun onResume() {
        super.onResume()
        //api logincheck
        val liveData = viewModel.resultLiveData

        val login = LoginManager.getInstance().load(IMuseumApplication.instance) as Login?
        val token = login?.login_token ?: ""
        val param = CheckLoginApiParams(token, null)

        // If checkLogin returns null, no request is sent and resultLiveData receives nothing.
        (ApiClients.createImApi().checkLogin(param.map()) as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(liveData, 6))
    }
}
