/*
 * Abstract binding for a list item with a RecyclerView, a RelativeLayout container, an action
 * button and a divider, plus fields for an expanded flag, a HouseInfo and an item list. The
 * constructor passes 0 observable local fields, and the accessors read and write those fields
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.HouseInfo;

import java.util.List;

import quickguide.QuickNavParam;

public abstract class HouseListItemBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final RelativeLayout container;
    public final MaterialButton actionButton;
    public final View divider;


    public HouseListItemBinding(DataBindingComponent _bindingComponent, View _root
            , RecyclerView listView, RelativeLayout container, MaterialButton actionButton
            , View divider
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.listView = listView;
        this.container = container;
        this.actionButton = actionButton;
        this.divider = divider;

    }

    public abstract void setExpanded(Boolean expanded);

    public Boolean mExpanded;
    public HouseInfo mHouseInfo;
    public List mItems;

    public HouseInfo getHouseInfo() { return mHouseInfo; }


    // The names the quick guide screen uses.
    public Boolean getExpanded() { return mExpanded; }

    /**
     * mItems is a raw List, and this returns it as List<QuickNavParam> without checking element
     * types. A list of another type therefore fails only when one of its elements is read as
     * QuickNavParam.
     */
    public List<QuickNavParam> getItems() { return mItems; }

    /**
     * Stores the caller's list reference as given and sets no dirty bit, so no rebind follows.
     */
    public void setItems(List<QuickNavParam> items) { mItems = items; }
}
