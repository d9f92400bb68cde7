package app.media

import android.os.Parcel
import android.os.RemoteException
import app.databinding.PushItemBinding5
import app.event.PlaybackListener
import app.youtube.YouTubeInitListener
import app.youtubeplayer.EmbeddedPlayerProxy
import app.youtubeplayer.PlaybackController
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.android.youtube.player.internal.q_2
import com.fenveria.tsf.imuse.ui.tab.VideoLaunchCallback
import com.fenveria.tsf.ui.push.PushDetailFragment

class YouTubeInitHandler(private val viewModel: PlayerViewModel, private val videoId: String, private val fragment: PushDetailFragment,
                         private val label: String) : YouTubeInitListener {
    override fun onInitializationSuccess(
        provider: YouTubePlayerSupportFragment,
        player: PlaybackController,
        wasRestored: Boolean
    ) {
        // Throws ClassCastException unless the view model's binding is a PushItemBinding5.
        val pushItemViewBinding = viewModel.binding as PushItemBinding5
        pushItemViewBinding.run {
            youTubePlayer = player
            player.initialize()
            player.setOnFullscreenListener(VideoLaunchCallback(fragment, label, videoId, player, viewModel))
        }
        val playbackListener = PlaybackListener(viewModel, 26)
        // Registers the playback listener with the remote embedded player
        try {
            val embeddedPlayer = player.embeddedPlayer
            val listenerBinder = android.support.v4.media.session.d(playbackListener)
            val proxy = embeddedPlayer as EmbeddedPlayerProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The interface token must match the remote descriptor or the remote side rejects
                // the call.
                data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer")
                data.writeStrongBinder(listenerBinder)
                proxy.remote.transact(28, data, reply, 0)
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException()
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                reply.recycle()
                data.recycle()
            }
        } catch (e: RemoteException) {
            // A RemoteException from the binder call is rethrown wrapped in q_2.
            throw q_2(e)
        }
        // The listener is registered before loading, so events from this load reach it.
        player.loadVideo(videoId)
    }

    /**
     * Initialization failure is ignored; no video is loaded.
     */
    override fun onInitializationFailure(
        provider: YouTubePlayerSupportFragment,
        youTubeInitializationResult: YouTubeInitializationResult
    ) {

    }
}
