package app.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/** Owner of the player events that PlayerEventRunnable and CurrentSecondRunnable deliver. */
class PlayerBridge(val listenerHolder: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks)
