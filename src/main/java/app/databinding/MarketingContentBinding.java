/*
 * Declares the binding holder for a marketing content layout. It keeps final references to a web
 * view, three icon image views and an action button, plus a MarketingContent and a Boolean
 * visibility variable that subclasses assign through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.MarketingContent;

public abstract class MarketingContentBinding extends ViewDataBinding {
    public MarketingContent content;
    public final MaterialButton actionButton;
    public final ImageView iconEnd;
    public final ImageView iconMiddle;
    public final ImageView iconStart;
    public Boolean visible;
    public final WebView webView;
    
    /**
     * Passes 0 to ViewDataBinding as the count of observed local fields. The image views are
     * assigned by position: the first becomes iconStart, the second iconMiddle and the third
     * iconEnd.
     */
    public MarketingContentBinding (DataBindingComponent bindingComponent, View root, WebView webView, ImageView imageView, ImageView imageView2, ImageView imageView3, MaterialButton button) {
        super((Object) bindingComponent, root, 0);
        this.webView = webView;
        this.iconStart = imageView;
        this.iconMiddle = imageView2;
        this.iconEnd = imageView3;
        this.actionButton = button;
    }
    
    public abstract void setContent(MarketingContent content);
    
    public abstract void setVisible(Boolean visible);
}
