package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/** Base of CardTextBinding: the views it is built with and the variables its setters store. */
public abstract class ImMapOptionBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleView;
    public final ImageView iconView;
    public Boolean mChecked;
    public View.OnClickListener mListener;
    public Boolean mOpened;
    public String mSubTitle;
    public String mTitle;

    public ImMapOptionBinding(DataBindingComponent bindingComponent, View root, CardView cardView, TextView titleView, ImageView iconView) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setChecked(@Nullable Boolean Checked);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubTitle(@Nullable String SubTitle);

    public abstract void setOpened(@Nullable Boolean Opened);

    public abstract void setOnClickListener(@Nullable View.OnClickListener Listener);
}
