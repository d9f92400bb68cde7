package adapters

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DualImageBinding
import com.fenveria.tsf.R

class ImageListAdapter(val images: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ImagePagerListener? = null
    var clickListener: IntCallback? = null

    override fun getItemCount(): Int {
        // An empty list still gives one row, which loads no image.
        return if (images.isEmpty()) 1 else images.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.dual_image
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ImageHolder
        // Clears any listener left from the row's previous use.
        h.binding.root.setOnClickListener(null)
        val adapter = h.host
        // The placeholder row beyond the list, or an empty url, starts no request.
        if (position < adapter.images.size) {
            val url = adapter.images[position] as String
            if (url.isNotEmpty()) {
                val requestManager = com.bumptech.glide.b.f(h.itemView.context)
                val context = requestManager.b_3
                val glide = requestManager.a
                // Loads the url as a Bitmap and hands the result to ImageTarget with this holder,
                // position and adapter.
                with(com.bumptech.glide.j_2(glide, requestManager, Bitmap::class.java, context)
                    .a(com.bumptech.glide.l_2.k)
                    .x(url)
                    .h(276, 133) as com.bumptech.glide.j_2<Bitmap>) {
                    w(ImageTarget(h, position, adapter), this)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageHolder(this,
            com.google.protobuf.i0_2.c(parent, viewType, parent, false, "inflate(...)") as DualImageBinding)
    }

}
