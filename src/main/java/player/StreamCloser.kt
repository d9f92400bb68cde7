package player

import android.app.Activity
import android.content.Intent
import com.fenveria.tsf.imuse.ui.customview.YouTubePlayerActivity

/**
 * Builds the intent that opens a YouTube video in the full-screen player. The player page starts
 * the video from its beginning, so the key, position and play state are not passed on.
 */
object StreamCloser {
    @JvmStatic
    fun createVideoIntent(activity: Activity, apiKey: String?, videoId: String, timeMillis: Int, autoplay: Boolean): Intent =
        Intent(activity, YouTubePlayerActivity::class.java).putExtra("youtube_id", videoId)

    @JvmStatic
    fun createPlayerIntent(activity: Activity, apiKey: String?, videoId: String, timeMillis: Int, autoplay: Boolean): Intent =
        createVideoIntent(activity, apiKey, videoId, timeMillis, autoplay)
}
