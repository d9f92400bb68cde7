/*
 * Row holder for PoiAdapter that keeps the adapter and a title and subtitle binding, whose root
 * view becomes the row's item view.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleSubtitleBinding;

public final class TertiaryViewHolder extends RecyclerView.ViewHolder {
        public final PoiAdapter adapter;
        public final TitleSubtitleBinding binding;

        public TertiaryViewHolder(PoiAdapter _adapter, TitleSubtitleBinding _binding) {
            super(_binding.getRoot());
            this.adapter = _adapter;
            this.binding = _binding;
        }
    }
