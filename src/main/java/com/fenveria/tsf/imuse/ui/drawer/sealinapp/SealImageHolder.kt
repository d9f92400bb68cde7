package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BitmapImageBinding3

/** A row that shows one seal image; DispatchHolder kind 13 sets the loaded bitmap on its binding. */
class SealImageHolder(val binding: BitmapImageBinding3) : RecyclerView.ViewHolder(binding.root)
