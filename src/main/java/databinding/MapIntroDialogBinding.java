/*
 * Abstract binding for the map intro dialog that passes its image and title views to the
 * IconTextBinding base and also keeps them as its own public fields. Subclasses must supply
 * setOnClickListener; the listener field is there for them to hold the value.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

/**
 * Binding of layout/map_intro_dialog.xml: the views the screens use.
 */
public abstract class MapIntroDialogBinding extends app.databinding.IconTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the text view's id is registered, under binding slot 1.
    sViewsWithIds.put(R.id.text_view, 1);
  }

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleView;

  public long mDirtyFlags;

  public MapIntroDialogBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull TextView titleView, @Nullable DataBindingComponent bindingComponent) {
    super(root, imageView, titleView, bindingComponent);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public View.OnClickListener mListener;

  public abstract void setOnClickListener(@Nullable View.OnClickListener listener);
}
