/*
 * Full-screen dialog hosting a YouTube player view. The video ID comes from the youtube_id
 * argument in onCreate, which runs before onCreateDialog, and the player listener receives this
 * dialog.
 */
package com.fenveria.tsf.imuse.ui.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.customview.PlayerActionListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YouTubeDialog : DialogFragment(){

    var videoId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key leave an empty ID.
        videoId = arguments?.getString("youtube_id") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        // Request window feature to remove title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(true)

        // Inflate the custom layout
        val inflater = LayoutInflater.from(context)
        // The view is inflated with no parent, so the root's own layout params are dropped; the
        // window size is set explicitly below instead.
        val view = inflater.inflate(R.layout.dialog_youtube_player, null)

        // Find the YouTubePlayerView by its ID
        val youTubePlayerView: YouTubePlayerView = view.findViewById<YouTubePlayerView>(R.id.youtube_player_view)!!

        // The player view observes this fragment's lifecycle, so it receives the fragment's
        // lifecycle events.
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.addYouTubePlayerListener(PlayerActionListener(this, 3))

        // Ensure full screen
        dialog.setContentView(view)
        // A transparent window background and a MATCH_PARENT layout, applied after setContentView,
        // let the content fill the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }
}
