/*
 * RecyclerView adapter that shows news items in a single layout, or six empty rows while the list
 * is empty. Each bind sets row flags from the position, fills in the news item and loads its first
 * image asynchronously. The view's tag is used to drop images that arrive after the holder has
 * been reused.
 */
package app.news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.News
import com.fenveria.tsf.ui.news.NewsListFragment
import com.fenveria.tsf.util.ImageLoader
import app.databinding.NewsListItemBinding
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener

class NewsListAdapter(
    val fragment: NewsListFragment,
    val news: ArrayList<News>
) : RecyclerView.Adapter<NewsViewHolder>() {

    override fun getItemCount(): Int {
        // Placeholder rows are shown while there is no data yet
        return if (news.isEmpty()) 6 else news.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder inflates it directly.
        return R.layout.news_list_item
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // The tag records the bound position, and the image callback compares against it to
        // discard a bitmap for a holder that has since been rebound elsewhere.
        holder.itemView.tag = position
        with(holder.binding) {
            setHouseType(null)
            setFavorite(position % 2 == 0)
            // True for the last row and, when the count is even, the row before it: with 6 items,
            // positions 4 and 5; with 5 items, only position 4.
            setVisible(((position == itemCount - 1) || (position == itemCount - 2 && itemCount % 2 == 0)))
            executePendingBindings()
        }
        with(holder) {
            if (news.isEmpty()) {
                binding.setNews(null)
                binding.setImage(null)
            } else {
                val data = news[position]
                binding.setNews(data)
                // Clears any bitmap left from this holder's previous row before the new image
                // loads.
                binding.setImage(null)
                if (!data.image.isEmpty()) {
                    val url = data.image[0]
                    ImageLoader.loadImage(url, null, null) { bitmap ->
                        if (holder.itemView.tag == position) binding.setImage(bitmap)
                    }
                }
                binding.setOnClickListener(ClickActionListener(holder, 11, data, fragment))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(this, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as NewsListItemBinding)
    }

}
