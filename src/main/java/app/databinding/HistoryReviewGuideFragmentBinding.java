/*
 * Declares the abstract binding for a history-review guide fragment, with a WaveLoading view, a
 * RecyclerView and a title. It keeps empty, loading and item-list variables for a subclass to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class HistoryReviewGuideFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WaveLoading waveLoading;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    public Boolean mEmpty;
    /**
     * A raw ArrayList, so element types are not checked at compile time.
     */
    public ArrayList mItems;
    public Boolean mLoading;

    /**
     * The parameter order (root, title, component, list, loader) differs from the field order, so
     * callers must follow this signature exactly.
     */
    public HistoryReviewGuideFragmentBinding(View root, TextView titleView, DataBindingComponent bindingComponent
        , RecyclerView recyclerView, WaveLoading waveLoading) {
        super((Object) bindingComponent, root, 0);
        this.waveLoading = waveLoading;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setEmpty(Boolean Empty);

    public abstract void setLoading(Boolean Loading);

    public abstract void setItems(ArrayList Items);

    public ArrayList getItems() {
        return mItems;
    }

    public Boolean getLoading() { return mLoading; }
}
