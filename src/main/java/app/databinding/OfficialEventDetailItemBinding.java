/*
 * Declares an event detail row of seven views, with five bound values and a click listener that a
 * concrete subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.ui.customize.PointDividerView;

public abstract class OfficialEventDetailItemBinding extends ViewDataBinding {

   /**
    * There are no getters, so these values can be read only through the public fields. Each starts
    * as null.
    */
   public Integer mCount;
   public String mTitle;
   public EventInfo mEventInfo;
   /**
    * Boxed Boolean, so it is null until setIsOpen runs.
    */
   public Boolean mIsOpen;
   public HouseType mHouseType;
   public final View indicatorView;
   public final PointDividerView pointDivider;
   public final ImageView primaryIcon;
   public final ImageView secondaryIcon;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final TextView tertiaryText;


   public OfficialEventDetailItemBinding(DataBindingComponent bindingComponent, View root, View indicatorView, PointDividerView pointDivider, ImageView primaryIcon, ImageView secondaryIcon, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
      // Zero local fields: none of these variables is observed for field changes.
      super((Object) bindingComponent, root, 0);
      this.indicatorView = indicatorView;
      this.pointDivider = pointDivider;
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
   }

   public abstract void setEventInfo(EventInfo eventInfo);

   public abstract void setTitle(String title);

   public abstract void setHouseType(HouseType houseType);

   public abstract void setIsOpen(Boolean isOpen);

   public abstract void setCount(Integer count);

   /**
    * Unlike the other setters, this one has no matching field declared in this class.
    */
   public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
