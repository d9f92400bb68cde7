// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (the old YouTube
// Android Player API, not on Maven Central): why a player could not be initialized.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR
}
