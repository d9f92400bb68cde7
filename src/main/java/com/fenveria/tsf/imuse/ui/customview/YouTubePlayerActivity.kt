/*
 * Plays a YouTube video full screen. onCreate inflates the layout, wraps it in a
 * HomeSearchKeywordAccess binding, reads the video id from the youtube_id extra and attaches the
 * player and fullscreen listeners. A click on the binding's source stretches the target to full
 * height and forces landscape, and a back press undoes both before it will close the screen.
 * onResume hides the status bar each time the screen returns, through the insets controller on
 * Android 11 and later or through system UI flags before that, and installs a listener for later
 * changes.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import app.database.HomeSearchKeywordAccess
import com.fenveria.tsf.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The lint suppression covers the fixed orientation requests made in the click handler and in
 * onBackPressed.
 */
@SuppressLint("SourceLockedOrientationActivity")
class YouTubePlayerActivity: AppCompatActivity(){

    private lateinit var binding: HomeSearchKeywordAccess

    companion object{
        const val DEFAULT_ORIENTATION = Configuration.ORIENTATION_UNDEFINED
    }

    override fun onBackPressed() {
        // Leave landscape playback first instead of closing the screen
        if(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            // Restores portrait and a wrap_content height, which reverses what the click handler
            // in onCreate sets.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (binding.target as View).layoutParams = (binding.target as View).layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, then the player view is looked up by ID. A
        // missing player view fails at once, naming its resource.
        val view = layoutInflater.inflate(R.layout.activity_you_tube_player, null, false)
        val layout = view as ConstraintLayout
        val playerView = ViewBindings.findChildViewById<YouTubePlayerView>(view, R.id.you_tube_player_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.you_tube_player_view))
        binding = HomeSearchKeywordAccess(layout, layout, playerView)
        setContentView(layout)

        supportActionBar?.hide()

        // A missing extra becomes an empty id, which is passed on to the player listener
        // unchanged.
        val videoId = intent.getStringExtra("youtube_id")?:""

        (binding.target as YouTubePlayerView).apply {
            addYouTubePlayerListener(PlayerActionListener(videoId, 0))

            val fullScreenListener = FullscreenListener(this@YouTubePlayerActivity, this)
            addFullscreenListener(fullScreenListener)
        }

        (binding.source as View).setOnClickListener {
            (binding.target as View).layoutParams = (binding.target as View).layoutParams.apply {
                // Stretches the target to fill its parent. The landscape request that follows is
                // what onBackPressed checks to know it must undo this.
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the window draw behind the system bars, so the hidden status bar leaves no gap.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.let {
                SystemBarsHelper.setSwipeBehavior(it)
            }

            window.decorView.setOnApplyWindowInsetsListener(FullscreenInsetsListener(this))
        } else {
            // Older releases get the same full-screen layout through the deprecated system UI
            // visibility flags.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

            window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        }
    }
}
