/*
 * Declares the binding holder for a push message screen with a web view, a title, and start,
 * page-list, restart and show controls. Only setPush is abstract, and mHouseType has no setter
 * here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Push;

public abstract class PushBinding2 extends ViewDataBinding {
    public HouseType mHouseType;
    public Push mPush;
    public final MaterialButton pageListBtn;
    public final ImageView restartBtn;
    public final WebView webView;
    public final ImageView show;
    public final TextView startBtn;
    public final TextView title;

    public abstract void setPush(Push push);

    /**
     * 0 means no observable fields are tracked. Each view parameter is stored in its matching
     * field, whatever the argument order.
     */
    public PushBinding2(DataBindingComponent dataBindingComponent, View view, WebView webView, TextView startBtn, MaterialButton pageListBtn, ImageView restartBtn, ImageView show, TextView title) {
        super((Object) dataBindingComponent, view, 0);
        this.webView = webView;
        this.startBtn = startBtn;
        this.pageListBtn = pageListBtn;
        this.restartBtn = restartBtn;
        this.show = show;
        this.title = title;
    }
}
