/*
 * Lists at most five news items on the home screen. Each row is bound with the current house type,
 * the news item, its first image loaded asynchronously into the cover, and a click listener that
 * carries the news.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsItemBinding
import app.image.BitmapTarget
import com.fenveria.tsf.R
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.model.News
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil

class NewsAdapter(val fragment: HomeFragment, val items: ArrayList<News?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(i: Int): Int {
        return R.layout.news_item
    }


    override fun getItemCount(): Int {
        // Caps the list at five rows and treats a null list as empty, so eight news items give
        // five rows.
        return Math.min(items?.size ?: 0, 5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return NewsItemHolder(this, SharedHelpers.inflate(parent, i, parent, false, "inflate(...)") as NewsItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val baseBinding = holder as NewsItemHolder
            with(baseBinding) {
                // The tag records the bound position on the row's view.
                itemView.tag = i
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val houseType = GlobalDataUtil.instance!!.houseType
                binding.setHouseType(houseType)
                // The first row is marked bookmarked and the last shown row shared, counted
                // against the capped total, so with eight items row 4 is the shared one.
                binding.setBookmarked(i == 0)
                binding.setShared(i == adapter.itemCount - 1)
                adapter.items?.get(i)?.let { news ->
                    binding.setNews(news)
                    // The photo is cleared before any new image loads, so a recycled row does not
                    // keep the previous item's picture, and news without images shows none.
                    binding.setPhoto(null)
                    if (news.image.isNotEmpty()) {
                        val url: String = news.image[0]
                        MuseumUiUtil.loadUrlAsync(url,
                            null,
                            binding.coverImage,
                            BitmapTarget(baseBinding, i, 4))
                    }
                    binding.setOnClickListener(ClickActionListener(baseBinding, 8, news, adapter.fragment))
                }
            }
    }

}
