/*
 * Abstract base binding for a card item layout: it holds the CardView, the title TextView and the
 * icon ImageView, and declares setters that subclasses implement for title, checked, subtitle,
 * opened and click-listener variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView titleView;
    public final ImageView iconView;

    /**
     * Variable fields for subclass setters to assign; nothing in this class reads them.
     */
    public String title;
    public Boolean checked;
    public String subtitle;
    public Boolean opened;
    public View.OnClickListener clickListener;


    public CardItemBinding(DataBindingComponent bindingComponent, View root, CardView cardView, TextView titleView, ImageView iconView) {
        // The 0 passed to the superclass is the number of observable local fields, so none are
        // tracked.
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;

    }

    public abstract void setTitle(String title);
    public abstract void setChecked(Boolean checked);
    public abstract void setSubtitle(String subtitle);
    public abstract void setOpened(Boolean opened);
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
