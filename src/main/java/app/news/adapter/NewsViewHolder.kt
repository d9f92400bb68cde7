package app.news.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsListItemBinding

/** One row of the news list. */
class NewsViewHolder(val adapter: NewsListAdapter, val binding: NewsListItemBinding) : RecyclerView.ViewHolder(binding.root)
