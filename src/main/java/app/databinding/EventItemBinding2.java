/*
 * Abstract binding base for an event list row. Seven views are fixed at construction, and four
 * abstract setters cover the image, event, expired and selected values, which a concrete subclass
 * implements to record them and rebind.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.model.EventInfo;

public abstract class EventItemBinding2 extends ViewDataBinding {


    public final TextView dateText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView countText;
    public Bitmap image;
    public EventInfo event;
    /**
     * The Boolean fields are boxed and can hold null, so any code that unboxes them has to decide
     * what null means.
     */
    public Boolean expired;
    public Boolean selected;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView tagList;

    /**
     * The parameter order differs from the field declaration order, so callers pass views by
     * position as listed here: title, content layout, tag list, date, icon, subtitle, count.
     */
    public EventItemBinding2(DataBindingComponent _bindingComponent, View _root
        , TextView titleText
        , ConstraintLayout contentLayout
        , RecyclerView tagList
        , TextView dateText
        , ImageView iconView
        , TextView subtitleText
        , TextView countText
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.tagList = tagList;
        this.dateText = dateText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    public abstract void setEvent(EventInfo Event);

    public abstract void setExpired(Boolean Expired);

    public abstract void setImage(Bitmap Image);

    public abstract void setSelected(Boolean Selected);
}
