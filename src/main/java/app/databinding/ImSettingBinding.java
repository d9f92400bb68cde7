/*
 * Holds direct references to the settings screen's views, so callers reach each one as a field
 * instead of looking it up. Nothing here is bound to data: the object only stores the views handed
 * to its constructor and returns the root layout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of the hub's settings screen, built by ImSettingActivity from the views it looks up; the views
 * come in the order of their ids.
 */
public final class ImSettingBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, unlike every other view, which is a
   * public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View clickView;

  /**
   * imPushSwitch is only stored here; this class attaches no listener or state to it.
   */
  @NonNull
  public final SwitchMaterial imPushSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView accelerometerText;

  @NonNull
  public final TextView gyroscopeText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  public ImSettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull View clickView, @NonNull SwitchMaterial imPushSwitch, @NonNull Toolbar toolbar, @NonNull TextView accelerometerText, @NonNull TextView gyroscopeText, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView titleText, @NonNull TextView versionText, @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.clickView = clickView;
    this.imPushSwitch = imPushSwitch;
    this.toolbar = toolbar;
    this.accelerometerText = accelerometerText;
    this.gyroscopeText = gyroscopeText;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.titleText = titleText;
    this.versionText = versionText;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
