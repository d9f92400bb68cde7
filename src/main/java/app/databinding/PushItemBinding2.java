/*
 * Abstract binding for a push item row with three icons, a Material checkbox, time text and detail
 * text. It declares four variables: an icon bitmap, a Push, a house type and a selected flag. The
 * setters are abstract, while the two getters return the icon and selected fields as stored.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Push;

public abstract class PushItemBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView centerIcon;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final MaterialCheckBox checkBox;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView detailText;

  public PushItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView leftIcon, @NonNull ImageView centerIcon, @NonNull ImageView rightIcon, @NonNull MaterialCheckBox checkBox, @NonNull TextView timeView, @NonNull TextView detailText) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.checkBox = checkBox;
    this.timeView = timeView;
    this.detailText = detailText;
  }

  public abstract void setIconBitmap(@Nullable Bitmap IconBitmap);

  @Nullable
  public Bitmap mIconBitmap;

  public abstract void setPush(@Nullable Push Push);

  @Nullable
  public Push mPush;

  public abstract void setHouseType(@Nullable HouseType HouseType);

  @Nullable
  public HouseType mHouseType;

  public abstract void setSelectedFlag(@Nullable Boolean SelectedFlag);

  @Nullable
  public Boolean mSelectedFlag;

  /**
   * Returns the stored reference, not a copy, and null if nothing was assigned.
   */
  public Bitmap getIconBitmap() { return mIconBitmap; }

  /**
   * May return null, so a caller unboxing the result to boolean must check it first.
   */
  public Boolean getSelectedFlag() { return mSelectedFlag; }
}
