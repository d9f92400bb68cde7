/*
 * Abstract binding for a card with a title text and an icon. It declares setters for selection,
 * highlight, subtitle, house type and click listener, with public fields of matching types beside
 * them. Passing 0 to the ViewDataBinding constructor means the layout has no observable local
 * fields to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleView;
    public final ImageView iconView;


    public HouseCardBinding(DataBindingComponent _bindingComponent, View _root
            , CardView cardView, TextView titleView, ImageView iconView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;

    }

    public abstract void setSelected(Boolean selected);

    public abstract void setHouseType(HouseType houseType);

    public abstract void setSubtitle(String subtitle);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

    public HouseType mHouseType;
    public String mSubtitle;
    public View.OnClickListener mClickListener;
    public Boolean mSelected;
    public Boolean mHighlighted;


}
