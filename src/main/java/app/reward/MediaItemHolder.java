/*
 * A RecyclerView view holder for RewardAdapter that keeps the adapter and a RewardItemBinding; the
 * binding's root view becomes the holder's item view.
 */
package app.reward;

import app.databinding.RewardItemBinding;

public final class MediaItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RewardAdapter owner;
    public final RewardItemBinding binding;
    
    public MediaItemHolder(@org.jetbrains.annotations.NotNull()
    RewardAdapter owner, @org.jetbrains.annotations.NotNull()
    app.databinding.RewardItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
