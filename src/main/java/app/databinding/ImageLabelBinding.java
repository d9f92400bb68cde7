/*
 * Abstract binding for a single image view with three variables: a selected flag, a visible flag
 * and label text. Each variable is an abstract setter paired with a public nullable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  public ImageLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.imageView = imageView;
  }

  public abstract void setSelected(@Nullable Boolean SelectedFlag);

  @Nullable
  public Boolean mSelectedFlag;

  public abstract void setVisible(@Nullable Boolean VisibleFlag);

  @Nullable
  public Boolean mVisibleFlag;

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String mLabel;
}
