/*
 * Feeds a RecyclerView of home-screen banners and picks one of two row layouts for each banner.
 * getItemViewType returns a layout resource id, and onCreateViewHolder inflates that same id, so
 * the view type and the layout are one value. Banners with a non-blank YouTube value get a
 * MediaViewHolder. All other banners, and the single placeholder row shown for an empty list, get
 * a BannerViewHolder built from a binding. Binding clears each recycled picture row first and tags
 * its image view with a URL, so a late asynchronous load cannot land on a reused row.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PicItem1Binding as ItemBannerBinding
import app.event.DialogButtonListener
import app.image.ImageLoader
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.customview.PlayerActionListener
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.model.Banner
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.util.MuseumUiUtil
import java.util.ArrayList
import com.fenveria.tsf.util.BitmapCallback
import android.graphics.Bitmap

/**
 * The banners list is read on every call, so the counts, types and bindings follow its current
 * contents.
 */
class BannerAdapter(
    val fragment: HomeFragment,
    val banners: ArrayList<Banner>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.item_do_banner) {
            // The media row is inflated directly from the layout id, while the picture row is
            // inflated through SharedHelpers and cast to the pic_item1 binding type.
            MediaViewHolder(this, LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        } else {
            BannerViewHolder(this, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as ItemBannerBinding)
        }

    override fun getItemViewType(position: Int): Int {
        // This guard is needed because getItemCount reports one row for an empty list, and
        // banners[0] would throw there; for example, an empty list at position 0 gets pic_item1.
        if(banners.isNotEmpty()) {
            val banner = banners[position]
            val youtube = banner.getYoutube()
            // For example, a youtube value of "  " is blank and falls through to pic_item1, while
            // any non-blank value picks item_do_banner.
            if (youtube != null && !youtube.isBlank()) {
                return R.layout.item_do_banner
            }
        }
        return R.layout.pic_item1
    }

    // An empty list still shows one placeholder item
    override fun getItemCount() =
        if (banners.isEmpty()) 1 else banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            with(holder.binding) {
                // These resets come first because a recycled holder may still carry the previous
                // banner's image, tag and click listener.
                imageView.visibility = View.GONE
                imageView.tag = null
                root.setOnClickListener(null)
                with(holder.adapter) {
                    // This is false only for the placeholder row of an empty list, which stays
                    // blank and has no click listener.
                    if (position < banners.size) {
                        val banner = banners[position]
                        val url = banner.getImage()
                        if (url != null && url.isNotEmpty()) {
                            // The tag records which URL this view is waiting for, and both
                            // callbacks compare against it, so a load that finishes after the row
                            // was rebound to another banner is dropped.
                            imageView.tag = url
                            MuseumUiUtil.loadUrlAsync(
                                url, null, null, object : BitmapCallback {
                                    override fun onLoadFailed(exc: Exception) { //error
                                        if (imageView.tag == url) imageView.visibility = View.GONE
                                    }

                                    override fun onBitmapReady(imageBitmap: Bitmap) { //success
                                        fun setImage() {
                                            if (imageView.tag != url) return
                                            imageView.setImageBitmap(imageBitmap)
                                            imageView.visibility = View.VISIBLE
                                        }

                                        // The view changes are handed to the main executor, so
                                        // they run on the main thread whatever thread delivers the
                                        // callback; setImage checks the tag again there because
                                        // the row may be rebound before the task runs.
                                        ContextCompat.getMainExecutor(imageView.context).execute(::setImage)
                                    }
                                }
                            )
                        }
                        // The listener is set even when the banner has no image, so the row still
                        // responds to clicks.
                        holder.binding.root.setOnClickListener(ClickActionListener(this, position, fragment, 5))
                    }
                }
            }
        } else if (holder is MediaViewHolder) {
            with(holder.adapter) {
                // There is no size check here because media rows are only created for real
                // banners; an empty list always yields pic_item1.
                val banner = banners[position]
                val url = banner.getImage()

                with(holder) {
                    // Inside this block, context and the bare this passed to the listeners refer
                    // to the fragment.
                    with(fragment) {
                        // An image takes priority over video even though the row type was chosen
                        // by the YouTube value; for example, a banner with both shows the picture
                        // and hides the player.
                        if (url != null && url.isNotEmpty()) {
                            networkImage.visibility = View.VISIBLE
                            imageView.visibility = View.VISIBLE
                            playerView.visibility = View.GONE
                            ImageLoader.getInstance().loadImage(context, networkImage, banner.getImage(), -1)
                            itemView.setOnClickListener(DialogButtonListener(23, banner, this))
                        } else {
                            networkImage.visibility = View.GONE
                            imageView.visibility = View.GONE
                            playerView.visibility = View.VISIBLE
                            val youtube = banner.getYoutube()
                            // A recycled holder drops the listener its last bind added.
                            (playerView.tag as? PlayerActionListener)?.let { playerView.removeYouTubePlayerListener(it) }
                            playerView.tag = null
                            // When the value is null, the player stays visible with no listener
                            // attached.
                            if (youtube != null) {
                                val listener = PlayerActionListener(youtube, 2)
                                // The listener is kept in the tag so the next bind of this holder
                                // can find it and remove it.
                                playerView.tag = listener
                                playerView.addYouTubePlayerListener(listener)
                                itemView.setOnClickListener(DialogButtonListener(22, this, youtube))
                            }
                        }
                    }
                }
            }
        }
    }
}
