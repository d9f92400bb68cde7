package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsItemBinding

/** One news row of the home page's NewsAdapter. */
class NewsItemHolder(val adapter: NewsAdapter, val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)
