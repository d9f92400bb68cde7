/*
 * Declares the abstract binding for one push list row. It holds the row's four image views, its
 * selection checkbox and its title, subtitle and time text views, plus three bindable values
 * (checked state, bitmap and Push) whose setters a concrete subclass supplies.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenveria.tsf.model.Push;

public abstract class ImPushListItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView bottomImage;
   @NonNull
   public final ImageView leftImage;
   @Bindable
   public Boolean mChecked;
   @Bindable
   public Bitmap mImage;
   @Bindable
   public Push mPush;
   @NonNull
   public final ImageView rightImage;
   @NonNull
   public final MaterialCheckBox selectCheckBox;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView timeView;
   @NonNull
   public final ImageView topImage;
   @NonNull
   public final TextView titleView;

   public ImPushListItemBinding(DataBindingComponent component, View root, ImageView leftImage, ImageView rightImage, ImageView topImage, ImageView bottomImage, MaterialCheckBox selectCheckBox, TextView titleView, TextView subtitleView, TextView timeView) {
      // The 0 tells ViewDataBinding that this binding observes no fields of its own, so changes
      // arrive only through the setters.
      super((Object) component, root, 0);
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.topImage = topImage;
      this.bottomImage = bottomImage;
      this.selectCheckBox = selectCheckBox;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.timeView = timeView;
   }

   public abstract void setChecked(@Nullable Boolean checked);

   public abstract void setImage(@Nullable Bitmap image);

   public abstract void setPush(@Nullable Push push);
}
