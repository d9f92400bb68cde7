/*
 * Adapter that shows News items in item_news_line rows. onCreateViewHolder wires the four text
 * views into a NewsInfoHolder once, and onBindViewHolder fills them from the item at that
 * position. During binding it reformats the post time and colours the zone label with the list
 * fragment's house colour.
 */
package com.fenveria.tsf.imuse.ui.view

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.News
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NewsListHolder(val fragment: ImNewsListFragment, private val newsList: List<*>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = newsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val infoHolder = holder as NewsInfoHolder
        val news = newsList[position] as News

        var postTime = news.post_time
        // A post_time in yyyy-MM-dd HH:mm:ss form is shown as yyyy/MM/dd; null, empty or
        // unparsable text is shown unchanged. parse reads from the start of the string, so any
        // trailing text after the time is ignored.
        postTime?.apply {
            if (!TextUtils.isEmpty(postTime)){
                val format = "yyyy/MM/dd"
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
                try {
                    val inputDate = inputFormat.parse(postTime)
                    postTime = simpleDateFormat.format(inputDate!!)

                }catch (ex: ParseException){
                    // keep the original text when it can't be parsed
                }
            }
        }

        infoHolder.dateText.text = postTime
        infoHolder.summaryText.text = news.title
        infoHolder.titleText.text = Html.fromHtml(news.content)

        news.zone?.apply {
            if(this.isNotEmpty()){
                // Only the first zone entry is shown. The house's colour_2 is then applied when
                // the fragment's view model has a house.
                infoHolder.countText.text = this[0]
            }
        }

        val house = (fragment as ImNewsListFragment).viewModel.house
        house?.let { infoHolder.countText.setTextColor(it.colour_2) }

        // A new listener is set on each bind, which keeps the click tied to the news item
        // currently in this row.
        holder.itemView.setOnClickListener(ClickActionListener(this, 6, fragment, news))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_line, parent, false)
        val infoHolder = NewsInfoHolder(view)
        infoHolder.titleText = view.findViewById(R.id.news_title)
        infoHolder.dateText = view.findViewById(R.id.news_date)
        infoHolder.summaryText = view.findViewById(R.id.news_summary)
        infoHolder.countText = view.findViewById(R.id.news_count)

        return infoHolder
    }
}
