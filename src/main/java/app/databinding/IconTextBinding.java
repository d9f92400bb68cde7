/*
 * Abstract base binding for an icon-plus-title layout: it keeps the title TextView and icon
 * ImageView and leaves storing the click listener to a subclass setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;

    public View.OnClickListener clickListener;


    /**
     * The views come before the binding component, unlike the superclass order; the 0 means no
     * observable fields are tracked.
     */
    public IconTextBinding(View root, ImageView iconView, TextView titleView, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;

    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
