/*
 * Abstract binding base for a mission list screen that holds a RecyclerView, a label and a
 * WaveLoading view. It has plain getters for its fields, a concrete setter for the item list and
 * abstract setters for the loading and visible flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract  class MissionListFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvLabel;
    public final WaveLoading waveView;
    public ArrayList mItems;
    public Boolean mLoading;
    public Boolean mVisible;

    /**
     * The binding component arrives third, after the root and the label, and is still passed first
     * to the super constructor, which is told there are 0 observable local fields.
     */
    public MissionListFragmentBinding(View view, TextView tvLabel, DataBindingComponent component,
                               RecyclerView recyclerView, WaveLoading waveView) {
        super((Object) component, view, 0);
        this.recyclerView = recyclerView;
        this.tvLabel = tvLabel;
        this.waveView = waveView;
    }

    public abstract void setLoading(Boolean Loading);
    public abstract void setVisible(Boolean Visible);

    public ArrayList getItems() {
        return mItems;
    }

    /**
     * Only assigns mItems: it sets no dirty flag and requests no rebind.
     */
    public void setItems(ArrayList items) {
        mItems = items;
    }

    public Boolean getLoading() { return mLoading; }

    public Boolean getVisible() { return mVisible; }

    /** The mission list. */
    public RecyclerView getList() { return recyclerView; }

}
