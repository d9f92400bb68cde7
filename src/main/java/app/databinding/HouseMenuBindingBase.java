/*
 * Fixes the views of one layout (a button, a relative layout, a header, an animation layout and a
 * list) for its concrete subclass to bind. Of the stored variables, only the house type, filter
 * list and item list get abstract setters here.
 */
package app.databinding;

import app.media.LayoutViewModel;
import android.view.Menu;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.emnu.HouseType;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which HouseMenuBinding fills in.
 */
public abstract class HouseMenuBindingBase extends ViewDataBinding {
   public final MaterialButton button;
   public final RelativeLayout layout;
   public final View headerLayout;
   public final ConstraintLayout animationLayout;
   public final RecyclerView recyclerView;
   /**
    * No setter is declared in this class for the menu, the enabled flag or the layout view model,
    * so only a subclass can fill them.
    */
   protected Menu mMenu;
   protected Boolean mEnabledFlag;
   protected LayoutViewModel mLayoutViewModel;
   protected HouseType mHouseType;
   /**
    * Both lists are raw ArrayList, so their element type is not checked when they are set.
    */
   protected ArrayList mFilterList;
   protected ArrayList mItemList;

   protected HouseMenuBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton button, RelativeLayout layout, View headerLayout, ConstraintLayout animationLayout, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.button = button;
      this.layout = layout;
      this.headerLayout = headerLayout;
      this.animationLayout = animationLayout;
      this.recyclerView = recyclerView;
   }

   public abstract void setHouseType(HouseType HouseType);

   public abstract void setFilterList(ArrayList FilterList);

   public abstract void setItemList(ArrayList ItemList);
}
