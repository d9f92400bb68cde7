/*
 * Binds a Push model onto a detail screen. The constructor receives ready-made views, and the
 * PushBinding base holds them. setPush stores the model, records a dirty bit, notifies observers
 * and requests a rebind. executeBindings later copies the push's time info, title name and image
 * into the date text, the message text and the image view. The dirty bits are guarded by the
 * instance lock because the setters and the bind pass share them, and each pass takes a snapshot
 * of the bits and clears them before it reads the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Push;

public final class ActivityImGeofenceDetailBindingImpl extends PushBinding {
  /**
   * Maps layout view ids to binding slot indices 4 to 9, for views that carry no bound expression.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a changed push and bit 0x2 marks a full invalidation; executeBindings reacts to
   * either through mask 0x3. It starts at 0, and the constructor does not set it.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.frame_layout, 5);
    sViewsWithIds.put(R.id.subtitle_view, 6);
    sViewsWithIds.put(R.id.mark_as_read_button, 7);
    sViewsWithIds.put(R.id.content, 8);
    sViewsWithIds.put(R.id.go_web_button, 9);
  }

  public ActivityImGeofenceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull FrameLayout container, @NonNull WebView contentView, @NonNull TextView dateView,
      @NonNull MaterialButton goWebButton, @NonNull ImageView imageView,
      @NonNull ImageView markAsReadButton, @NonNull TextView messageView, @NonNull Toolbar toolBar,
      @NonNull TextView typeView) {
    super(bindingComponent, root, container, contentView, dateView, goWebButton, imageView, markAsReadButton, messageView, toolBar, typeView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending push bit is replaced; mask 0x3 still covers the
        // push fields on the next pass.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the binding variable id for push; any other id returns false, so the caller learns the
    // variable was not handled.
    if (32 == variableId) {
      setPush((com.fenveria.tsf.model.Push) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setPush(@Nullable Push Push) {
    this.mPush = Push;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The model is stored before bit 0x1 is marked, then listeners of property 32 are notified and
    // the bind pass is scheduled.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is taken and cleared under the lock, so a setter that fires during the pass
      // marks a fresh bit and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pushImage = null;
    com.fenveria.tsf.model.Push push = mPush;
    java.lang.String pushTitleName = null;
    java.lang.String pushTimeInfo = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null push the three strings stay null and are passed on as null.
        if (push != null) {
          // read push.image
          pushImage = push.getImage();
          // read push.titleName
          pushTitleName = push.getTitleName();
          // read push.timeInfo
          pushTimeInfo = push.getTimeInfo();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.dateView, pushTimeInfo);
      // The third argument resolves the transparent colour through the image view's context.
      com.fenveria.tsf.util.AppUtils.loadImage(this.imageView, pushImage, getColorFromResource(this.imageView, android.R.color.transparent));
      TextViewBindingAdapter.setText(this.messageView, pushTitleName);
    }
  }
}
