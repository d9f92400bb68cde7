/*
 * Abstract binding for a list screen with a recycler view, a wave loading indicator and an empty
 * label. The loading and empty flags go through abstract setters, while the item list is read and
 * written directly through mItems.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final WaveLoading waveLoading;
    public final TextView emptyView;
    public ArrayList mItems;
    public Boolean mLoading;
    public Boolean mEmpty;

    /**
     * Unlike the sibling bindings, root and emptyView come before the binding component in the
     * parameter list.
     */
    public LoadingListBinding(View root, TextView emptyView, DataBindingComponent bindingComponent,
        RecyclerView recyclerView, WaveLoading waveLoading) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.waveLoading = waveLoading;
        this.emptyView = emptyView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setEmpty(Boolean empty);

   protected ArrayList items;
    public Boolean getLoading() { return mLoading; }

    public Boolean getEmpty() { return mEmpty; }

    public ArrayList getItems() { return mItems; }

    /**
     * Only stores the list; no dirty bit is set and no rebind is requested here.
     */
    public void setItems(ArrayList items) { mItems = items; }
}
