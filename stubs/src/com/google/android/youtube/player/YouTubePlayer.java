// Stand-in for com.google.android.youtube.player.YouTubePlayer (the old YouTube Android Player
// API, not on Maven Central). A plain player: it keeps the loaded video, the play state and the
// position, and tells its listeners; it plays no stream. Members are the ones the project calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    int getCurrentTimeMillis();

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayerSupportFragment provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(YouTubePlayerSupportFragment provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();
    }
}
