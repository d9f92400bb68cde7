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
   public final CardItemBinding stepOne;
   public final CardItemBinding stepTwo;
   public final CardItemBinding stepThree;
   public final CardItemBinding stepFour;
   public final CardItemBinding stepFive;
   public final MaterialButton cancelButton;
   public final TextView title;
   public final LinearLayout topicLayout;
   public final CardItemBinding tabOne;
   public final CardItemBinding tabTwo;
   public final CardItemBinding tabThree;
   public final CardItemBinding tabFour;
   public final CardItemBinding tabFive;
   public final View viewLine;
   protected Integer count;
   protected String label;
   protected View.OnClickListener clickListener;
   protected Integer position;
   protected MarketingContent content;
   protected HashMap extras;
   protected ArrayList items;

   protected MarketingDetailBinding(DataBindingComponent bindingComponent, View root, FingerDrawView drawView, MaterialButton confirmButton, View dividerBottom, View dividerTop, LinearLayout fingerDrawLeftLayout, CardItemBinding stepOne, CardItemBinding stepTwo, CardItemBinding stepThree, CardItemBinding stepFour, CardItemBinding stepFive, MaterialButton cancelButton, TextView title, LinearLayout topicLayout, CardItemBinding tabOne, CardItemBinding tabTwo, CardItemBinding tabThree, CardItemBinding tabFour, CardItemBinding tabFive, View viewLine) {
      super(bindingComponent, root, 0);
      this.drawView = drawView;
      this.confirmButton = confirmButton;
      this.dividerBottom = dividerBottom;
      this.dividerTop = dividerTop;
      this.fingerDrawLeftLayout = fingerDrawLeftLayout;
      this.stepOne = stepOne;
      this.stepTwo = stepTwo;
      this.stepThree = stepThree;
      this.stepFour = stepFour;
      this.stepFive = stepFive;
      this.cancelButton = cancelButton;
      this.title = title;
      this.topicLayout = topicLayout;
      this.tabOne = tabOne;
      this.tabTwo = tabTwo;
      this.tabThree = tabThree;
      this.tabFour = tabFour;
      this.tabFive = tabFive;
      this.viewLine = viewLine;
   }

   public abstract void setCount(Integer count);

   public abstract void setLabel(String label);

   public abstract void setOnClickListener(View.OnClickListener clickListener);

   public abstract void setPosition(Integer position);

   public abstract void setContent(MarketingContent content);

   public abstract void setExtras(HashMap extras);

   public abstract void setItems(ArrayList items);
}
