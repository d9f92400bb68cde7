package app.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import youtube.listener.AbstractYouTubePlayerListener

internal class PlayerEventRunnable(
    private val youTubePlayerOwner: PlayerBridge,
    private val playerEvent: Int
) : Runnable {

    /**
     * The value argument is dropped; only the event code is kept.
     */
    constructor(youTubePlayerOwner: PlayerBridge, value: Float, playerEvent: Int) : this(youTubePlayerOwner, playerEvent)

    override fun run() {
        when (playerEvent) {
            0 -> {
                // Event 0 needs the holder to be a WebViewYouTubePlayer, and the cast throws
                // otherwise.
                val webViewYouTubePlayer = youTubePlayerOwner.listenerHolder as WebViewYouTubePlayer
                webViewYouTubePlayer.youTubePlayerInitListener.invoke(webViewYouTubePlayer.b)
            }
            1 -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // listeners take no action on this event
                listenerHolder.getListeners().forEach { listener ->
                    listenerHolder.getInstance()
                    // The cast throws ClassCastException for any listener that is not an
                    // AbstractYouTubePlayerListener.
                    listener as AbstractYouTubePlayerListener
                }
            }
            2 -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // listeners take no action on this event
                listenerHolder.getListeners().forEach { listener ->
                    listenerHolder.getInstance()
                    listener as AbstractYouTubePlayerListener
                }
            }
            3 -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // Event 3 is the only code here that forwards a callback to each listener.
                listenerHolder.getListeners().forEach { listener ->
                    listener.onPlayerEvent(listenerHolder.getInstance())
                }
            }
            else -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // listeners take no action on this event
                listenerHolder.getListeners().forEach { listener ->
                    listenerHolder.getInstance()
                    listener as AbstractYouTubePlayerListener
                }
            }
        }
    }
}
