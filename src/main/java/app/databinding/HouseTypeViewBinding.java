/*
 * Abstract binding for a house-type view with an icon, a web view, a title and a divider.
 * setHouseType is left to a concrete subclass. getHouseType returns mHouseType as it stands, which
 * is null while nothing has been stored.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTypeViewBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;
    public final WebView webView;
    public final android.widget.TextView titleView;
    public final android.view.View divider;
    public com.fenveria.tsf.emnu.HouseType mHouseType;

    public HouseTypeViewBinding(DataBindingComponent bindingComponent, android.view.View root,
        android.widget.ImageView iconView, WebView webView, android.widget.TextView titleView, android.view.View divider) {
        // No local observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.iconView = iconView;
        this.webView = webView;
        this.titleView = titleView;
        this.divider = divider;
    }
    public abstract void setHouseType(com.fenveria.tsf.emnu.HouseType HouseType);

    public com.fenveria.tsf.emnu.HouseType getHouseType() {
        return mHouseType;
    }

}
