/*
 * Declares an item layout with a CustomCircle, an icon and a name, plus three bound variables that
 * a concrete subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.imuse.ui.customview.CustomCircle;

public abstract class CircleItemBinding extends ViewDataBinding {

   /**
    * Boxed values, so selection and highlight start as null rather than false until set.
    */
   public String mLabel;
   public Boolean mIsSelected;
   public Boolean mIsHighlighted;
   public final CustomCircle circleView;
   public final ImageView iconView;
   public final TextView nameView;


   public CircleItemBinding(DataBindingComponent bindingComponent, View root, CustomCircle circleView, ImageView iconView, TextView nameView) {
      // Zero local fields: nothing in this item is observed for field changes.
      super((Object) bindingComponent, root, 0);
      this.circleView = circleView;
      this.iconView = iconView;
      this.nameView = nameView;
   }

   public abstract void setIsSelected(Boolean isSelected);

   public abstract void setLabel(String label);

   public abstract void setIsHighlighted(Boolean isHighlighted);
}
