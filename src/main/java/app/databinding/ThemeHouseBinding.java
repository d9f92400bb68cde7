/*
 * Abstract binding for a theme tile that shows a title, icon, badge, price and footer inside
 * container. It is driven by a HouseType and a ThemeRecord, which a subclass's setters bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.ThemeRecord;

public abstract class ThemeHouseBinding extends ViewDataBinding {
    public final View container;

    public final View footerView;

    public final ImageView badgeView;

    public final ImageView iconView;

    public final TextView priceText;

    public final TextView titleText;

    /**
     * Both bound values are public fields and no getters exist here, so callers read them
     * directly.
     */
    public HouseType mHouseType;

    public ThemeRecord mTheme;

    public ThemeHouseBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            View container,
            TextView titleText,
            ImageView iconView,
            ImageView badgeView,
            TextView priceText,
            View footerView
    ) {
        // The local field count of 0 means no observable fields are watched; the views are only
        // assigned, with no tag handling here.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.priceText = priceText;
        this.footerView = footerView;
    }

    public abstract void setHouseType(HouseType houseType
    );

    public abstract void setTheme(ThemeRecord theme
    );
}
