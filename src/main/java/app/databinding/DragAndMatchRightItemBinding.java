/*
 * Declares the abstract binding for a right-hand item of a drag-and-match screen: a CardView
 * holding a title TextView and an ImageView. Public fields keep the title, HouseType, highlight
 * and expand flags and a click listener. A subclass implements the setters that fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class DragAndMatchRightItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    public String mTitle;
    public HouseType mHouseType;
    public Boolean mHighlighted;
    public Boolean mExpanded;
    public View.OnClickListener mClickListener;

    /**
     * The three views are stored in the order given; the superclass call passes zero observable
     * local fields.
     */
    public DragAndMatchRightItemBinding(DataBindingComponent bindingComponent, View root
        , CardView cardView, TextView titleView, ImageView iconView) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setHighlighted(@Nullable Boolean Highlighted);

    public abstract void setHouseType(@Nullable HouseType HouseType);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setExpanded(@Nullable Boolean Expanded);

    public abstract void setOnClickListener(@Nullable View.OnClickListener ClickListener);

   /**
    * Unlike the other backing fields this one is protected, so only subclasses and classes in this
    * package can read it.
    */
   protected Boolean mFavorite;
   public abstract void setFavorite(Boolean Favorite);
}
