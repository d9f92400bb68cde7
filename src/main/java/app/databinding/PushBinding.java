/*
 * Abstract base for push-message layouts. It keeps nine non-null view references and the current
 * Push model, while the subclass implements setPush to store the model and schedule a rebind.
 * getPush returns whatever was last stored, or null before any push is set.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Push;

public abstract class PushBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final MaterialButton goWebButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView markAsReadButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView typeView;

  /**
   * Written by the subclass's setPush and read during its bind pass.
   */
  public Push mPush;

  public PushBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, WebView contentView, TextView dateView, MaterialButton goWebButton,
      ImageView imageView, ImageView markAsReadButton, TextView messageView, Toolbar toolBar,
      TextView typeView) {
    // Passes zero observed local fields, so changes reach the views through setPush rather than
    // through field observation.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.contentView = contentView;
    this.dateView = dateView;
    this.goWebButton = goWebButton;
    this.imageView = imageView;
    this.markAsReadButton = markAsReadButton;
    this.messageView = messageView;
    this.toolBar = toolBar;
    this.typeView = typeView;
  }

  public abstract void setPush(@Nullable Push push);

  public Push getPush() {
    return mPush;
  }
}
