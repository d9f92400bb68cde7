package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PicItem1Binding as ItemBannerBinding

/** One banner page of a BannerAdapter. */
class BannerViewHolder(val adapter: BannerAdapter, val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
