/*
 * Shows GallaTroInfo items as cards that share one layout. Each bind sets the item, a house type
 * from a GlobalDataUtil instance that is created on first use, and a flag on the first card. It
 * adds a click handler only when ag_id is non-null and clears four image slots. It then starts an
 * async load for each pattern that has an image path, and each BitmapTarget holds the pattern
 * index and the holder.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GallaTroCardBindingBase
import app.image.BitmapTarget
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.model.GallaTroInfo
import com.fenveria.tsf.ui.gallatro.GallaTroFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class GallaTroAdapter(val fragment:GallaTroFragment?, val items:ArrayList<GallaTroInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return R.layout.ar_guide_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as GallaTroCardBindingBase
        val holder = ItemViewHolder(this,binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val ii = holder as ItemViewHolder
        // The list is read through the holder's item rather than this adapter's field.
        val guideInfo = ii.item.items[position]
        ii.binding.setGuideInfo(guideInfo)

        // Creates the instance when it is missing, so the !! on the next line does not throw.
        if (GlobalDataUtil.instance == null)
        {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        ii.binding.setHouseType(GlobalDataUtil.instance!!.houseType)

        ii.binding.setFlagged((position == 0))
        ii.item.items.size

        if (guideInfo.ag_id != null)
        {
            val listener = ClickActionListener(guideInfo, 15, ii, ii.item.fragment)
            ii.binding.divider.setOnClickListener(listener)
        }
        else
        {
            // Holders are recycled, so without this a reused card would keep the previous item's
            // click listener.
            ii.binding.divider.setOnClickListener(null)
        }

        // Clears the images that a recycled card still shows before the new loads finish.
        ii.binding.setImage(null)
        ii.binding.setThumbnail(null)
        ii.binding.setLogo(null)
        ii.binding.setIcon(null)

        for ((pi, p) in guideInfo.ar_patterns.withIndex())
        {
            if (p.ar_image_path != null)
            {
                // Each pattern with a path starts its own load, and its index pi is passed to the
                // target with the constant 13.
                MuseumUiUtil.loadUrlAsync(p.ar_image_path!!, null, null, BitmapTarget(pi, 13, ii))
            }

        }
    }

}
