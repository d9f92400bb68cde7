/*
 * Handles results for the member screen, and an integer mode selects what to do with each result.
 * Mode 0 starts two fetches once a login exists, user info and site data, whose callbacks post
 * into liveState and liveResult. Mode 1 shows the avatar and a masked user name, or leaves the
 * screen when there is no login. Modes 2 and 3 reveal clickable user-info and site rows. Mode 4
 * and the remaining modes show dialogs about an expired login or the result of deleting the
 * account. Each result must have the type its mode casts to.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiClients
import com.bumptech.glide.Glide
import com.fenveria.tsf.R
import de.hdodenhof.circleimageview.CircleImageView
import com.fenveria.tsf.imuse.api.bean.LoginTokenApiParams
import com.fenveria.tsf.imuse.api.bean.SealTaskParams
import com.fenveria.tsf.imuse.api.bean.UserInfo
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import com.fenveria.tsf.model.Login

class MemberCallbacks(val activity: ImMemberActivity, val mode: Int)
    : (Any?)->Unit {

    override fun invoke(result: Any?) {
        when(mode) {
            0 -> {
                if((result as Login?) != null) {
                    val viewModel = activity.viewModel
                    val liveFirst = viewModel.liveState
                    ApiClients.createImApi()
                            .getUserInfo(LoginTokenApiParams().map())
                            ?.enqueue(HouseInfoCallback(liveFirst, 3))
                    val vm = activity.viewModel
                    val liveSecond = vm.liveResult
                    // Without a house, the site id falls back to -1, and that value is still sent
                    // to the API.
                    val siteId = vm.house?.c_id ?: -1
                    (ApiClients.createSiteApi()
                        .getMuseUserInfo(SealTaskParams(siteId).map()) as retrofit2.Call<Any>?)
                        ?.enqueue(ImuseDataCallback(siteId, liveSecond))
                }
            }
            1 -> {
                val login = result as Login?
                if (login != null) {
                    val request = Glide.with(activity).load(login.avatarUrl).placeholder(R.drawable.avatar_placeholder).dontAnimate()
                    request.into(activity.binding.profileView as CircleImageView)
                    val userName = login.user_name
                    if (userName != null) {
                        // Mask every other character of the user name.
                        val list = userName.split("")
                        val builder = StringBuilder()
                        val size = list.size
                        // split("") yields an empty string at both ends, and the isBlank check
                        // skips them, so index 1 holds the first character. For "Alice" the list
                        // is ["", A, l, i, c, e, ""], so indexes 1, 3 and 5 become stars and the
                        // text is "*l*c*". Spaces are dropped as well.
                        for (index in 0 until size) {
                            if (!list[index].isBlank()) {
                                if (index % 2 == 1) {
                                    builder.append("*")
                                } else {
                                    builder.append(list[index])
                                }
                            }
                        }
                        activity.binding.userNameView.text = builder
                    }
                } else {
                    // With no stored login, the screen is closed.
                    activity.onBackPressed()
                }
            }
            2 -> {
                // The cast only checks the type, so the row is shown whatever the info holds, even
                // null.
                result as UserInfo?
                (activity.binding.userInfoLayout as ConstraintLayout).visibility = View.VISIBLE
                (activity.binding.userInfoLayout as ConstraintLayout).setOnClickListener(ImMemberClickListener(activity, 2))
            }
            3 -> {
                val info = result as UserInfo?
                if (info != null) {
                    val viewModel = activity.viewModel
                    val so = info.so
                    if (so != null) {
                        for (site in so) {
                            // The site row appears only when one of the user's sites has the same
                            // name as the current house's title. The first match returns, so the
                            // listener is set only once.
                            if (viewModel.house?.title == site.c_site_name) {
                                (activity.binding.siteLayout as ConstraintLayout).visibility = View.VISIBLE
                                (activity.binding.siteLayout as ConstraintLayout).setOnClickListener(ImMemberClickListener(activity, 1))
                                return
                            }
                        }
                    }
                }
            }
            4 -> {
                // A null or false result shows no dialog.
                if ((result as Boolean?) == true) {
                    AlertDialog.Builder(activity)
                            .setMessage(R.string.login_expired_message)
                            .setPositiveButton(R.string.ok, BackPressClickListener(activity, 2))
                            .show()
                }
            }
            else -> {
                // Any result other than true, including null, shows the failure dialog. Each
                // button gives the back-press listener a different mode.
                if ((result as Boolean?) == true) {
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.delete_account_done_title)
                            .setMessage(R.string.delete_account_done_message)
                            .setPositiveButton(R.string.ok, BackPressClickListener(activity, 0))
                            .show()
                } else {
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.delete_account_failed_title)
                            .setMessage(R.string.delete_account_failed_message)
                            .setPositiveButton(R.string.ok, BackPressClickListener(activity, 1))
                            .show()
                }
            }
        }
    }
}
