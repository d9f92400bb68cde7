/*
 * Abstract binding for a list screen with a toolbar, title, RecyclerView, empty-state text and a
 * WaveLoading view inside a frame. The loading and empty flags are handed to subclass setters,
 * while the item list is held and exposed directly by this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView emptyText;

    public final FrameLayout contentFrame;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    public final WaveLoading text;

    /**
     * These Booleans are boxed and stay null until their setters run.
     */
    public Boolean mLoading;

    public Boolean mEmpty;

    /**
     * A raw ArrayList. Only loading and empty have abstract setters.
     */
    public ArrayList mItems;

    public ListScreenBinding(
            View _root,
            FrameLayout contentFrame,
            TextView emptyText,
            TextView titleText,
            Toolbar toolbar,
            DataBindingComponent _bindingComponent,
            RecyclerView recyclerView,
            WaveLoading text
    ) {
        // The local field count of 0 means no observable fields are registered.
        super((Object) _bindingComponent, _root, 0);
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.text = text;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setLoading(Boolean loading
    );

    public abstract void setEmpty(Boolean empty
    );

    public Boolean getLoading() {
        return mLoading;
    }

    public Boolean getEmpty() {
        return mEmpty;
    }

    public ArrayList getItems() {
        return mItems;
    }

    /**
     * This only assigns the field. It sets no dirty flag and requests no rebind, so bound views
     * see the new list only when something else triggers binding.
     */
    public void setItems(ArrayList items) {
        mItems = items;
    }

}
