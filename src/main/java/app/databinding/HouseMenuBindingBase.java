package app.databinding;

import android.util.SparseIntArray;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.media.LayoutViewModel;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;

/** Base of HouseMenuBinding: the views it is built with and the variables its setters store. */
public abstract class HouseMenuBindingBase extends ViewDataBinding {
    public final MaterialButton button;
    public final RelativeLayout layout;
    public final View headerLayout;
    public final ConstraintLayout animationLayout;
    public final RecyclerView recyclerView;
    public Boolean mEnabledFlag;
    public ArrayList mFilterList;
    public HouseType mHouseType;
    public ArrayList mItemList;
    public LayoutViewModel mLayoutViewModel;
    public Menu mMenu;

    public HouseMenuBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton button, RelativeLayout layout, View headerLayout, ConstraintLayout animationLayout, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.layout = layout;
        this.headerLayout = headerLayout;
        this.animationLayout = animationLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setHouseType(@Nullable HouseType HouseType);

    public abstract void setFilterList(@Nullable ArrayList FilterList);

    public abstract void setItemList(@Nullable ArrayList ItemList);
}
