package app.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.ui.customize.WaveLoading;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which WaveLoadingBinding fills in.
 */
public abstract class TrafficInfoBindingImpl extends ViewDataBinding {
   public final WebView webView;
   public final WaveLoading waveLoading;
   public final RecyclerView recyclerView;
   protected Boolean mWebEnabled;
   protected Boolean mVisible;

   protected TrafficInfoBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView, WaveLoading waveLoading, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.webView = webView;
      this.waveLoading = waveLoading;
      this.recyclerView = recyclerView;
   }

   public abstract void setWebEnabled(Boolean WebEnabled);

   public abstract void setVisible(Boolean Visible);
}
