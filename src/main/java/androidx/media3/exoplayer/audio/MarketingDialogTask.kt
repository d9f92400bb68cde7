package androidx.media3.exoplayer.audio

import android.app.Activity
import androidx.camera.core.DialogRunnable
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.util.AppUtils

/** Runnable showing a map step's marketing content; OK, cancel and dismiss go to the step task. */
class MarketingDialogTask(
    @JvmField val activity: Any?, @JvmField val host: Any?, @JvmField val fragment: Any?, @JvmField val marketingContent: Any?,
    @JvmField val task: Any?, @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val content = marketingContent as MarketingContent
        DialogRunnable.showTaskDialog(activity as Activity, content.topic_title, content.marketing_text, task as AppUtils, false)
    }
}
