/*
 * Declares a layout binding's views and seven variables. The views include a finger drawing view,
 * confirm and reset buttons and ten included card bindings. The constructor only stores the views
 * it receives. The subclass implements all seven setters and is the only code here that writes the
 * protected variable fields, so their values and when the views reflect them depend entirely on
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.ui.customize.FingerDrawView;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which DragMatchTopicBinding fills in.
 */
public abstract class MarketingDetailBinding extends ViewDataBinding {
   public final FingerDrawView drawView;
   public final MaterialButton confirmButton;
   public final View dividerBottom;
   public final View dividerTop;
   public final LinearLayout fingerDrawLeftLayout;
   /**
    * The included card bindings run from cardItemBinding to cardItemBinding10 but are interleaved
    * with other views in the declaration. A subclass must pass its constructor arguments in
    * exactly the parameter order, not in number order.
    */
   public final CardItemBinding cardItemBinding;
   public final CardItemBinding cardItemBinding2;
   public final CardItemBinding cardItemBinding3;
   public final CardItemBinding cardItemBinding4;
   public final CardItemBinding cardItemBinding5;
   public final MaterialButton resetButton;
   public final TextView title;
   public final LinearLayout topicLayout;
   public final CardItemBinding cardItemBinding6;
   public final CardItemBinding cardItemBinding7;
   public final CardItemBinding cardItemBinding8;
   public final CardItemBinding cardItemBinding9;
   public final CardItemBinding cardItemBinding10;
   public final View viewLine;
   /**
    * Count and position are boxed and start null, like every variable here, so binding code must
    * treat null as "not yet set".
    */
   protected Integer count;
   protected String label;
   protected View.OnClickListener clickListener;
   protected Integer position;
   protected MarketingContent content;
   /**
    * extras and items are raw types, so their element types are not checked when they are set.
    */
   protected HashMap extras;
   protected ArrayList items;

   protected MarketingDetailBinding(DataBindingComponent bindingComponent, View root, FingerDrawView drawView, MaterialButton confirmButton, View dividerBottom, View dividerTop, LinearLayout fingerDrawLeftLayout, CardItemBinding cardItemBinding, CardItemBinding cardItemBinding2, CardItemBinding cardItemBinding3, CardItemBinding cardItemBinding4, CardItemBinding cardItemBinding5, MaterialButton resetButton, TextView title, LinearLayout topicLayout, CardItemBinding cardItemBinding6, CardItemBinding cardItemBinding7, CardItemBinding cardItemBinding8, CardItemBinding cardItemBinding9, CardItemBinding cardItemBinding10, View viewLine) {
      // 0 observable local fields: changes inside the content or the collections are not tracked,
      // only the setter calls.
      super(bindingComponent, root, 0);
      this.drawView = drawView;
      this.confirmButton = confirmButton;
      this.dividerBottom = dividerBottom;
      this.dividerTop = dividerTop;
      this.fingerDrawLeftLayout = fingerDrawLeftLayout;
      this.cardItemBinding = cardItemBinding;
      this.cardItemBinding2 = cardItemBinding2;
      this.cardItemBinding3 = cardItemBinding3;
      this.cardItemBinding4 = cardItemBinding4;
      this.cardItemBinding5 = cardItemBinding5;
      this.resetButton = resetButton;
      this.title = title;
      this.topicLayout = topicLayout;
      this.cardItemBinding6 = cardItemBinding6;
      this.cardItemBinding7 = cardItemBinding7;
      this.cardItemBinding8 = cardItemBinding8;
      this.cardItemBinding9 = cardItemBinding9;
      this.cardItemBinding10 = cardItemBinding10;
      this.viewLine = viewLine;
   }

   /**
    * Abstract, like the other six setters; the base class never writes the protected fields
    * itself.
    */
   public abstract void setCount(Integer count);

   public abstract void setLabel(String label);

   public abstract void setOnClickListener(View.OnClickListener clickListener);

   public abstract void setPosition(Integer position);

   public abstract void setContent(MarketingContent content);

   public abstract void setExtras(HashMap extras);

   public abstract void setItems(ArrayList items);
}
