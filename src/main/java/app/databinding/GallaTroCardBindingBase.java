/*
 * Declares the shared shape of a card binding: seven view references fixed at construction, plus
 * seven variable slots that a concrete subclass fills through the abstract setters and reads when
 * it rebinds. The slots are a flag, a house type, four bitmaps and an info object.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.GallaTroInfo;

public abstract class GallaTroCardBindingBase extends ViewDataBinding {
    public final View divider;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    public final TextView titleText;
    public final TextView timeText;
    /**
     * Variable slots start null and hold whatever the subclass setters last stored, while the
     * views above are final and never change after construction.
     */
    public Boolean flagged;
    public HouseType houseType;
    public Bitmap thumbnail;
    public Bitmap image;
    public Bitmap logo;
    public Bitmap icon;
    public GallaTroInfo guideInfo;

    public GallaTroCardBindingBase(DataBindingComponent bindingComponent, View root
        , View divider, CardView cardFirst, CardView cardSecond, CardView cardThird
        , CardView cardFourth, TextView titleText, TextView timeText
    ) {
        // The trailing 0 tells ViewDataBinding that this binding tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        this.divider = divider;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.titleText = titleText;
        this.timeText = timeText;
    }
    public abstract void setGuideInfo(GallaTroInfo guideInfo);
    public abstract void setFlagged(Boolean flagged);
    public abstract void setHouseType(HouseType houseType);
    public abstract void setThumbnail(Bitmap thumbnail);
    public abstract void setImage(Bitmap image);
    public abstract void setLogo(Bitmap logo);
    public abstract void setIcon(Bitmap icon);
}
