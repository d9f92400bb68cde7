/*
 * Binds a list of GallaTroInfo records to cards in a RecyclerView owned by an ImGallaTroActivity.
 * Every item reports the same layout resource as its view type, and onCreateViewHolder inflates
 * that layout id through data binding into a GallaTroViewHolder. On bind, each card gets its info,
 * a visibility flag that is true only at position 0, and a click listener only when ag_id is
 * present. All four bitmaps are then reset to null before images for each AR pattern with a path
 * are requested asynchronously.
 */
package gallatro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.GallaTroCardBinding
import app.image.BitmapTarget

class GallaTroAdapter(val activity: ImGallaTroActivity, val data: ArrayList<GallaTroInfo>) : RecyclerView.Adapter<GallaTroViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_im_ar_guide
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GallaTroViewHolder {
        val binding = DataBindingUtil.inflate<GallaTroCardBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return GallaTroViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: GallaTroViewHolder, position: Int) {
        val adapter = holder.adapter
        val info = adapter.data[position]
        val binding = holder.binding
        binding.guideInfo = info
        binding.visible = position == 0
        // Items whose ag_id is null have their click listener cleared.
        info.ag_id?.let {
            binding.cardView.setOnClickListener(ClickActionListener(holder, 13, info, adapter.activity))
        } ?: binding.cardView.setOnClickListener(null)
        // Resetting all four bitmaps before the loads start means a reused holder shows none of
        // its previous item's images while the new ones load.
        val bitmap1 = null
        binding.coverBitmap = bitmap1
        binding.iconBitmap = bitmap1
        binding.thumbBitmap = bitmap1
        binding.overlayBitmap = bitmap1
        info.ar_patterns.forEachIndexed { index, pattern ->
            val address: String?  = pattern.ar_image_path
            if (address != null) {
                MuseumUiUtil.loadUrlAsync(address, cacheFileName = null, imageView = null, callback = BitmapTarget(index, 10, holder), kind = 14)
            }
        }
    }
}
