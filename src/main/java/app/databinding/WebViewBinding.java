/*
 * Declares an abstract data binding around a single web view, with no variables and no observed
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    public final WebView webView;

    public WebViewBinding(DataBindingComponent bindingComponent, View view, WebView webView) {
        super((Object) bindingComponent, view, 0);
        this.webView = webView;
    }
}
