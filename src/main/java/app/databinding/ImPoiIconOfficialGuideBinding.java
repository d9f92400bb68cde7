/*
 * Abstract data-binding base that holds a title text view and an icon, with setText left to
 * implementations. The constructor takes the binding component last, and passing 0 upward means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImPoiIconOfficialGuideBinding extends ViewDataBinding {

    public String mText;

    public final TextView titleText;

    public final ImageView icon;

    public ImPoiIconOfficialGuideBinding(View root, ImageView icon, TextView titleText, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.icon = icon;
    }

    public abstract void setText(String text);
}
