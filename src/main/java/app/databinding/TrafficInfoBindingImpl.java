package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.WaveLoading;

/** Base of WaveLoadingBinding: the views it is built with and the variables its setters store. */
public abstract class TrafficInfoBindingImpl extends ViewDataBinding {
    public final WebView webView;
    public final WaveLoading waveLoading;
    public final RecyclerView recyclerView;
    public Boolean mVisible;
    public Boolean mWebEnabled;

    public TrafficInfoBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView, WaveLoading waveLoading, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.webView = webView;
        this.waveLoading = waveLoading;
        this.recyclerView = recyclerView;
    }

    public abstract void setWebEnabled(@Nullable Boolean WebEnabled);

    public abstract void setVisible(@Nullable Boolean Visible);
}
