/*
 * Holds the views of a reward list screen (a wave loading view, a list and a title) together with
 * three variables: an item list, a selected flag and an expanded flag. The constructor only stores
 * the views, and the two flags are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class RewardListFragmentBinding extends ViewDataBinding {
    public final WaveLoading loadingView;

    public final RecyclerView listView;

    public final TextView titleView;

    /**
     * Raw, untyped list; its element type is not enforced here.
     */
    public ArrayList mItems;

    public Boolean mSelected;

    public Boolean mExpanded;

    public RewardListFragmentBinding(View root, TextView titleView, DataBindingComponent bindingComponent,
        RecyclerView listView, WaveLoading loadingView) {
        super((Object) bindingComponent, root, 0);
        this.loadingView = loadingView;
        this.listView = listView;
        this.titleView = titleView;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setSelected(Boolean selected);

    public ArrayList getItems() {
        return mItems;
    }

    /**
     * Unlike the abstract flag setters, this only stores the list: it marks nothing dirty and
     * requests no rebind, so bound views see the new list only after some other binding pass.
     */
    public void setItems(ArrayList items) {
        mItems = items;
    }

    public Boolean getExpanded() { return mExpanded; }

    public Boolean getSelected() { return mSelected; }
}
