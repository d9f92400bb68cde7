/*
 * Shows up to five News items in a RecyclerView. Each row is inflated from news_list, and its four
 * text views are looked up once in onCreateViewHolder and cached on a NewsDetailHolder.
 * onBindViewHolder reformats the post time, puts the title in summaryText and the HTML content in
 * titleText, and shows the first zone tag. It colours that tag with colour_2 from the fragment's
 * house when one is set, and sends item clicks to a DialogButtonListener with code 11 and the news
 * item.
 */
package com.fenveria.tsf.imuse.ui.view

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.News
import app.event.DialogButtonListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NewsAdapter(private val fragment: InfoPagerFragment,
                  private val newsList:List<News>) :RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        // Caps the row count at five: eight items give 5 rows and three items give 3.
        return if(newsList.size> 5) 5 else newsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_list, parent, false)
        val viewHolder = NewsDetailHolder(view)
        viewHolder.titleText = viewHolder.itemView.findViewById(R.id.title_text)
        viewHolder.dateText = viewHolder.itemView.findViewById(R.id.date_text)
        viewHolder.summaryText = viewHolder.itemView.findViewById(R.id.summary_text)
        viewHolder.countText = viewHolder.itemView.findViewById(R.id.count_text)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val _holder = holder as NewsDetailHolder
        val aNews = newsList[position]

        var aDate = aNews!!.post_time
        // Converts a "yyyy-MM-dd HH:mm:ss" stamp to "yyyy/MM/dd"; a value that fails to parse
        // stays unchanged because the catch keeps aDate as it was.
        if(aDate != null && !TextUtils.isEmpty(aDate)) {
            try {
                val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val output = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val oneWayTripDate = input.parse(aDate) // parse input
                aDate = output.format(oneWayTripDate)
            } catch (e: ParseException) {
            }
        }
        _holder.dateText!!.text = aDate
        _holder.summaryText!!.text = aNews!!.title

        // Html.fromHtml turns the content markup into styled text.
        val aTitle = Html.fromHtml(aNews!!.content)
        _holder.titleText!!.text = aTitle

        val theTag = aNews!!.zone
        // Only the first zone entry is shown; when the list is null or empty, countText is not
        // written.
        if(theTag!=null && theTag!!.size >0 ) {
            _holder.countText!!.text = theTag[0]
        }

        if(fragment!!.viewModel!!.house!=null) {
            val aHouse = fragment!!.viewModel!!.house!!
            var buttonBackColor = aHouse.colour_2
            _holder.countText!!.setTextColor(buttonBackColor)
        }

        _holder!!.itemView.setOnClickListener(DialogButtonListener(11,
            fragment, aNews))
    }
}
