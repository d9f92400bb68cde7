/*
 * Abstract binding for a reward row with a title, text and image inside rootView, carrying a
 * Reward and a favourite flag whose setters a subclass implements. No getters are declared, so the
 * m-fields are read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.Reward;

public abstract class RewardItemBinding extends ViewDataBinding {
    public final View rootView;

    public final TextView title;

    public final ImageView imageView;

    public final TextView text;

    public Reward mReward;

    public Boolean mFavorite;

    public RewardItemBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            View rootView,
            ImageView imageView,
            TextView title,
            TextView text
    ) {
        // The local field count of 0 means nothing observable is registered.
        super((Object) _bindingComponent, _root, 0);
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.text = text;
    }

    public abstract void setReward(Reward reward
    );

    public abstract void setFavorite(Boolean favorite
    );

}
