/*
 * Wraps a card binding and, at creation, paints its frame with colour_2 of the view model's house,
 * keeping the default background when house is null.
 */
package gallatro

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GallaTroCardBinding

class GallaTroViewHolder (val adapter: GallaTroAdapter, val binding: GallaTroCardBinding) : RecyclerView.ViewHolder(binding.getRoot()){
    init {
        val frCategory = adapter.activity.viewModel.house
        if (frCategory != null) {
            binding.frameLayout.setBackgroundColor(frCategory.colour_2)
        }
    }
}
