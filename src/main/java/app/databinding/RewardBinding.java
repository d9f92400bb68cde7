/*
 * Base binding for a reward layout with a button, a web view, an image and a label, plus public
 * fields for the bound reward and a flag. Subclasses implement setReward and setFlag.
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

public abstract class RewardBinding extends ViewDataBinding {
    public Reward reward;
    public Boolean flag;
    public final MaterialButton button;
    public final WebView webView;
    public final ImageView image;
    public final TextView label;

    public RewardBinding(DataBindingComponent component, View root, MaterialButton button, WebView webView, ImageView image, TextView label) {
        // Registers no observed fields with the base binding.
        super((Object) component, root, 0);
        this.button = button;
        this.webView = webView;
        this.image = image;
        this.label = label;
    }

    public abstract void setReward(Reward reward);

    public abstract void setFlag(Boolean flag);
}
