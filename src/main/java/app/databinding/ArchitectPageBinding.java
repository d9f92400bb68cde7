/*
 * Declares the abstract data binding for the augmented-reality guide page. It holds final
 * references to the page's views, including the ArchitectView, a RecyclerView list and several
 * header, footer and toolbar layouts. It also keeps a public backing field for each bindable
 * variable: an image, a click listener, a HouseType and eight Boolean flags. A subclass must
 * implement the ten abstract setters. Views are fixed once by the constructor, while variables
 * change through the setters and are read back through the plain getters at the end.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenveria.tsf.emnu.HouseType;
import com.wikitude.architect.ArchitectView;

/**
 * The class adds no binding logic of its own; any rebinding or change notification lives in the
 * subclass that implements the setters.
 */
public abstract class ArchitectPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ArchitectView architectView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView shareView;
    @NonNull
    public final ImageView favoriteView;
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView menuView;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView addressView;
    /**
     * Backing fields for the abstract setters below, all null until first set; the getters return
     * them unchanged.
     */
    public Bitmap mImage;
    public View.OnClickListener mClickListener;
    public Boolean mChecked;
    public Boolean mExpanded;
    public Boolean mFavorite;
    public Boolean mOpen;
    public HouseType mHouseType;
    public Boolean mVisible;
    public Boolean mCompact;
    public Boolean mHighlighted;

    /**
     * Views are matched by argument position alone, and many neighbouring parameters share a type
     * (ImageView, ConstraintLayout, TextView), so swapping two of them still compiles but wires
     * the wrong view to the field.
     */
    public ArchitectPageBinding(DataBindingComponent bindingComponent, View root
        , TextView titleView, MaterialCardView cardView, TextView subtitleView
        , RelativeLayout container, ArchitectView architectView, ImageView iconView
        , ConstraintLayout rootLayout, Guideline guideline, ImageView badgeView, ImageView arrowView
        , ImageView shareView, ImageView favoriteView, ConstraintLayout panelLayout
        , RecyclerView listView, View dividerView, View footerView, ImageView closeView
        , ConstraintLayout headerLayout, ImageView logoView, ConstraintLayout footerLayout
        , ImageView menuView, ConstraintLayout toolbarLayout, ImageView backView, TextView nameView
        , TextView addressView) {
        // The last argument is the count of observable local fields; zero means this binding
        // registers no observable objects for change callbacks.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.architectView = architectView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
        this.shareView = shareView;
        this.favoriteView = favoriteView;
        this.panelLayout = panelLayout;
        this.listView = listView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.closeView = closeView;
        this.headerLayout = headerLayout;
        this.logoView = logoView;
        this.footerLayout = footerLayout;
        this.menuView = menuView;
        this.toolbarLayout = toolbarLayout;
        this.backView = backView;
        this.nameView = nameView;
        this.addressView = addressView;
    }

    /**
     * Every setter takes a nullable value, so a Boolean flag can be true, false or null.
     */
    public abstract void setChecked(@Nullable Boolean Checked);

    public abstract void setHouseType(@Nullable HouseType HouseType);

    public abstract void setExpanded(@Nullable Boolean Expanded);

    public abstract void setFavorite(@Nullable Boolean Favorite);

    public abstract void setOpen(@Nullable Boolean Open);

    public abstract void setVisible(@Nullable Boolean Visible);

    public abstract void setCompact(@Nullable Boolean Compact);

    public abstract void setHighlighted(@Nullable Boolean Highlighted);

    public abstract void setImage(@Nullable Bitmap Image);

    public abstract void setOnClickListener(@Nullable View.OnClickListener ClickListener);

    // The names the AR guide screen uses.
    public Boolean isHighlighted() { return mHighlighted; }
    /**
     * Named with a get prefix rather than is, unlike the other Boolean getters; callers must use
     * this exact name.
     */
    public Boolean getFavorite() { return mFavorite; }
    public Boolean isOpen() { return mOpen; }
    public Boolean isExpanded() { return mExpanded; }
    public Boolean isChecked() { return mChecked; }
    /**
     * Returns null until setHouseType has been called.
     */
    public HouseType getHouseType() { return mHouseType; }
    /**
     * Returns the stored listener only; reading it does not attach it to any view.
     */
    public View.OnClickListener getOnClickListener() { return mClickListener; }
}
