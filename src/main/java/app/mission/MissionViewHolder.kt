package app.mission

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MissionBinding

/** One mission row of a MissionAdapter. */
class MissionViewHolder(val missionAdapter: MissionAdapter, val binding: MissionBinding) : RecyclerView.ViewHolder(binding.root)
