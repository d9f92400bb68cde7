/*
 * Abstract binding for a selectable tag item: it keeps the card, label and icon views from the
 * inflated root and declares setters for the selected, checked and title variables, whose values
 * sit in public m-fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EventSearchTagItemHomeBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView labelView;
    public final ImageView iconView;
    /**
     * Both flags start null, so any unboxing in a subclass needs a null check.
     */
    public Boolean mSelected;
    public Boolean mChecked;
    public String mTitle;

    public EventSearchTagItemHomeBinding(DataBindingComponent bindingComponent, View root,
        CardView cardView, TextView labelView, ImageView iconView) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setChecked(Boolean checked);

    public abstract void setTitle(String title);

}
