/*
 * Declares a text layout with a bound string and a visibility flag, leaving setText to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

   public String mText;
   public Boolean mIsVisible;


   public abstract void setText(String text);

   /**
    * Passes localFieldCount through unchanged, so each subclass chooses how many observable fields
    * are tracked.
    */
   public SimpleTextBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   protected Boolean isVisible;
}
