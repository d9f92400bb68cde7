package app.playback

// The map page's playback tracker is the player library's tracker; the page keeps it under this
// name.
typealias PlaybackController = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
