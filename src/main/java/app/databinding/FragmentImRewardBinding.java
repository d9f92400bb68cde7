/*
 * Abstract data-binding base for a reward screen with an action button, a web view, an image and a
 * title. Subclasses implement setReward and setFavorite. The getters return the current mReward
 * and mFavorite fields, which are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Reward;

public abstract class FragmentImRewardBinding extends ViewDataBinding {

    public Reward mReward;

    public Boolean mFavorite;

    public final MaterialButton actionButton;

    public final WebView webView;

    public final ImageView imageView;

    public final TextView titleText;

    public FragmentImRewardBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton,
            WebView webView, ImageView imageView, TextView titleText) {
        // Passing 0 as the observable-field count means no field changes are watched; views update
        // only through rebinds.
        super((Object) bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.webView = webView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setReward(Reward reward);

    public abstract void setFavorite(Boolean favorite);

    public Reward getReward() {
        return mReward;
    }

    public Boolean getFavorite() {
        return mFavorite;
    }
}
