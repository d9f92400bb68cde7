/*
 * A RecyclerView view holder for MissionAdapter that keeps the adapter and a MissionBinding; the
 * binding's root view becomes the holder's item view.
 */
package app.reward;

import app.databinding.MissionBinding;

public final class ListItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MissionAdapter owner;
    public final MissionBinding binding;
    
    public ListItemHolder(@org.jetbrains.annotations.NotNull()
    MissionAdapter owner, @org.jetbrains.annotations.NotNull()
    app.databinding.MissionBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
