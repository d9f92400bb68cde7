/*
 * Declares a page layout with a WebView, an action button and a status text, plus a URL and a
 * loaded flag that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class WebPageBinding extends ViewDataBinding {

   /**
    * Boxed, so it is null before setIsLoaded is called, not false.
    */
   public Boolean mIsLoaded;
   public String mUrl;
   public final WebView webView;
   public final MaterialButton actionButton;
   public final TextView statusView;


   public WebPageBinding(DataBindingComponent bindingComponent, View root, WebView webView, MaterialButton actionButton, TextView statusView) {
      // Zero local fields: nothing here is observed for field changes.
      super((Object) bindingComponent, root, 0);
      this.webView = webView;
      this.actionButton = actionButton;
      this.statusView = statusView;
   }

   public abstract void setUrl(String url);

   public abstract void setIsLoaded(Boolean isLoaded);
}
