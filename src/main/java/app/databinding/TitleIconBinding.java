/*
 * Abstract binding that exposes a title TextView and an icon ImageView, with no variables and no
 * observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;


    /**
     * Unlike the other bindings here, the root comes first and the component last, with the icon
     * before the title, so callers must pass arguments in this order.
     */
    public TitleIconBinding(View _root, ImageView iconView, TextView titleView
            , DataBindingComponent _bindingComponent
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;

    }


}
