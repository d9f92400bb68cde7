// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragment (the old YouTube
// Android Player API, not on Maven Central), as an androidx Fragment. initialize() hands its
// listener a plain player (see YouTubePlayer) on the main thread; the fragment shows a plain
// black panel where the video would play; a tap on it
// toggles fullscreen.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment {
    private final PlainPlayer player = new PlainPlayer();

    public YouTubePlayerSupportFragment() {
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.INTERNAL_ERROR);
            } else {
                // wasRestored is always false here, even after a configuration change, where the
                // real fragment passes true for a restored player.
                listener.onInitializationSuccess(this, player, false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        // A tap on the panel stands for the player's fullscreen button.
        view.setOnClickListener(v -> player.toggleFullscreen());
        return view;
    }

    @Override
    public void onStop() {
        player.pause();
        super.onStop();
    }

    /** Keeps the state a player reports: the video, whether it plays, and where it is. */
    static final class PlainPlayer implements YouTubePlayer {
        private String videoId;
        private boolean fullscreen;
        private boolean playing;
        private long positionMillis;
        private long startedAt;
        private OnFullscreenListener fullscreenListener;
        private PlaybackEventListener playbackEventListener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            this.positionMillis = 0;
            this.startedAt = SystemClock.uptimeMillis();
            setPlaying(true);
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                startedAt = SystemClock.uptimeMillis();
                setPlaying(true);
            }
        }

        void toggleFullscreen() {
            fullscreen = !fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void pause() {
            if (playing) {
                positionMillis = getCurrentTimeMillis();
                setPlaying(false);
            }
        }

        private void setPlaying(boolean playing) {
            this.playing = playing;
            if (playbackEventListener != null) {
                if (playing) {
                    playbackEventListener.onPlaying();
                } else {
                    playbackEventListener.onPaused();
                }
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void release() {
            pause();
            videoId = null;
            positionMillis = 0;
        }

        @Override
        public int getCurrentTimeMillis() {
            // Time comes from uptime with no video length, so the position grows without end while
            // playing: positionMillis 4000, started 1000 ms ago, gives 5000.
            return (int) (playing ? positionMillis + SystemClock.uptimeMillis() - startedAt : positionMillis);
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            this.fullscreenListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.playbackEventListener = listener;
        }
    }
}
