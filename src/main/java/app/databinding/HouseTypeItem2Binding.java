/*
 * Abstract binding for a row with an icon and a name, carrying one HouseType variable whose setter
 * a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTypeItem2Binding extends ViewDataBinding {
    public final TextView nameText;

    public final ImageView iconView;

    public HouseType mHouseType;

    /**
     * The parameter order differs from the other bindings: root comes first, then icon before
     * name, with the binding component last, so callers must pass arguments in this order.
     */
    public HouseTypeItem2Binding(
            View _root,
            ImageView icon,
            TextView name,
            DataBindingComponent _bindingComponent
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.nameText = name;
        this.iconView = icon;
    }

    public abstract void setHouseType(HouseType houseType
    );

    public HouseType getHouseType() {
        return mHouseType;
    }

}
