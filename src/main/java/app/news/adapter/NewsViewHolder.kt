package app.news.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsItemBinding2

/** One row of the news list. */
class NewsViewHolder(val adapter: NewsListAdapter, val binding: NewsItemBinding2) : RecyclerView.ViewHolder(binding.root)
