/*
 * Keeps the views of a detail layout built around a TortaNor event: two image lists, an action
 * button, logo and cover images, a title and a plain view. A subclass implements the setters for
 * event, bitmap and house type. The concrete getters return the stored event, house type and
 * chosen views under the names the detail screen calls.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.TortaNor;

public abstract class TortaNorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView gallery;
    @NonNull
    public final RecyclerView images;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View text;
    // variables
    public TortaNor mEvent;
    public Bitmap mBitmap;
    public HouseType mHouseType;

    public TortaNorBinding(DataBindingComponent bindingComponent, View root
        , RecyclerView gallery
        , RecyclerView images
        , MaterialButton actionButton
        , ImageView logoView
        , ImageView coverView
        , TextView titleView
        , View text
    ) {
        // Passing 0 means no variable is watched through observable-field callbacks.
        super((Object) bindingComponent, root, 0);
        this.gallery = gallery;
        this.images = images;
        this.actionButton = actionButton;
        this.logoView = logoView;
        this.coverView = coverView;
        this.titleView = titleView;
        this.text = text;
    }
    public abstract void setEvent(@Nullable TortaNor Event);
    public abstract void setHouseType(@Nullable HouseType HouseType);
    public abstract void setBitmap(@Nullable Bitmap Bitmap);
    /**
     * Both getters return their field unchanged, so each is null until a value has been stored in
     * it.
     */
    public TortaNor getEvent() { return mEvent; }
    public HouseType getHouseType() { return mHouseType; }


    // The names the detail screen uses.
    public RecyclerView getListView() { return images; }
    public MaterialButton getActionButton() { return actionButton; }
    public ImageView getCoverView() { return coverView; }
    public TextView getTitleView() { return titleView; }
}
