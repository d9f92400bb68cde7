/*
 * Holds the three views of one banner page: a YouTube player, a network image and a plain image,
 * each looked up once at construction. The !! makes construction throw if the inflated view lacks
 * any of these ids.
 */
package app.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.NetworkImageView
import com.fenveria.tsf.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class MediaViewHolder(val adapter: BannerAdapter, itemView1: View) : RecyclerView.ViewHolder( itemView1) {

    val playerView: YouTubePlayerView = itemView.findViewById<YouTubePlayerView>(R.id.player_view)!!
    val networkImage: NetworkImageView = itemView.findViewById<NetworkImageView>(R.id.network_image)!!
    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image_view)!!
}
