/*
 * Holds the views of an event detail screen (a container, photo and tag lists, action button,
 * share and favourite icons, title, toolbar, date and divider) together with two bound variables,
 * an event and a bitmap image. The constructor only stores the view references it is given.
 * Setting either variable is left abstract, while the event can be read back directly from its
 * field.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.TortaNor;

public abstract class ActivityImOfficialEventDetailBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final RecyclerView photoList;

    public final RecyclerView tagList;

    public final MaterialButton actionButton;

    public final ImageView shareIcon;

    public final ImageView favoriteIcon;

    public final TextView titleView;

    public final Toolbar toolbar;

    public final TextView dateView;

    public final View divider;

    /**
     * Read back by getEvent; no code in this class writes it, so it holds whatever an
     * implementation of setEvent stores, or null until then.
     */
    public TortaNor mEvent;

    public Bitmap mImage;

    public ActivityImOfficialEventDetailBinding(DataBindingComponent bindingComponent, View root,
        FrameLayout container, RecyclerView photoList, RecyclerView tagList, MaterialButton actionButton,
        ImageView shareIcon, ImageView favoriteIcon, TextView titleView, Toolbar toolbar,
        TextView dateView, View divider) {
        // The trailing 0 is the count of observable local fields, so this binding registers no
        // field listeners.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.photoList = photoList;
        this.tagList = tagList;
        this.actionButton = actionButton;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.dateView = dateView;
        this.divider = divider;
    }

    public abstract void setEvent(TortaNor event);

    /**
     * Returns the stored field as is; it does not trigger or wait for a pending binding pass.
     */
    public TortaNor getEvent() {
        return mEvent;
    }

    public abstract void setImage(Bitmap image);
}
