/*
 * Abstract data-binding holder for a screen built around an ArchitectView, with toolbar, title,
 * status, badge, detail and image areas. The constructor takes each view already resolved from the
 * inflated root and keeps it as a public final reference, so callers reach views directly. Binding
 * variables live in public mutable fields. Subclasses implement the abstract setters that push
 * values into the views, and several getters hand those fields back. No observable fields are
 * registered, so changes flow in through the setters.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.wikitude.architect.ArchitectView;

public abstract class ArchitectLayoutBinding extends ViewDataBinding {

    public final TextView titleView;
    public final MaterialCardView cardView;
    public final TextView timeView;
    public final RelativeLayout container;
    public final ArchitectView architectView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final Guideline guideline;
    public final ImageView leftIconOfTitle;
    public final ImageView rightIconOfTitle;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final ConstraintLayout imageLayout;
    public final RecyclerView recyclerView;
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView leftIconOfStatus;
    public final ConstraintLayout statusLayout;
    public final FrameLayout overlayFrame;
    public final ImageView statusIconView;
    public final ConstraintLayout detailLayout;
    public final ImageView badgeViewIcon;
    public final ConstraintLayout badgeViewLayout;
    public final ImageView rightIconOfStatus;
    public final TextView statusLabel;
    public final Toolbar toolbar;
    public final TextView subtitleView;
    /**
     * Backing fields for the binding variables. Nothing in this class writes them, so they stay
     * null until a subclass setter stores a value, and the getters below return whatever was
     * stored last.
     */
    public View.OnClickListener mClickHandler;
    public Boolean mTitleEnabled;
    public Boolean mCardEnabled;
    public Boolean mTimeEnabled;
    public Boolean mContainerEnabled;
    public Boolean mArchitectEnabled;
    public Bitmap mBitmap;
    public Boolean mFrameEnabled;

    /**
     * Each argument is stored as given, with no null check, so callers must pass views taken from
     * the same inflated root.
     */
    public ArchitectLayoutBinding(DataBindingComponent bindingComponent, View root,
        TextView titleView, MaterialCardView cardView, TextView timeView,
        RelativeLayout container, ArchitectView architectView, FrameLayout frameLayout,
        ImageView imageView, ConstraintLayout contentLayout, Guideline guideline,
        ImageView leftIconOfTitle, ImageView rightIconOfTitle, ImageView topIcon, ImageView bottomIcon,
        ConstraintLayout imageLayout, RecyclerView recyclerView, View topDivider,
        View bottomDivider, ImageView leftIconOfStatus, ConstraintLayout statusLayout,
        FrameLayout overlayFrame, ImageView statusIconView, ConstraintLayout detailLayout,
        ImageView badgeViewIcon, ConstraintLayout badgeViewLayout, ImageView rightIconOfStatus, TextView statusLabel,
        Toolbar toolbar, TextView subtitleView) {
        // The third argument is the local field count. With 0, no observable objects are tracked
        // and onFieldChange has nothing to react to.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.cardView = cardView;
        this.timeView = timeView;
        this.container = container;
        this.architectView = architectView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.leftIconOfTitle = leftIconOfTitle;
        this.rightIconOfTitle = rightIconOfTitle;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.imageLayout = imageLayout;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftIconOfStatus = leftIconOfStatus;
        this.statusLayout = statusLayout;
        this.overlayFrame = overlayFrame;
        this.statusIconView = statusIconView;
        this.detailLayout = detailLayout;
        this.badgeViewIcon = badgeViewIcon;
        this.badgeViewLayout = badgeViewLayout;
        this.rightIconOfStatus = rightIconOfStatus;
        this.statusLabel = statusLabel;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }

    /**
     * Abstract: the concrete binding decides how each variable reaches the views, and these
     * declarations only fix the set of variables callers can assign.
     */
    public abstract void setTitleEnabled(Boolean titleEnabled);

    public abstract void setCardEnabled(Boolean cardEnabled);

    public abstract void setTimeEnabled(Boolean timeEnabled);

    public abstract void setContainerEnabled(Boolean containerEnabled);

    public abstract void setArchitectEnabled(Boolean architectEnabled);

    /**
     * ViewDataBinding is not a View, so this sets the click-handler variable of the binding; null
     * is allowed, matching the nullable getter.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickhandler);

    public abstract void setImage(Bitmap image);

    public abstract void setFrameEnabled(Boolean frameEnabled);

    /**
     * Returns the stored Boolean unchanged, possibly null, so callers must check before unboxing;
     * no view state is read.
     */
    public Boolean getTitleEnabled() { return mTitleEnabled; }

    public Boolean getCardEnabled() { return mCardEnabled; }

    public Boolean getTimeEnabled() { return mTimeEnabled; }

    public Boolean getArchitectEnabled() { return mArchitectEnabled; }

    public Boolean getFrameEnabled() { return mFrameEnabled; }

    /**
     * Returns mClickHandler, which stays null until a subclass setter stores one.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() { return mClickHandler; }

}
