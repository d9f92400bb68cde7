/*
 * Row holder for SearchParamAdapter: the EventSearchTagItemHomeBinding root becomes the item view,
 * the binding stays reachable for filling in data, and VIEW_TYPE is the constant 0.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventSearchTagItemHomeBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final SearchParamAdapter adapter;
    public static final int VIEW_TYPE = 0;
    public final EventSearchTagItemHomeBinding binding;

    public BindingHolder(SearchParamAdapter adapter, EventSearchTagItemHomeBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
