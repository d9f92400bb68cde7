/*
 * Handles the two buttons of a logout flow on the member screen, chosen by the type code. Type 0
 * replaces the given dialog with a confirmation dialog inflated from logout_box. It checks that
 * each required child view exists and, if one is missing, throws with that view's resource name.
 * The confirmation's confirm button gets a new listener of this class with type 1. Type 1
 * dismisses that confirmation and sends the revoke-user request with the signed-in user's token,
 * and the response is published on the view model's liveRevokeUser.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.api.ApiClients
import com.google.android.material.button.MaterialButton
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.LogoutApiParams
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.model.Login

class LogoutDialogClickListener(val dialog: AlertDialog, val activity: ImMemberActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                // This local shadows the dialog property, so from here on `dialog` means the new
                // confirmation dialog. Both button listeners receive this dialog, so type 1 later
                // dismisses the confirmation and not the original, which is already dismissed.
                val dialog = AlertDialog.Builder(activity)
                    .setView(View(activity))
                    .create()
                dialog.show()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val root = LayoutInflater.from(activity).inflate(R.layout.logout_box, null, false)
                // Every required child view must be present, otherwise the missing id is reported
                var missingId = R.id.confirm_button
                // Each check first stores the id it is about to look up, so when a lookup returns
                // null the nested ifs fall through with missingId naming that view. For example,
                // if text_view2 is absent, missingId stays R.id.text_view2 and none of the
                // guideline checks run.
                val cancelButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.confirm_button)
                if (cancelButton != null) {
                    missingId = R.id.text_view2
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.text_view2) != null) {
                        missingId = R.id.dialog_revoke_user_guideline
                        if (ViewBindings.findChildViewById<Guideline>(root, R.id.dialog_revoke_user_guideline) != null) {
                            missingId = R.id.guideline2
                            if (ViewBindings.findChildViewById<Guideline>(root, R.id.guideline2) != null) {
                                missingId = R.id.guideline3
                                if (ViewBindings.findChildViewById<Guideline>(root, R.id.guideline3) != null) {
                                    missingId = R.id.guideline4
                                    if (ViewBindings.findChildViewById<Guideline>(root, R.id.guideline4) != null) {
                                        missingId = 2131297161
                                        val confirmButton =
                                            ViewBindings.findChildViewById<MaterialButton>(root, 2131297161)
                                        if (confirmButton != null) {
                                            missingId = androidx.media.R.id.title
                                            if (ViewBindings.findChildViewById<TextView>(root, androidx.media.R.id.title) != null) {
                                                // The cast throws ClassCastException if logout_box's
                                                // root is not a ConstraintLayout. Content is set
                                                // after show, as with the revoke dialog.
                                                dialog.setContentView(root as ConstraintLayout)
                                                // confirmButton, looked up by the numeric id, starts
                                                // the revoke request. cancelButton, found under
                                                // R.id.confirm_button, only gets an
                                                // AlertDialogClickListener with code 2.
                                                confirmButton.setOnClickListener(LogoutDialogClickListener(dialog, activity, 1))
                                                cancelButton.setOnClickListener(AlertDialogClickListener(dialog, 2))
                                                dialog.show()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup failed. getResourceName turns the stored id
                // into its full resource name for the exception message.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                dialog.dismiss()
                val viewModel = activity.viewModel
                // With no signed-in user, both user and token are null, and the request is still
                // built with a null token.
                val user = AppNavigator.loginData().value as Login?
                val token = user?.login_token
                val liveRevokeUser = viewModel.liveRevokeUser
                // If revokeUser returns null, nothing is enqueued and liveRevokeUser is not
                // updated. Otherwise LiveDataCallback with code 2 receives the response.
                ApiClients.createImApi().revokeUser(LogoutApiParams(token).map())
                    ?.enqueue(LiveDataCallback(liveRevokeUser, 2))
            }
        }
    }
}
