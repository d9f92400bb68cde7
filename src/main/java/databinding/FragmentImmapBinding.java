/*
 * Holds thirteen map page views plus the root, all set once by the constructor, and offers three
 * getters that return some of those views under other names.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the hub's map page, built by ImMapFragment from the views it looks up.
 */
public final class FragmentImmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout mapValues;

  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  public FragmentImmapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout mapValues, @NonNull FrameLayout btnSave, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull View divider, @NonNull RelativeLayout mapContainer, @NonNull Spinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.mapValues = mapValues;
    this.btnSave = btnSave;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.divider = divider;
    this.mapContainer = mapContainer;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns firstImage itself, the same object as the public field.
   */
  public ImageView getOpacity() {
    return firstImage;
  }

  /**
   * Returns secondImage itself.
   */
  public ImageView getRotation() {
    return secondImage;
  }

  /**
   * Returns footerLayout itself.
   */
  public ConstraintLayout getControls() {
    return footerLayout;
  }
}
