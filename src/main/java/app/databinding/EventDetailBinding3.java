/*
 * Holds the six views of an event detail layout and four nullable variables for a concrete
 * subclass to bind. The constructor stores each inflated view in a final field. The abstract
 * setters are the way in for a new event, favorite flag, busy flag or bitmap.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.model.EventInfo;

public abstract class EventDetailBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView detail;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    // variables
    public EventInfo mEventInfo;
    public Boolean mFavorite;
    public Boolean mIsBusy;
    public Bitmap mBitmap;

    public EventDetailBinding3(DataBindingComponent bindingComponent, View root
        , ConstraintLayout container
        , RecyclerView detail
        , TextView description
        , ImageView icon
        , TextView price
        , TextView title
    ) {
        // A local field count of 0 means none of the variables is registered for observable
        // field-change callbacks.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.detail = detail;
        this.description = description;
        this.icon = icon;
        this.price = price;
        this.title = title;
    }
    public abstract void setEventInfo(@Nullable EventInfo EventInfo);
    public abstract void setFavorite(@Nullable Boolean Favorite);
    public abstract void setBitmap(@Nullable Bitmap Bitmap);
    public abstract void setIsBusy(@Nullable Boolean IsBusy);
}
