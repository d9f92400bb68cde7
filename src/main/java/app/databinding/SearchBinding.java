/*
 * Declares the search layout binding. The constructor stores a clear button, an icon, a text
 * input, a result list and a container view. Items, house type, text, enabled flag and click
 * listener are bound variables, set through abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenveria.tsf.emnu.HouseType;

import java.util.ArrayList;

public abstract class SearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton clear;
    @NonNull
    public final ImageView icon0;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viewGroup7;
    // variables
    public ArrayList mItems;
    public HouseType mHouseType;
    /**
     * The text variable is an ObservableField, the one observable type among these variables.
     */
    public ObservableField mText;
    public Boolean mEnabled;
    public View.OnClickListener mOnClickListener;

    public SearchBinding(DataBindingComponent bindingComponent, View root
        , MaterialButton clear
        , ImageView icon0
        , TextInputEditText input
        , RecyclerView recyclerView
        , View viewGroup7
    ) {
        // One local field slot lets the base class track one observable object for field-change
        // callbacks.
        super((Object) bindingComponent, root, 1);
        this.clear = clear;
        this.icon0 = icon0;
        this.input = input;
        this.recyclerView = recyclerView;
        this.viewGroup7 = viewGroup7;
    }
    public abstract void setItems(@Nullable ArrayList Items);
    public abstract void setHouseType(@Nullable HouseType HouseType);
    /**
     * Takes the field holder itself, so later value changes happen inside the ObservableField
     * rather than through another setText call.
     */
    public abstract void setText(@Nullable ObservableField Text);
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
