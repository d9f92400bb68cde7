/*
 * Base binding for a toolbar-and-list layout. It keeps the frame, button, container, divider,
 * root, RecyclerView, toolbar and title as final fields, and exposes the items, favorites and
 * expanded flag as public fields. Subclasses implement setItems and setFavorites.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public ArrayList items;
    public ArrayList favorites;
    public Boolean expanded;
    public final FrameLayout frame;
    public final MaterialButton button;
    public final RelativeLayout container;
    public final View divider;
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final Toolbar toolbar;
    public final TextView title;

    public ToolbarListBinding(DataBindingComponent component, View rootView, FrameLayout frame, MaterialButton button, RelativeLayout container, View divider, ConstraintLayout root, RecyclerView list, Toolbar toolbar, TextView title) {
        // Registers no observed fields; the view named root is a separate object from the rootView
        // handed to the base class.
        super((Object) component, rootView, 0);
        this.frame = frame;
        this.button = button;
        this.container = container;
        this.divider = divider;
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * Both setters take raw ArrayLists, so element types are not checked at compile time.
     */
    public abstract void setItems(ArrayList items);

    public abstract void setFavorites(ArrayList favorites);

   protected Boolean mExpanded;
}
