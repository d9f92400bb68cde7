/*
 * Shows one geofence push on its page. setPush, or setVariable with BR.push, stores the push,
 * marks the single dirty bit and schedules a rebind, and executeBindings then writes its time,
 * title and image into the views. The web view, the second image and the button are held for other
 * code and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.BR;
import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Push;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/fragment_geofence_detail.xml: the views the screens use.
 */
public class FragmentGeofenceDetailBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 hold views that are found by id when the layout is scanned.
    sViewsWithIds.put(R.id.image_view2, 5);
    sViewsWithIds.put(R.id.web_view, 6);
  }

  @NonNull
  public final WebView webView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final TextView textView2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  /** The geofence push the page shows; GeofenceDetailFragment reads its content. */
  @Nullable
  private Push mPush;

  public FragmentGeofenceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull WebView webView, @NonNull TextView textView, @NonNull MaterialButton materialButton, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView2) {
    super(bindingComponent, root, 0);
    this.webView = webView;
    this.textView = textView;
    this.materialButton = materialButton;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  public Push getPush() {
    return mPush;
  }

  public void setPush(@Nullable Push push) {
    // The push is stored before the bit is set, so the pass that follows reads the new value.
    mPush = push;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.push);
    requestRebind();
  }

  /** The button under the push content. */
  @NonNull
  public MaterialButton getActionButton() {
    return materialButton;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.push is accepted; a value of another type throws ClassCastException at the cast.
    if (BR.push == variableId) {
      setPush((Push) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** Shows the push's time, title and picture as the hub's geofence page does (ActivityImGeofenceDetailBindingImpl). */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The push is read once into a local; with no push both texts are cleared and loadImage
    // receives null as its source.
    Push push = mPush;
    androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, push == null ? null : push.getTimeInfo());
    androidx.databinding.adapters.TextViewBindingAdapter.setText(textView2, push == null ? null : push.getTitleName());
    // The last argument is the transparent color, resolved through imageView's resources.
    com.fenveria.tsf.util.AppUtils.loadImage(imageView, push == null ? null : push.getImage(), getColorFromResource(imageView, android.R.color.transparent));
  }
}
