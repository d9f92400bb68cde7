/*
 * Runs the membership screen. It inflates its binding once and reuses it when the view is
 * recreated, and shows either a menu bar or a drawer pager depending on whether login data exists
 * at first inflation. After the activity is created, a LoginViewModel becomes the binding's
 * presenter. Login results arrive through onActivityResult, which forwards every result to the
 * presenter's loginStatus value as a Facebook CallbackManager, then passes a Google account to the
 * presenter. The binding's flag is cleared on back press and when a Google sign-in is cancelled or
 * fails.
 */
package com.fenveria.tsf.ui.membership

import com.facebook.CallbackManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import app.databinding.MembershipBinding
import app.event.DelegatingObserver
import app.event.StateObserver
import app.presenter.LoginViewModel
import app.presenter.MembershipAdapter
import app.presenter.MembershipClickListener
import app.presenter.RevealAnimator
import com.fenveria.tsf.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyFactory
import com.fenveria.tsf.util.MuseumUiUtil

class MembershipFragment: BaseFragment() {

    lateinit var binding: MembershipBinding

    /**
     * Built once with the fragment and set on the binding only when the binding is first inflated.
     */
    val clickListener = MembershipClickListener(this, 0)

    /**
     * The four lazies run their factory on first read through the accessors at the end of the
     * class. Those accessors cast the results to Number or FastOutSlowInInterpolator.
     */
    val firstIntLazy = lazy(RevealAnimator(this, 0))
    val secondIntLazy = lazy(RevealAnimator(this, 1))
    val interpolatorLazy = lazy(LazyFactory(24))
    /**
     * Read at construction through MuseumUiUtil.appContext(), since the fragment has no context of
     * its own until it is attached, then widened to Long.
     */
    val animDuration = MuseumUiUtil.appContext().resources.getInteger(R.integer.reveal_duration).toLong()
    val floatLazy = lazy(RevealAnimator(this, 2))

    /**
     * Loaded in onCreate. It stays false when preferences are null or the key is absent.
     */
    var privacyAgreed: Boolean = false
    /**
     * Changed only when the arguments contain the key, so it otherwise stays false.
     */
    var askBackToMission = false

    /**
     * When EventDetailFragment.keepPlaying is already true, the navigator is told the fragment is
     * leaving. Otherwise keepPlaying is only set to true, so the navigator is told on the next
     * back press. Always returns false.
     */
    override fun onBackPressed(rootActivity: Boolean): Boolean {
        if (EventDetailFragment.keepPlaying) {
            AppNavigator.onFragmentLeave(mainActivity, EventDetailFragment.keepPlaying)
        } else {
            EventDetailFragment.keepPlaying = true
        }

        if (binding.flag) binding.flag = false
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.onFragmentEnter(mainActivity)

        privacyAgreed = AppUtils.preferences?.getBoolean("key_nmns_privacy_agree", false) ?: false
        arguments?.let {
            if (it.containsKey("key ask back to mission")) {
                askBackToMission = it.getBoolean("key ask back to mission")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.run {
            application?.let {
                // create builds a new LoginViewModel on each call instead of fetching one kept by
                // a ViewModelStore, so each onActivityCreated replaces the presenter. Nothing is
                // set when there is no activity or application.
                val presenter = ViewModelProvider.AndroidViewModelFactory(it).create(LoginViewModel::class.java)
                binding.presenter = presenter
            }
        }
    }

    /**
     * Results are forwarded to the CallbackManager for every request code before the Google check.
     * A null loginStatus value forwards nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (binding.presenter?.loginStatus?.value as CallbackManager?)?.onActivityResult(requestCode, resultCode, data)

        // 1000: Google sign-in request
        if (requestCode == 1000) {
            // A non-OK result, such as a cancelled sign-in, clears the flag without calling the
            // presenter.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    // getResult throws ApiException on a failed sign-in. That ends handling with
                    // no login call and clears binding.flag.
                    val account = task.getResult(ApiException::class.java)
                    // A null account leaves the flag unchanged and makes no login call.
                    account?.run {
                        binding.presenter?.loginWithGoogle(this)
                    }
                } catch (e: ApiException) {
                    // The ApiException status code indicates the detailed failure reason.
                    e.statusCode
                    binding.flag = false
                }
            } else {
                binding.flag = false
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // The binding outlives onDestroyView. On a recreated view the old root is returned and
        // this setup is not run again, including the choice of which panel is visible.
        if (!::binding.isInitialized) {

            binding = MembershipBinding.inflate(inflater, container, false)

            binding.onClickListener = clickListener

            binding.context = context

            binding.flag = false

            binding.drawer.pager.adapter = MembershipAdapter(this)

            // Creates the shared instance if none exists yet. The non-null assertion that follows
            // relies on this check.
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val util = GlobalDataUtil.instance!!
            var account = util.loginData.value
            binding.login = account

            // Picks one panel from the login value at first inflation: with no login the menu bar
            // shows, and with a login the drawer shows.
            if (binding.login == null) {
                binding.menuBar.root.visibility = View.VISIBLE
            } else {
                binding.drawer.root.visibility = View.VISIBLE
            }
        }

        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val util = GlobalDataUtil.instance!!
        // Registered on every onCreateView against viewLifecycleOwner, so it is removed with each
        // destroyed view and added again for the new one.
        util.loginData.observe(viewLifecycleOwner, DelegatingObserver(19, StateObserver(this, 18)))
        return binding.root
    }

    fun firstInt(): Int = (firstIntLazy.value as Number).toInt()
    fun secondInt(): Int = (secondIntLazy.value as Number).toInt()
    fun interpolator(): FastOutSlowInInterpolator = interpolatorLazy.value as FastOutSlowInInterpolator
    fun floatValue(): Float = (floatLazy.value as Number).toFloat()


}
