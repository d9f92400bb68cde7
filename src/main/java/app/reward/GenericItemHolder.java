/*
 * A RecyclerView view holder for NineGridAdapter that keeps the adapter and a ViewDataBinding; the
 * binding's root view becomes the holder's item view.
 */
package app.reward;

public final class GenericItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final NineGridAdapter owner;
    public final androidx.databinding.ViewDataBinding binding;
    
    public GenericItemHolder(@org.jetbrains.annotations.NotNull()
    NineGridAdapter owner, @org.jetbrains.annotations.NotNull()
    androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
