/*
 * Ties the player resources of a push detail page to the fragment's lifecycle and keeps all player
 * state on the PlayerViewModel's binding: exoPlayer, youtubeFragment, mediaData and
 * mPlaybackHandle. ON_CREATE builds a paused ExoPlayer if none exists. ON_START sets up or
 * restarts YouTube playback when the push has a video. ON_PAUSE pauses whatever players are
 * present. ON_DESTROY releases them and nulls the fields. ON_RESUME, ON_STOP and ON_ANY do
 * nothing.
 */
package com.fenveria.tsf.ui.push

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.util.AppUtils.Companion.runOnMainDelayed
import app.media.PlayerEventListener
import app.media.PlayerViewModel
import app.media.YouTubeInitHandler
import app.map.DeferredAction

/**
 * title receives the YouTube key from PushDetailFragment and is passed to initialize as the
 * developer key, and also to YouTubeInitHandler.
 */
class PushDetailLifecycleObserver(
    val viewModel: PlayerViewModel,
    val title: String,
    val fragment: PushDetailFragment,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        viewModel.run {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    binding.run {
                        // The null check keeps one player per binding. Once ON_DESTROY has cleared
                        // the field, a later ON_CREATE builds a new one.
                        if (viewModel.binding.exoPlayer == null) {
                            val eventListener =
                                PlayerEventListener(binding, viewModel)
                            exoPlayer = ExoPlayer.Builder(getApplication<Application>())
                                .build()
                                .apply {
                                    // The player starts paused, so nothing plays until
                                    // playWhenReady is set somewhere else.
                                    playWhenReady = false
                                    addListener(eventListener)
                                }
                        }
                    }
                }

                Lifecycle.Event.ON_START -> {
                    binding.run {
                        // A push with no video skips all YouTube work on every start.
                        push?.video?.let {
                            // On first start the fragment is created and initialized, and a
                            // DeferredAction is posted to the main thread to run 500 ms later.
                            if (youtubeFragment == null) {
                                youtubeFragment =
                                    YouTubePlayerSupportFragment().apply {
                                        initialize(
                                            title,
                                            YouTubeInitHandler(
                                                viewModel,
                                                it,
                                                fragment,
                                                title
                                            )
                                        )

                                        runOnMainDelayed(
                                            DeferredAction(
                                                8,
                                                fragment,
                                                this,
                                            ), 500
                                        )
                                    }
                            } else {
                                // Later starts reuse the fragment, call its onStart directly and
                                // resume mediaData if it is present.
                                youtubeFragment?.run { onStart() }
                                mediaData?.play()
                            }
                        }
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Every step is null-safe and pausing is checked first, so absent or idle
                    // players are left as they are.
                    viewModel.binding.mediaData?.run {
                        if (isPlaying()) {
                            pause()
                        }
                    }

                    val youTubeFragment = viewModel.binding.youtubeFragment
                    youTubeFragment?.onPause()

                    val player = viewModel.binding.exoPlayer
                    player?.setPlayWhenReady(false)
                }

                Lifecycle.Event.ON_STOP -> {
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // Each resource is released before its field is nulled. The nulls let the
                    // ON_CREATE and ON_START checks build new instances if the same binding is
                    // used again.
                    val dataFetcher = viewModel.binding.mediaData
                    dataFetcher?.release()
                    viewModel.binding.mPlaybackHandle = null

                    val youTubeFragment = viewModel.binding.youtubeFragment
                    youTubeFragment?.onDestroy()
                    viewModel.binding.youtubeFragment = null

                    val player = viewModel.binding.exoPlayer
                    player?.release()
                    viewModel.binding.exoPlayer = null
                }

                Lifecycle.Event.ON_ANY -> {
                }
            }
        }
    }
}
