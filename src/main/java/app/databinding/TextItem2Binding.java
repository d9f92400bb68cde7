/*
 * Declares an icon-and-label item whose label and subtitle setters a subclass implements; the
 * getters read the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItem2Binding extends ViewDataBinding {

   public String mLabel;
   public String mSubtitle;
   public final ImageView iconView;
   public final TextView labelView;


   /**
    * The binding component comes last here but is passed first to super, with zero local fields
    * tracked.
    */
   public TextItem2Binding(View root, ImageView iconView, TextView labelView, DataBindingComponent bindingComponent) {
      super((Object) bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelView = labelView;
   }

   public abstract void setLabel(String label);

   public abstract void setSubtitle(String subtitle);

   /**
    * Both getters return null until the fields are assigned.
    */
   public String getLabel() {
      return mLabel;
   }

   public String getSubtitle() {
      return mSubtitle;
   }
}
