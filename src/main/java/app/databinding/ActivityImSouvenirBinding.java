/*
 * Abstract data-binding holder for a screen with a web view, an icon, two Material buttons, a
 * toolbar and title and subtitle text. The constructor stores each view it is given and passes the
 * root to ViewDataBinding with no local observable fields. mEnabled, mBitmap and mClickListener
 * hold the bound values. setEnabled and setOnClickListener are abstract, so a concrete subclass
 * decides how each value reaches the views.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityImSouvenirBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;
    public final WebView webView;
    public final android.widget.ImageView iconView;
    public final com.google.android.material.button.MaterialButton leftButton;
    public final com.google.android.material.button.MaterialButton rightButton;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    /**
     * Bound values. mBitmap has no setter here, so it changes only when the field is assigned
     * directly.
     */
    public Boolean mEnabled;
    public Bitmap mBitmap;
    public android.view.View.OnClickListener mClickListener;

    public ActivityImSouvenirBinding(DataBindingComponent bindingComponent, android.view.View root,
        android.widget.FrameLayout container, WebView webView, android.widget.ImageView iconView,
        com.google.android.material.button.MaterialButton leftButton, com.google.android.material.button.MaterialButton rightButton,
        androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        // The 0 tells ViewDataBinding that this layout tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.webView = webView;
        this.iconView = iconView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setEnabled(Boolean Enabled);

    /**
     * The annotation allows a null listener.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
