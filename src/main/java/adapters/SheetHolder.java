/*
 * Holds one OfficialEventItemBinding row for TortaNorAdapter, passing the binding root to
 * RecyclerView as the item view and keeping both references final.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OfficialEventItemBinding;

public final class SheetHolder extends RecyclerView.ViewHolder {
    public final TortaNorAdapter sheetListener;
    public final OfficialEventItemBinding binding;

    public SheetHolder(TortaNorAdapter sheetListener, OfficialEventItemBinding binding) {
        super(binding.getRoot());
        this.sheetListener = sheetListener;
        this.binding = binding;
    }
}
