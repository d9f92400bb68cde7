/*
 * Posts dialog and message work to an activity's UI thread, usually to AppUtils.pendingActivity,
 * and skips any activity that is finishing. AppUtils.ready works as a shared flag. showDialog,
 * showDialogText and showIfNotShown do nothing when it is already true, while postEvents and both
 * marketing helpers set it without checking it first. Each runnable passed to runOnUiThread or
 * View.post takes an integer argument fixed by its caller.
 */
@file:JvmName("DialogHelperKt")

package com.fenveria.tsf.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.EventSearchDialogBinding as BooleanCallback
import com.fenveria.tsf.imuse.utils.ShowDialogTask
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.MarketingContent
import kotlin.jvm.internal.Ref

// Reports false to the callback once every flag is set.
fun allFlagsSet(
    showed: Ref.BooleanRef, transferLock: Ref.BooleanRef,
    networkError: Ref.BooleanRef, conflict: Ref.BooleanRef,
    serverError: Ref.BooleanRef, callback: BooleanCallback
): Boolean {
    // If, for example, only serverError is false, allTrue is false, the callback is not called,
    // and the function returns false.
    val allTrue = showed.element && transferLock.element && networkError.element && conflict.element && serverError.element
    if (allTrue) callback.onResult(false)
    return allTrue
}


fun postEvents(
    events: ArrayList<EventInfo>,
    info: EventInfo?,
    appUtils: AppUtils?
) {
    val activity = AppUtils.pendingActivity
    if (activity != null && !activity.isFinishing) {
        // Sets ready even if it is already true, so this does not wait for an earlier dialog.
        AppUtils.ready = true
        activity.runOnUiThread(androidx.camera.core.DialogRunnable(activity, events, info, appUtils, 10))
    }
}


fun showDialog(
    kind: Int = 0,
    activity: Activity?,
    appUtils: AppUtils? = null,
    titleRes: Int? = null,
    messageRes: Int?
) {
    activity?.let {
        // Resource ids are resolved before the ready check, and a null id gives a null title or
        // message.
        val title = titleRes?.let { res -> activity.getString(res) }
        val msg = messageRes?.let { res -> activity.getString(res) }
        if (!AppUtils.ready && !activity.isFinishing) {
            AppUtils.ready = true
            activity.runOnUiThread (ShowDialogTask(activity, activity, kind, title, msg, appUtils, 1))
        }
    }
}
/**
 * Resolves resource ids against pendingActivity and then delegates to showDialogText; does nothing
 * if no activity is pending.
 */
fun showDialogWithContext(
    kind: Int = 0,
    titleRes: Int? = null,
    messageRes: Int?,
    appUtils: AppUtils? = null
) {
    AppUtils.pendingActivity?.let {
        val title = titleRes?.let { res -> it.getString(res) }
        val msg = messageRes?.let { res -> it.getString(res) }
        showDialogText(kind, title, msg, appUtils)
    }
}
fun showDialogText(
    kind: Int = 0,
    title: String? = null,
    message: String?,
    appUtils: AppUtils? = null
) {
    // While ready stays true, later calls show nothing, so only the first of several calls posts a
    // dialog.
    if (AppUtils.ready) return
    val activity = AppUtils.pendingActivity
    if (activity != null && !activity.isFinishing) {
        AppUtils.ready = true
        activity.runOnUiThread(ShowDialogTask(activity, activity, kind, title, message, appUtils, 1))
    }
}

fun showMarketingContent(activity: FragmentActivity?, content: MarketingContent?) {
    if (activity != null && !activity.isFinishing) {
        AppUtils.ready = true
        activity.runOnUiThread(androidx.camera.core.processing.DeferredTask(content, 27, activity, activity))
    }
}
fun showMarketingOnActivity(content: MarketingContent?) {
    val activity = AppUtils.pendingActivity
    if (activity != null && !activity.isFinishing) {
        AppUtils.ready = true
        activity.runOnUiThread(androidx.browser.trusted.DispatchRunnable(29, content, activity))
    }
}

fun showIfNotShown() {
    // Returns quietly when no activity is pending.
    val activity = AppUtils.pendingActivity ?: return
    if (!activity.isFinishing && !AppUtils.ready) {
        AppUtils.ready = true
        activity.runOnUiThread(androidx.camera.camera2.interop.ActivityRunnable(activity, 21))
    }
}

fun showMessageOnView(view: View, message: String) {
    // Posts to the view's own message queue, so it needs no pending activity and leaves ready
    // unchanged.
    view.post(androidx.camera.core.DialogRunnable(view, message, null, null, 9))
}
