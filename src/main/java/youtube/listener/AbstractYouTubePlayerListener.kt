/*
 * Gives every YouTubePlayerListener callback an empty body, so a subclass overrides only the
 * events it needs and ignores the rest.
 */
package youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

/**
 * Abstract so it cannot be created directly, though none of its methods is abstract.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) { /*do nothing*/
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) { /*do nothing*/
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) { /*do nothing*/
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) { /*do nothing*/
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) { /*do nothing*/
    }
}
