/*
 * Runs a sign-in screen that offers Facebook and Google login behind a one-time privacy consent.
 * onCreate binds the layout, copies intent extras into LoginViewModel, wires the three login views
 * and starts an async fetch of the privacy text into liveStatus. A click goes straight to a login
 * method when consent is already recorded in prefs; otherwise it goes through showPrivacyDialog,
 * which records consent and then continues the same login. Sign-in results arrive through a cached
 * token or account or through onActivityResult, are handed to the view model, and any liveLogin
 * value ends the activity.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.R
import androidx.viewbinding.ViewBindings

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import app.api.ApiClients
import app.transport.ItemBindingFactory
import databinding.PrivacyCheckboxBinding

class ImLoginActivity : AppCompatActivity() {

    /**
     * Both lateinit fields are assigned in onCreate, so reading them from an earlier callback
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemBindingFactory
    lateinit var viewModel: LoginViewModel

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // FLAG_WINDOW_IS_OBSCURED is set when another visible window covered this one at the touch
        // point; the user is warned, but the event is still passed on.
        if (event != null && event.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED != 0) {
            Toast.makeText(this@ImLoginActivity, getString(R.string.login_window_obscured), Toast.LENGTH_SHORT).show()
        }
        return super.dispatchTouchEvent(event)
    }

    fun loginWithFacebook() {
        val accessToken = AccessToken.getCurrentAccessToken()

        // A missing or expired token starts the interactive Facebook flow; its result reaches
        // viewModel.callbackFacebook through the object registered here, which onActivityResult
        // feeds.
        if (accessToken == null || accessToken.isExpired) {
            LoginManager.getInstance().registerCallback(viewModel.lazyDefault.value, viewModel.callbackFacebook)
            LoginManager.getInstance()
                    .logInWithReadPermissions(this@ImLoginActivity, listOf("email", "public_profile"))
        } else {
            viewModel.loginWithFacebook(accessToken)
        }
    }

    /**
     * A cached Google account is used at once; otherwise the sign-in UI is launched and its result
     * is handled in onActivityResult.
     */
    fun loginWithGoogle() {
        val gsa = GoogleSignIn.getLastSignedInAccount(this)

        if (gsa != null) {
            viewModel.loginWithGoogle(gsa)
        } else {
            val signInClient: GoogleSignInClient = viewModel.googleSignInClient
            // 1000: Google sign-in request code
            startActivityForResult(signInClient.signInIntent, 1000)
        }

    }

    fun showPrivacyDialog(position: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@ImLoginActivity)
        // The blank view only satisfies the builder; setContentView below replaces it with the
        // inflated consent layout.
        val v = View(this@ImLoginActivity)
        builder.setView(v)

        val dialog: AlertDialog = builder.create()
        dialog.show()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val bindingLocal: PrivacyCheckboxBinding = DataBindingUtil.inflate(LayoutInflater.from(this@ImLoginActivity), R.layout.privacy_dialog_with_checkbox, null, false)
        dialog.setContentView(bindingLocal.root)

        // HTML collapses raw newlines, so "A\nB" becomes "A<br>B". If the privacy fetch from
        // onCreate has not finished yet, this is null and the dialog shows empty content.
        val privacyHtml = viewModel.liveStatus.value?.privacy?.replace("\n", "<br>")

        val html = MuseumUiUtil.buildColoredHtml(content = privacyHtml ?: "")
        bindingLocal.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        // The accept button tracks the checkbox, so consent can only be given while it is ticked.
        bindingLocal.checkBox.setOnCheckedChangeListener { _, b ->
            bindingLocal.materialButton.isEnabled = b
        }

        bindingLocal.materialButton2.setOnClickListener {
            dialog.dismiss()
        }

        bindingLocal.materialButton.setOnClickListener {
            dialog.dismiss()
            // Storing the flag lets later launches skip this dialog through the check in onCreate.
            // If prefs is null, nothing is saved, but loggedIn still holds for this session.
            AppUtils.prefs?.edit()?.putBoolean("key_nmns_privacy_agree", true)?.apply()
            viewModel.loggedIn = true

            // Position 1 mirrors the direct Google click. Every other value, including NONE, falls
            // through to Facebook.
            if (position == 1) {
                (binding.fourth as RelativeLayout).visibility = View.VISIBLE
                loginWithGoogle()
            } else {
                loginWithFacebook()
            }
        }

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Facebook callback holder first, whatever its request
        // code, so that Facebook login results are delivered.
        viewModel.lazyDefault.value.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            // The view shown before Google sign-in is hidden again on a non-OK result or a failed sign-in.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException when sign-in failed. If it returns a null
                    // account instead, nothing is called and binding.fourth stays visible.
                    val account: GoogleSignInAccount? = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                    if (account != null) {
                        viewModel.loginWithGoogle(account)
                    }
                } catch (e: ApiException) {
                    val statusCode: Int = e.statusCode
                    (binding.fourth as RelativeLayout).visibility = View.GONE
                }
            } else {
                (binding.fourth as RelativeLayout).visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent so that it can be checked before it becomes the
        // content view.
        val view = layoutInflater.inflate(R.layout.activity_im_login, null, false)

        // Bind the layout's views, stopping at the first required one that is missing.
        var bound: ItemBindingFactory? = null
        var id = R.id.frame_layout
        val first = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (first != null) {
            id = R.id.facebook_login_layout
            val second = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (second != null) {
                id = R.id.google_login_layout
                val third = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (third != null) {
                    id = R.id.relative_layout
                    val fourth = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                    if (fourth != null) {
                        id = R.id.text_view_478
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.title
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.toolbar
                                if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                                    id = R.id.text_view_51c
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.text_view_51f
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.subtitle_view
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                // Only the first four views are kept; the rest are
                                                // checked for presence only. The root must be a
                                                // ConstraintLayout, or this cast throws.
                                                bound = ItemBindingFactory(view as ConstraintLayout, first, second, third, fourth, 2)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (bound == null) {
            // id still holds the last ID tried, so the message names the view that was missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        binding = bound
        setContentView(view)

        viewModel = ViewModelProvider(this@ImLoginActivity).get(LoginViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let { viewModel.house = it }
        // A missing key_from becomes an empty string, so the "stamp" check below fails.
        viewModel.userId = intent.getStringExtra("key_from") ?: ""
        viewModel.lastLoginName = intent.getStringExtra("key_login_type")

        // loggedIn here means consent was given earlier; it decides whether clicks skip the
        // privacy dialog.
        viewModel.loggedIn = AppUtils.prefs?.getBoolean("key_nmns_privacy_agree", false) ?: false

        // This view is a second Facebook entry; NONE is 0, so the dialog treats it the same as
        // position 0.
        with(binding.first as FrameLayout) {
            setOnClickListener {
                if (viewModel.loggedIn) {
                    loginWithFacebook()
                } else {
                    showPrivacyDialog(NONE)
                }
            }
        }

        with(binding.second as ConstraintLayout) {
            setOnClickListener {
                if (viewModel.loggedIn) {
                    loginWithFacebook()
                } else {
                    showPrivacyDialog(0)
                }
            }
        }

        with(binding.third as ConstraintLayout) {
            setOnClickListener {
                if (viewModel.loggedIn) {
                    (binding.fourth as RelativeLayout).visibility = View.VISIBLE
                    loginWithGoogle()
                } else {
                    showPrivacyDialog(1)
                }
            }
        }

        // Any value posted to liveLogin closes this screen; a login tells the caller (stamp portal,
        // seal in app) RESULT_OK.
        viewModel.liveLogin.observe(this@ImLoginActivity, Observer {
            // A false value still finishes the screen without setting a result, so the caller
            // receives the default RESULT_CANCELED.
            if (it) setResult(Activity.RESULT_OK)
            finish()
        })


        // For the "stamp" caller, the last used provider is reopened automatically. Setting
        // loggedIn first skips the dialog, and the click listeners above must already be attached,
        // or performClick does nothing.
        if(viewModel.userId == "stamp") {
            if(viewModel.lastLoginName == "fb") {
                viewModel.loggedIn = true
                (binding.second as ConstraintLayout).performClick()
            } else if(viewModel.lastLoginName == "google") {
                viewModel.loggedIn = true
                (binding.third as ConstraintLayout).performClick()
            }
        }

        val livePrivacy = viewModel.liveStatus
        // The call runs asynchronously and its response is posted into liveStatus, which
        // showPrivacyDialog reads when it opens. If the cast yields null, nothing is enqueued.
        val call = ApiClients.createImApi().getPrivacy(BaseApiParams().map())
        (call as retrofit2.Call<Any>?)?.enqueue(com.fenveria.tsf.imuse.ui.ImuseResponseCallback(livePrivacy as androidx.lifecycle.MutableLiveData<Any>, 3))
    }

    companion object {
        /**
         * NONE equals the Facebook position passed to showPrivacyDialog, so only 1 selects Google.
         */
        const val NONE = 0
    }
}
