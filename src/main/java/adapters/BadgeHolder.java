/*
 * Ties one RecyclerView row to its SimpleLabelBinding, whose root becomes the item view, and keeps
 * a RecentRecordAdapter reference for bind and click code.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleLabelBinding;

public final class BadgeHolder extends RecyclerView.ViewHolder {
    public final RecentRecordAdapter badgeListener;
    public final SimpleLabelBinding binding;

    public BadgeHolder(RecentRecordAdapter badgeListener, SimpleLabelBinding binding) {
        super(binding.getRoot());
        this.badgeListener = badgeListener;
        this.binding = binding;
    }
}
