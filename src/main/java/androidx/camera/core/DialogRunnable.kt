package androidx.camera.core

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ImageButtonsBinding
import android.view.View
import android.widget.Toast
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.util.AppUtils
import org.json.JSONObject

/** Runnable whose work is picked by [kind]; each branch casts receiver and the three args to the types its callers pass. */
class DialogRunnable(
    @JvmField val receiver: Any?, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val thirdArg: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Marketing content of a map mission step; OK, cancel and dismiss go to the map task.
            6 -> {
                val content = secondArg as MarketingContent
                showTaskDialog(receiver as Activity, content.topic_title, content.marketing_text, thirdArg as AppUtils, false)
            }
            // AR guide entry: OK starts the guide (onDestroy), Cancel runs onPause.
            7, 14 -> {
                val item = firstArg as GallaTroInfo
                showTaskDialog(receiver as Activity, item.title, item.ag_describe, thirdArg as AppUtils, true)
            }
            // Nearby navigation step of the map screen, in the same button dialog as the other map.
            8 -> {
                val activity = receiver as Activity
                val binding: ImageButtonsBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.congratulation_dialog, null, false)
                binding.setEnabled(secondArg as Boolean)
                val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                val task = thirdArg as AppUtils
                binding.button.setOnClickListener {
                    task.onDestroy()
                    dialog.dismiss()
                }
                dialog.setOnCancelListener { task.onPause() }
                dialog.setOnDismissListener {
                    AppUtils.isDialogShowing = false
                    task.onStart()
                }
                dialog.show()
            }
            9 -> {
                val view = receiver as View
                Toast.makeText(view.context, firstArg as String, Toast.LENGTH_SHORT).show()
            }
            10 -> {
                // Lets the user pick one of the events; the pick goes to the callback.
                val activity = receiver as Activity
                val events = firstArg as ArrayList<EventInfo>
                AlertDialog.Builder(activity)
                    .setSingleChoiceItems(events.map { it.title }.toTypedArray(), events.indexOf(secondArg)) { dialog, which ->
                        (thirdArg as AppUtils?)?.onEvent(events[which])
                        dialog.dismiss()
                    }
                    .setOnDismissListener { AppUtils.ready = false }
                    .show()
            }
            12 -> {
                // Logs the click of a tracked view under its screen name, off the main thread.
                val params = receiver as JSONObject
                val bundle = Bundle()
                bundle.putString("view", params.optString("view"))
                bundle.putString("screenname", params.optString("screenname"))
                bundle.putString("path", firstArg.toString())
                AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(thirdArg as String, bundle)
            }
        }
    }

    companion object {
        /** OK runs task.onDestroy; with [withCancel] a Cancel button runs task.onPause. Dismissing
         * clears AppUtils.isDialogShowing and runs task.onStart. */
        @JvmStatic
        fun showTaskDialog(activity: Activity, title: String?, message: String?, task: AppUtils, withCancel: Boolean) {
            val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> task.onDestroy() }
                .setOnCancelListener { task.onPause() }
                .setOnDismissListener {
                    AppUtils.isDialogShowing = false
                    task.onStart()
                }
            if (withCancel) builder.setNegativeButton(R.string.cancel) { _, _ -> task.onPause() }
            builder.show()
        }
    }
}
