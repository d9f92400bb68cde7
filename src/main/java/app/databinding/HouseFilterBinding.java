/*
 * Declares the abstract binding for a house filter item whose variables live in public fields that
 * subclasses write through the abstract setters; only the selection has a getter here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

import kotlin.Pair;

public abstract class HouseFilterBinding extends ViewDataBinding {

    // variables
    public Boolean active;
    public HouseType houseType;
    public Pair priceRange;
    public View.OnClickListener clickListener;
    public Boolean enabled;
    public Boolean mSelected;

    /**
     * The binding component and the observed field count come from the caller and go straight to
     * the base class.
     */
    public HouseFilterBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    public abstract void setActive(Boolean active);
    public abstract void setHouseType(HouseType houseType);
    public abstract void setPriceRange(Pair priceRange);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onclickListener);
    public abstract void setSelected(Boolean selected);
    public Boolean getSelected() {
        return mSelected;
    }
}
