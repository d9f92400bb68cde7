/*
 * Abstract binding for a marketing screen that combines a finger-drawing view, two buttons, a
 * caption, a row of five nested house-card bindings and five nested counter bindings. The
 * constructor only stores the views and child bindings it receives. Content, items, an index
 * range, house type, a parameter map and a click handler are declared through abstract setters,
 * with public m-fields for a concrete subclass to keep. getTitleText hands back the caption view
 * under a title name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.ui.customize.FingerDrawView;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MarketingBinding extends ViewDataBinding {

    public final FingerDrawView drawView;
    public final MaterialButton primaryButton;
    public final View topView;
    public final View bottomView;
    public final LinearLayout itemsLayout;
    /**
     * Nested bindings for included layouts; their own views are reached through each child
     * binding.
     */
    public final HouseCardBinding itemOne;
    public final HouseCardBinding itemTwo;
    public final HouseCardBinding itemThree;
    public final HouseCardBinding itemFour;
    public final HouseCardBinding itemFive;
    public final MaterialButton secondaryButton;
    public final TextView captionView;
    public final LinearLayout buttonsLayout;
    public final DragAndMatchRightItemBinding counterOne;
    public final DragAndMatchRightItemBinding counterTwo;
    public final DragAndMatchRightItemBinding counterThree;
    public final DragAndMatchRightItemBinding counterFour;
    public final DragAndMatchRightItemBinding counterFive;
    public final View footerView;
    public View.OnClickListener mClickHandler;
    public MarketingContent mContent;
    public ArrayList mItems;
    /**
     * Nullable boxed indexes with no range check in this class, so a subclass reading them must
     * handle null and keep them within the bounds of mItems.
     */
    public Integer mStartIndex;
    public Integer mEndIndex;
    public HouseType mHouseType;
    /**
     * Raw HashMap and ArrayList types: element types are not checked at compile time, so a wrong
     * entry only surfaces as a ClassCastException where it is read.
     */
    public HashMap mParams;

    public MarketingBinding(DataBindingComponent bindingComponent, View root,
        FingerDrawView drawView, MaterialButton primaryButton, View topView, View bottomView,
        LinearLayout itemsLayout, HouseCardBinding itemOne, HouseCardBinding itemTwo,
        HouseCardBinding itemThree, HouseCardBinding itemFour, HouseCardBinding itemFive,
        MaterialButton secondaryButton, TextView captionView, LinearLayout buttonsLayout,
        DragAndMatchRightItemBinding counterOne, DragAndMatchRightItemBinding counterTwo, DragAndMatchRightItemBinding counterThree,
        DragAndMatchRightItemBinding counterFour, DragAndMatchRightItemBinding counterFive, View footerView) {
        // Reserves ten local field ids, the same count as the five house-card and five counter
        // child bindings held below.
        super((Object) bindingComponent, root, 10);
        this.drawView = drawView;
        this.primaryButton = primaryButton;
        this.topView = topView;
        this.bottomView = bottomView;
        this.itemsLayout = itemsLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.secondaryButton = secondaryButton;
        this.captionView = captionView;
        this.buttonsLayout = buttonsLayout;
        this.counterOne = counterOne;
        this.counterTwo = counterTwo;
        this.counterThree = counterThree;
        this.counterFour = counterFour;
        this.counterFive = counterFive;
        this.footerView = footerView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickhandler);

    public abstract void setContent(MarketingContent content);

    public abstract void setItems(ArrayList items);

    public abstract void setStartIndex(Integer startIndex);

    public abstract void setEndIndex(Integer endIndex);

    public abstract void setHouseType(HouseType houseType);

    public abstract void setParams(HashMap params);

    /**
     * Returns the caption view itself rather than its text, so callers can change it directly.
     */
    public TextView getTitleText() {
        return captionView;
    }
}
