/*
 * Abstract base binding that holds eleven views of a layout, plus a click listener and a loading
 * flag that subclasses set through the two abstract setters. The constructor only stores the views
 * and passes 0 to ViewDataBinding as the count of observed local fields, so changes inside bound
 * objects are not tracked here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PageHouseBinding extends ViewDataBinding  {

    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public Boolean mIsLoading;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final View bodyView;
    @NonNull
    public final View footerView;
    @NonNull
    public final View headerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    public PageHouseBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root
        , @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull LinearLayout contentLayout, @NonNull ImageView imageButton, @NonNull View bodyView, @NonNull View footerView, @NonNull View headerView, @NonNull View overlayView, @NonNull View dividerView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView) {
        // The third argument is the local field count; 0 means no observable is watched.
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.imageButton = imageButton;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public abstract void setIsLoading(@Nullable Boolean IsLoading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener ClickListener);
}
