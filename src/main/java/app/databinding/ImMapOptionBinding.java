/*
 * Declares an abstract data binding holding a card, a title view and an icon view, all fixed at
 * construction, plus five bound values kept in protected fields for the subclass that implements
 * the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which CardTextBinding fills in.
 */
public abstract class ImMapOptionBinding extends ViewDataBinding {
   public final CardView cardView;
   public final TextView titleView;
   public final ImageView iconView;
   protected Boolean mChecked;
   protected String mTitle;
   protected String mSubTitle;
   protected Boolean mOpened;
   protected View.OnClickListener mListener;

   protected ImMapOptionBinding(DataBindingComponent bindingComponent, View root, CardView cardView, TextView titleView, ImageView iconView) {
      // A local field count of 0 registers no observed fields, so changes made inside bound
      // objects do not trigger a rebind on their own.
      super(bindingComponent, root, 0);
      this.cardView = cardView;
      this.titleView = titleView;
      this.iconView = iconView;
   }

   public abstract void setChecked(Boolean Checked);

   public abstract void setTitle(String Title);

   public abstract void setSubTitle(String SubTitle);

   public abstract void setOpened(Boolean Opened);

   public abstract void setOnClickListener(View.OnClickListener Listener);
}
