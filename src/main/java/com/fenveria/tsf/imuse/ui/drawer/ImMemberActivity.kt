/*
 * Builds the member drawer screen. It inflates a layout, checks that each required child view
 * exists and wraps them in a binding, then wires click listeners, colours from an optional House
 * extra, and observers on the view model and on AppNavigator streams. Login state flows one way:
 * onResume sends a checkLogin request whose callback is handed viewModel.liveEvent, and the
 * liveEvent observer switches the bottom button text and shows or hides the web link and account
 * fields. Revoke-user codes raise a dialog that maps each known code to a toast, and navigation
 * emissions open ImuseumActivity. onCreate must run before onResume, since onResume reads
 * viewModel.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import app.databinding.ViewLayoutBinding
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import app.event.FunctionDelegateObserver
import login.LoginManager
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.CheckLoginApiParams
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.model.Login
import de.hdodenhof.circleimageview.CircleImageView

class ImMemberActivity : AppCompatActivity() {
    companion object {
        /**
         * Mode given to the ImMemberClickListener on frameContainer; the other regions get the
         * literal modes 3 to 6.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    lateinit var binding: ViewLayoutBinding
    /**
     * Obtained from ViewModelProvider, so the same instance and its house and live data survive
     * configuration changes; onResume relies on it already being set.
     */
    lateinit var viewModel: MemberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater: LayoutInflater = layoutInflater
        // Inflated without a parent, so the root's own layout attributes are not applied at this
        // step; setContentView attaches it later.
        val view: View = inflater.inflate(R.layout.view_layout, null, false)

        // Each lookup below fails fast with a NullPointerException naming the missing resource, so
        // a layout lacking any of these views crashes here rather than later at a click or update.
        val back = ViewBindings.findChildViewById<FrameLayout>(view, R.id.back)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.back)))

        val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottomLayout)))

        val bottomView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottomView)))

        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentLayout)))

        val dividerView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dividerView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.dividerView)))

        val frameContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.frameContainer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.frameContainer)))

        val menu = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.menu)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.menu)))

        val topView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.topView)))

        // The guidelines, title and several text views are only checked for presence; their
        // results are neither kept nor passed to the binding.
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline_end)))

        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline_start)))

        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.icon)))

        val ivAccountAvatar = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_account_avatar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_account_avatar)))

        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_back)))

        val ivPolicy = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_policy)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_policy)))

        val ivQuestionnaire = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_questionnaire)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_questionnaire)))

        val ivTerms = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_terms)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_terms)))

        val lineView = ViewBindings.findChildViewById<View>(view, R.id.lineView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.lineView)))

        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title)))

        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.toolbar)))

        ViewBindings.findChildViewById<TextView>(view, R.id.tv_account)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_account)))

        ViewBindings.findChildViewById<TextView>(view, R.id.tv_fb)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_fb)))

        val tvLoginStateNotice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_login_state_notice)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_login_state_notice)))

        ViewBindings.findChildViewById<TextView>(view, R.id.tv_policy)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_policy)))

        ViewBindings.findChildViewById<TextView>(view, R.id.tv_questionnaire)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_questionnaire)))

        ViewBindings.findChildViewById<TextView>(view, R.id.tv_terms)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_terms)))

        val tvWeb = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_web)))

        // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
        // of any other type.
        binding = ViewLayoutBinding(view as ConstraintLayout,
            back,
            bottomLayout,
            bottomView,
            contentLayout,
            dividerView,
            frameContainer,
            menu,
            topView,
            icon,
            ivAccountAvatar,
            ivBack,
            ivPolicy,
            ivQuestionnaire,
            ivTerms,
            lineView,
            toolbar,
            tvLoginStateNotice,
            tvWeb)

        setContentView(view)

        viewModel = ViewModelProvider(this).get(MemberViewModel::class.java)

        (intent.getSerializableExtra("key_house_type") as? House)?.let {
            // A missing or non-House extra leaves any house the view model already holds
            // untouched, so a recreated activity keeps its colour.
            viewModel.house = it
        }

        val h = viewModel.house
        if (h != null) {
            // colour_2 is used directly as a colour int, here for the toolbar and below for the
            // content area.
            binding.toolbar.setBackgroundColor(h.colour_2)
        }

        binding.subtitleText.text = getString(R.string.mb_title)

        val clickListener = ImMemberClickListener(this, DEFAULT_STATE)
        binding.frameContainer.setOnClickListener(clickListener)

        viewModel.house?.let { binding.contentLayout.setBackgroundColor(it.colour_2) }

        // Any navigation emission opens ImuseumActivity with no extras and then finishes this
        // screen.
        AppNavigator.getLiveNavigation().observe(this, FunctionDelegateObserver(5) {
            AppNavigator.navigateToActivity(
                this@ImMemberActivity,
                ImuseumActivity::class.java,
                null
            )
            // finish runs after the start request, so this screen leaves the back stack once
            // ImuseumActivity is launched.
            finish()
        })

        // Each region gets its own ImMemberClickListener with a distinct integer mode, from 3 to
        // 6, together with this activity.
        val eventListener = ImMemberClickListener(this, 3)
        binding.topView.setOnClickListener(eventListener)

        val clickListener1 = ImMemberClickListener(this, 4)
        binding.dividerView.setOnClickListener(clickListener1)

        val clickListener2 = ImMemberClickListener(this, 5)
        binding.bottomLayout.setOnClickListener(clickListener2)

        val clickListener3 = ImMemberClickListener(this, 6)
        binding.bottomView.setOnClickListener(clickListener3)

        // MemberCallbacks modes 2 and 3 are attached to liveState and liveResult.
        viewModel.liveState.observe(this, FunctionDelegateObserver(5, MemberCallbacks(this, 2)))

        viewModel.liveResult.observe(this, FunctionDelegateObserver(5, MemberCallbacks(this, 3)))

        // Modes 0 and 1 observe the same loginData stream, so every login emission reaches both
        // handlers.
        AppNavigator.loginData().observe(this, FunctionDelegateObserver(5, MemberCallbacks(this, 0)))
        AppNavigator.loginData().observe(this, FunctionDelegateObserver(5, MemberCallbacks(this, 1)))

        viewModel.liveEvent.observe(this, FunctionDelegateObserver(5) {
            // The emission is compared by its string form: a value whose toString is "true" shows
            // the logged-in state, "false" the logged-out one, and any other value changes
            // nothing.
            if (it.toString() == "true") {
                binding.bottomTextView.text = resources.getString(R.string.mb_btn_log_out)
                binding.tvWeb.visibility = VISIBLE
                // Name and email are filled only when the value is a Login; otherwise those fields
                // keep their earlier text and visibility.
                val name = (it as? Login)?.user_name
                if (name != null) {
                    binding.tvAccountName.text = name
                    binding.tvAccountName.visibility = VISIBLE
                }
                if ((it as? Login)?.user_email != null) {
                    binding.tvAccountEmail.text = (it as Login).user_email
                    binding.tvAccountEmail.visibility = VISIBLE
                }
            } else if (it.toString() == "false") {
                // The logged-out state hides the web link and both account fields but leaves their
                // old text in place.
                binding.bottomTextView.text = resources.getString(R.string.mb_btn_log_in)
                binding.tvWeb.visibility = GONE
                binding.tvAccountName.visibility = GONE
                binding.tvAccountEmail.visibility = GONE
            }
        })

        viewModel.liveRevokeUser.observe(this, FunctionDelegateObserver(5) {
            // Each revoke emission builds a new dialog. The code is matched only when the positive
            // button is pressed; invalid_uuid and process_media_error share one message, as do the
            // two version-update codes, and an unlisted code closes the dialog with no toast.
            val builder = AlertDialog.Builder(this)
                .setTitle(getString(R.string.iml_dialog_title))
                .setMessage(getString(R.string.iml_dialog_message))
                .setPositiveButton(getString(R.string.iml_dialog_negative)) { _, i ->
                    when (it) {
                        "removed" -> TextUtilKtx.toastShort(applicationContext, R.string.general_server_update)
                        "not_found" -> TextUtilKtx.toastShort(applicationContext, R.string.general_protection_update)
                        "invalid_param_grant_type" -> TextUtilKtx.toastShort(
                            applicationContext,
                            R.string.im_ml_version_update
                        )
                        "invalid_uuid" -> TextUtilKtx.toastShort(applicationContext, R.string.general_main_update)
                        "process_media_error" -> TextUtilKtx.toastShort(applicationContext, R.string.general_main_update)
                        "invalid_function_value" -> TextUtilKtx.toastShort(applicationContext, R.string.im_ml_version_update)
                    }

                }
            builder.create()
            builder.show()
        })

        // This second observer of the navigation stream expects each emission to be an Intent with
        // extras; a non-Intent value throws ClassCastException and null extras throw
        // NullPointerException.
        AppNavigator.getLiveNavigation().observe(this, FunctionDelegateObserver(5) {
            val nft = (it as android.content.Intent).extras!!.getString("key_nftLink")
            // The fixed message is shown only when the intent carries no key_nftLink string.
            if (nft == null) {
                Toast.makeText(this@ImMemberActivity, "已取得的NFT可前往活動結束時公告的網址設定收藏，敬祈理解", Toast.LENGTH_SHORT).show()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // liveEvent is handed to the response callback, whose result the onCreate observer turns
        // into the logged-in or logged-out view.
        val liveLogout = viewModel.liveEvent
        // With no stored login the token falls back to an empty string, so the check is still sent
        // on every resume.
        val login = LoginManager.getInstance().getLogin(IMuseumApplication.instance) as Login?
        val loginToken = login?.login_token ?: ""
        // enqueue runs the request asynchronously, so the view keeps its previous login state
        // until the callback fires; a null call is skipped by the safe call.
        val call = ApiClients.createImApi().checkLogin(CheckLoginApiParams(loginToken, null).map())
        (call as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(liveLogout, 2))
    }

}
