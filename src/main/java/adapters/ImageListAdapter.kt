/*
 * Shows image URLs as pic_item rows loaded through Glide. It keeps one pending Glide target per
 * holder, so a recycled row cancels its old load before starting a new one.
 */
package adapters

import app.image.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DualImageBinding
import com.fenveria.tsf.R

class ImageListAdapter(val images: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ImageLoadListener? = null
    var clickListener: IntCallback? = null
    /**
     * Holds the last target started for each holder; that target is taken out and cleared on the
     * holder's next bind.
     */
    private val pendingTargets = HashMap<RecyclerView.ViewHolder, Target<Bitmap>>()

    override fun getItemCount(): Int {
        // An empty list still yields one row, which binds with no image because its position is
        // not below the list size.
        return if (images.isEmpty()) 1 else images.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.pic_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ImageHolder
        h.binding.root.setOnClickListener(null)
        // Cancels any load still pending from the row's previous position.
        pendingTargets.remove(h)?.let { Glide.with(h.itemView.context).clear(it) }
        val adapter = h.host
        if (position < adapter.images.size) {
            val url = adapter.images[position] as String
            if (url.isNotEmpty()) {
                // An empty URL starts no load, so the row stays blank.
                pendingTargets[h] = Glide.with(h.itemView.context).asBitmap().load(url).override(276, 133).into(ImageTarget(h, position, adapter))

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as DualImageBinding)
    }

}
