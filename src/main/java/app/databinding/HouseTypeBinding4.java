/*
 * Declares the abstract binding for a layout holding a web view, an action button and a title
 * text, with label, selected and houseType variables whose setters a concrete subclass must
 * supply.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTypeBinding4 extends ViewDataBinding {

    public HouseTypeBinding4(DataBindingComponent _bindingComponent, View _root,
        WebView webView, MaterialButton actionButton, TextView titleView) {
        // The zero tells ViewDataBinding that this layout observes no fields, so values reach a
        // subclass only through its setters.
        super((Object) _bindingComponent, _root, 0);
        this.webView = webView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
    public final WebView webView;
    @NonNull
    public final MaterialButton actionButton;
    public final TextView titleView;
    // variables
    public String label;
    public Boolean selected;
    public HouseType houseType;
    // methods
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setLabel(@Nullable String label);
    public abstract void setHouseType(@Nullable HouseType houseType);
}
