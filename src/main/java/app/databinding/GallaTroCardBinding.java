/*
 * Declares the view holder for a card with four pattern cards, a title and a subtitle, plus six
 * bound variables: one GallaTroInfo, four bitmaps and a visibility flag. The getters read the
 * public m-fields back as they are. The abstract setters are left to a subclass, so what a set
 * does to the views is decided there.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.GallaTroInfo;

public abstract class GallaTroCardBinding extends ViewDataBinding {
    public final CardView firstPatternCard;

    public final TextView titleText;

    public final CardView thirdPatternCard;

    public final CardView fourthPatternCard;

    public final CardView secondPatternCard;

    public final TextView subtitleText;

    /**
     * This is a separate view from _root. getRoot() returns the layout root, while this field
     * holds the view passed as root, so the two references can point at different views.
     */
    public final View root;

    public GallaTroInfo mGuideInfo;

    public Bitmap mCoverBitmap;

    public Bitmap mThumbBitmap;

    public Bitmap mOverlayBitmap;

    public Bitmap mIconBitmap;

    /**
     * It is boxed, so it stays null until something assigns it, and getVisible hands that null
     * back unchanged.
     */
    public Boolean mVisible;

    public GallaTroCardBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            View root,
            CardView firstPatternCard,
            CardView secondPatternCard,
            CardView thirdPatternCard,
            CardView fourthPatternCard,
            TextView titleText,
            TextView subtitleText
    ) {
        // The final 0 is the local field count, so this binding registers no observable fields of
        // its own.
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        this.firstPatternCard = firstPatternCard;
        this.secondPatternCard = secondPatternCard;
        this.thirdPatternCard = thirdPatternCard;
        this.fourthPatternCard = fourthPatternCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setGuideInfo(GallaTroInfo guideInfo
    );

    public abstract void setCoverBitmap(Bitmap coverBitmap
    );

    public abstract void setThumbBitmap(Bitmap thumbBitmap
    );

    public abstract void setOverlayBitmap(Bitmap overlayBitmap
    );

    public abstract void setIconBitmap(Bitmap iconBitmap
    );

    public abstract void setVisible(Boolean visible
    );

    public GallaTroInfo getGuideInfo() { return mGuideInfo; }

    public Boolean getVisible() { return mVisible; }

    public Bitmap getCoverBitmap() { return mCoverBitmap; }

    public Bitmap getIconBitmap() { return mIconBitmap; }

    public Bitmap getThumbBitmap() { return mThumbBitmap; }

    public Bitmap getOverlayBitmap() { return mOverlayBitmap; }

    /** The whole card, the layout's root. */
    public View getCardView() { return getRoot(); }

    /** The container view tinted with the house colour. */
    public View getFrameLayout() { return root; }
}
