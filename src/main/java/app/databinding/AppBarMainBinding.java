package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.model.PosInfo;

/**
 * Base binding of layout/app_bar_main.xml: the toolbar with its tabs and two titles, the included
 * content_main (bottom bar) and zoom_pic_dialog (the logo web view), and the layout variables.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
    public final ContentMainBinding bottomBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final WebViewBinding logoBinding;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;

    public Boolean mVisible;
    public String mTitle;
    public PosInfo mPosInfo;
    public String mSubtitle;
    public Boolean mLoaded;

    public AppBarMainBinding(DataBindingComponent bindingComponent, View root, ContentMainBinding bottomBar,
            TextView subtitleView, TextView titleView, WebViewBinding logoBinding, Toolbar toolbar,
            TabLayout tabLayout) {
        // The two included bindings are the observed local fields 0 and 1.
        super((Object) bindingComponent, root, 2);
        this.bottomBar = bottomBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.logoBinding = logoBinding;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setLoaded(@Nullable Boolean loaded);

    public abstract void setPosInfo(@Nullable PosInfo posInfo);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setVisible(@Nullable Boolean visible);
}
