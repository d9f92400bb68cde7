/*
 * When run, dispatches a single player event, chosen by an integer code, to the owner's listener
 * holder. Code 0 calls the holder's iframe-ready hook. Code 3 calls onReady on each listener.
 * Codes 1, 2 and any other value only loop over the listeners, casting each one without calling
 * it.
 */
package app.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class PlayerEventRunnable(
    private val youTubePlayerOwner: PlayerBridge,
    private val playerEvent: Int
) : Runnable {

    /**
     * The float value is dropped, so only playerEvent decides what run does.
     */
    constructor(youTubePlayerOwner: PlayerBridge, value: Float, playerEvent: Int) : this(youTubePlayerOwner, playerEvent)

    override fun run() {
        when (playerEvent) {
            0 -> {
                // The holder hands its own player to its init listener.
                youTubePlayerOwner.listenerHolder.onYouTubeIFrameAPIReady()
            }
            1 -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // listeners take no action on this event
                listenerHolder.listeners.forEach { listener ->
                    listenerHolder.getInstance()
                    // The cast throws ClassCastException for any listener that is not an
                    // AbstractYouTubePlayerListener.
                    listener as AbstractYouTubePlayerListener
                }
            }
            2 -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // listeners take no action on this event
                listenerHolder.listeners.forEach { listener ->
                    listenerHolder.getInstance()
                    listener as AbstractYouTubePlayerListener
                }
            }
            3 -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                listenerHolder.listeners.forEach { listener ->
                    listener.onReady(listenerHolder.getInstance())
                }
            }
            else -> {
                val listenerHolder = youTubePlayerOwner.listenerHolder

                // listeners take no action on this event
                listenerHolder.listeners.forEach { listener ->
                    listenerHolder.getInstance()
                    listener as AbstractYouTubePlayerListener
                }
            }
        }
    }
}
