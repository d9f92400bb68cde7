/*
 * Abstract binding that pairs two image views with one Bitmap variable. setBitmap is declared
 * abstract, and mBitmap is a public nullable field beside it.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;

  public DualImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public abstract void setBitmap(@Nullable Bitmap Bitmap);

  @Nullable
  public Bitmap mBitmap;
}
