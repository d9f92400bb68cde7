/*
 * Abstract binding for a layout with a single ImageView; it keeps the image's Bitmap in the
 * bindable mImage, which a subclass's setImage writes.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PicItem1Binding extends ViewDataBinding {
   @NonNull
   public final ImageView imageView;
   @Bindable
   public Bitmap mImage;

   public PicItem1Binding(DataBindingComponent component, View root, ImageView imageView) {
      // The 0 means no observed local fields.
      super((Object) component, root, 0);
      this.imageView = imageView;
   }

   public abstract void setImage(@Nullable Bitmap bitmap);
}
