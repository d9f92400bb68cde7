/*
 * Declares the abstract binding for a list screen: a wave loading view, a recycler list and a
 * message text, plus items, loading and empty variables that subclasses set through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class HistoryReviewPoiFragmentBinding extends ViewDataBinding {

    // views
    public final WaveLoading waveLoading;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    // variables
    public ArrayList items;
    public Boolean loading;
    public Boolean empty;

    /**
     * Parameter order differs from field order: view, message text, binding component, list, then
     * the loading view.
     */
    public HistoryReviewPoiFragmentBinding(View view, TextView messageText, DataBindingComponent bindingComponent, RecyclerView recyclerView, WaveLoading waveLoading) {
        super((Object) bindingComponent, view, 0);
        this.waveLoading = waveLoading;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
    public abstract void setItems(ArrayList items);
    public abstract void setLoading(Boolean loading);
    public abstract void setEmpty(Boolean empty);
}
