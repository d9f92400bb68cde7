/*
 * Holds direct, typed references to the views of one screen so callers can reach each view as a
 * field instead of looking it up by id. The constructor only stores what it is given, one argument
 * per field, and getRoot returns the outer ConstraintLayout that holds the rest. Nothing here
 * creates, inflates, checks or changes a view, so each field keeps for the object's whole life
 * exactly the view that reached the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the stamp record screen, built by StampRecordActivity from the views it looks up.
 */
public final class StampRecordBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires;
   * every other view is a public final field set once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ConstraintLayout shareButton;

  @NonNull
  public final ConstraintLayout optionalLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout areaButton;

  @NonNull
  public final ImageView firstTab;

  @NonNull
  public final ImageView secondTab;

  @NonNull
  public final ImageView thirdTab;

  @NonNull
  public final ImageView fourthTab;

  @NonNull
  public final ImageView fifthTab;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final FrameLayout dateButton;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final TextView titleText;

  public StampRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backButton, @NonNull ConstraintLayout shareButton, @NonNull ConstraintLayout optionalLayout, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout areaButton, @NonNull ImageView firstTab, @NonNull ImageView secondTab, @NonNull ImageView thirdTab, @NonNull ImageView fourthTab, @NonNull ImageView fifthTab, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull FrameLayout dateButton, @NonNull ImageView fourthIcon, @NonNull RelativeLayout controlLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView countText, @NonNull TextView switchText, @NonNull TextView dateRangeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.optionalLayout = optionalLayout;
    this.contentLayout = contentLayout;
    this.areaButton = areaButton;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    // dateButton sits between thirdIcon and fourthIcon in the parameter list, not after the icons,
    // so callers must pass it in that slot.
    this.dateButton = dateButton;
    this.fourthIcon = fourthIcon;
    this.controlLayout = controlLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.countText = countText;
    this.switchText = switchText;
    this.dateRangeText = dateRangeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the one stored by the constructor.
    return rootView;
  }
}
