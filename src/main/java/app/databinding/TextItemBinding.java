/*
 * Declares an abstract binding for a single text label, with backing fields for a title, expanded
 * and favorite flags and a HouseType. A subclass implements the four setters that fill them and
 * bind the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    public String mTitle;
    public Boolean mExpanded;
    public Boolean mFavorite;
    public HouseType mHouseType;

    /**
     * Passes zero observable fields to the superclass and stores the label as given.
     */
    public TextItemBinding(DataBindingComponent bindingComponent, View root, TextView label) {
        super((Object) bindingComponent, root, 0);
        this.label = label;
    }

    public abstract void setExpanded(Boolean Expanded);

    public abstract void setHouseType(HouseType HouseType);

    public abstract void setFavorite(Boolean Favorite);

    public abstract void setTitle(String Title);
}
