package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.model.NineGridData;
import com.fenveria.tsf.util.AppUtils;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;

/** Base of MissionDetailBinding: the views it is built with and the variables its setters store. */
public abstract class NineGridDrawerBinding extends ViewDataBinding {
    public final WebView body;
    public final RelativeLayout header;
    public final NineGridWebBinding screenArea;
    public final ImageView call;
    public final RecyclerView recyclerView;
    public final MaterialButton button;
    public final TextView titleView;
    public final TextView subtitleView;

    public NineGridDrawerBinding(DataBindingComponent bindingComponent, View root, WebView body, RelativeLayout header, NineGridWebBinding screenArea, ImageView call, RecyclerView recyclerView, MaterialButton button, TextView titleView, TextView subtitleView) {
        super((Object) bindingComponent, root, 0);
        this.body = body;
        this.header = header;
        this.screenArea = screenArea;
        this.call = call;
        this.recyclerView = recyclerView;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setMission(@Nullable Mission mission);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setShowHeader(@Nullable Boolean showHeader);

    public abstract void setLoading(@Nullable Boolean loading);
}
