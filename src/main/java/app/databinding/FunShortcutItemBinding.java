/*
 * Abstract base for a shortcut item that holds an icon view and a name view. It also keeps
 * nullable state fields that concrete subclasses fill through the three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class FunShortcutItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @Nullable
    public Boolean enabled;

    @Nullable
    public Boolean selected;

    @Nullable
    public String subtitle;

    @Nullable
    public HouseType houseType;

    public FunShortcutItemBinding(@NonNull View root, ImageView icon, TextView name,
        DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.icon = icon;
        this.name = name;
    }

    public abstract void setEnabledState(@Nullable Boolean enabled);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSelected(@Nullable Boolean selected);

   /**
    * Kept apart from the public houseType field, and no setter in this class writes either of
    * them.
    */
   protected HouseType mHouseType;
}
