/*
 * Handles clicks on the membership screen. With action 0, the menu bar's primary button signs in
 * with Facebook and the secondary button with Google. Any other action shows a logout confirmation
 * dialog wired to LogoutTask type 0. Both sign-in paths first check the fragment's privacyAgreed
 * flag; without it they post a FragmentActionLambda to the main thread and start nothing.
 * Otherwise they set the binding flag, reuse a stored credential when one is usable, and else
 * launch the provider's own login flow.
 */
package app.presenter

import android.view.View
import app.event.MultiplexCallback
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.FragmentActionLambda
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.showDialogWithContext

class MembershipClickListener(
    val fragment: MembershipFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when(action) {
            0 -> {

                val f = fragment

                // A view that is neither menu bar button causes no action.
                when(v) {

                    f.binding.menuBar.primaryButton -> {

                        // 檢查隱私權聲明
                        if (!f.privacyAgreed) {

                            AppUtils.runOnMain(FragmentActionLambda(f, 0, 2))

                        } else {

                            f.binding.setFlag(true)

                            val token: AccessToken? = AccessToken.getCurrentAccessToken()

                            // A null or expired token both lead to a fresh login rather than a
                            // profile load.
                            if (token != null && !token.isExpired) {

                                f.binding.presenter?.loadFacebookProfile(token)

                            } else { // 若是user尚未授權過

                                // 管理 Facebook登入結果.
                                f.binding.presenter?.let { p ->
                                    LoginManager.getInstance().registerCallback(p.loginStatus.value as CallbackManager, MultiplexCallback(p, 19))
                                }

                                // 開始 Facebook登入.
                                val manager = LoginManager.getInstance()
                                // Permissions requested at login, from this fragment.
                                val permissions: Collection<String> = listOf("email", "public_profile")
                                // The result of this login goes to the MultiplexCallback type 19
                                // registered just above on the CallbackManager held in
                                // loginStatus. If presenter is null, no callback is registered but
                                // login still starts.
                                manager.logInWithReadPermissions(f, permissions)

                            }

                        }
                    }

                    f.binding.menuBar.secondaryButton -> {

                        // 檢查隱私權聲明
                        if (!f.privacyAgreed) {

                            AppUtils.runOnMain(FragmentActionLambda(f, 1, 2))

                        } else {

                            f.binding.setFlag(true)

                            // With no attached activity, nothing follows the flag being set.
                            f.activity?.let { activity ->
                                val account = GoogleSignIn.getLastSignedInAccount(activity)
                                // A previously signed-in account skips the sign-in screen.
                                // Otherwise the client held in repository launches it, and the
                                // result returns to the fragment under request code 1000.
                                if (account != null) {
                                    f.binding.presenter?.loginWithGoogle(account)
                                } else {
                                    // 登入google
                                    f.binding.presenter?.let { p ->
                                        f.startActivityForResult((p.repository.value as GoogleSignInClient).signInIntent, 1000)
                                    }
                                }
                            }

                        }
                    }

                }

            }
            else -> {

                showDialogWithContext(1, null, R.string.reward_membership_logout_content, LogoutTask(fragment, 0))

            }
        }

    }

}
