/*
 * Abstract binding for an event list item with header and footer views, a title, a RecyclerView,
 * two images and footer text. Its bound variables are a TortaNor event, a HouseType, a Bitmap and
 * a loading flag. The constructor only stores the views in order and tracks no local observable
 * fields. All four setters are abstract, so a concrete subclass decides how each value reaches the
 * views.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.TortaNor;

public abstract class OfficialEventItemBinding extends ViewDataBinding {

    public final View headerView;
    public final android.widget.TextView titleView;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.TextView footerText;
    public final android.view.View footerView;
    public com.fenveria.tsf.model.TortaNor mEvent;
    public com.fenveria.tsf.emnu.HouseType mHouseType;
    /**
     * The Bitmap is held by reference in this field.
     */
    public android.graphics.Bitmap mImage;
    /**
     * Boxed flag, so it can be null.
     */
    public Boolean mLoading;

    public OfficialEventItemBinding(DataBindingComponent bindingComponent, android.view.View root,
        View headerView, android.widget.TextView titleView, androidx.recyclerview.widget.RecyclerView listView, android.widget.ImageView firstImage,
        android.widget.ImageView secondImage, android.widget.TextView footerText, android.view.View footerView) {
        // The 0 means no local observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.headerView = headerView;
        this.titleView = titleView;
        this.listView = listView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.footerText = footerText;
        this.footerView = footerView;
    }
    public abstract void setEvent(com.fenveria.tsf.model.TortaNor Event);

    public abstract void setHouseType(com.fenveria.tsf.emnu.HouseType HouseType);

    public abstract void setImage(android.graphics.Bitmap Image);

    public abstract void setLoading(Boolean Loading);

}
