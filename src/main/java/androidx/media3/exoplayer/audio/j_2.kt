package androidx.media3.exoplayer.audio

import android.app.Activity
import androidx.camera.core.DialogRunnable
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.util.AppUtils

/** Runnable showing a map step's marketing content; OK, cancel and dismiss go to the step task. */
class j_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val content = d as MarketingContent
        DialogRunnable.showTaskDialog(a as Activity, content.topic_title, content.marketing_text, e as AppUtils, false)
    }
}
