/*
 * Declares the shared base for a house-type binding: it holds the icon view and action button
 * handed in by a subclass, plus a mutable house type field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;

@SuppressWarnings("unchecked")
public abstract class HouseTypeBinding6 extends ViewDataBinding {
    public HouseType mHouseType;
    public final ImageView iconView;
    public final MaterialButton actionButton;

    public HouseTypeBinding6(DataBindingComponent bindingComponent, View root, ImageView iconView,
            MaterialButton actionButton) {
        // Zero is passed as the local field count, so this binding tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        this.iconView = iconView;
        this.actionButton = actionButton;
    }
}
