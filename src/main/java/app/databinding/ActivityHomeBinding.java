/*
 * Holds fixed references to the home screen's views, so callers reach them as fields instead of
 * looking each one up. The constructor takes the root plus 24 views and stores each in the
 * same-named final field. Nothing is inflated, checked or changed here. getRoot hands back the
 * root ConstraintLayout, which the ViewBinding contract requires.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of layout/activity_home.xml, the portal: its tab bar, the museum list switch, the
 * recents' me/pass buttons with their back button, the home layout and the loading overlay.
 * HomeActivity looks the views up and passes them in id order.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public view fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Each field keeps the declared type of its constructor argument. Fields typed as plain View,
   * such as backLayout, stampTab and recentsLayout, expose only View methods to callers.
   */
  @NonNull public final TextView eventTab;
  @NonNull public final TextView questionnaireTab;
  @NonNull public final TextView recentTab;
  @NonNull public final ImageView imuseumIcon;
  @NonNull public final TextView imuseumText;
  @NonNull public final LottieAnimationView loadingAnimation;
  @NonNull public final LottieAnimationView stampAnimation;
  @NonNull public final View backLayout;
  @NonNull public final ConstraintLayout homeLayout;
  @NonNull public final ConstraintLayout loadingLayout;
  @NonNull public final ConstraintLayout bottomTabLayout;
  @NonNull public final ImageView homeLogo;
  @NonNull public final View mainAppView;
  @NonNull public final WebView homeWebView;
  @NonNull public final ImageView recentMeButton;
  @NonNull public final ImageView recentPassButton;
  @NonNull public final ImageView sealTab;
  @NonNull public final ImageView settingsTab;
  @NonNull public final View line1;
  @NonNull public final View stampTab;
  @NonNull public final View recentsLayout;
  @NonNull public final View tabDivider;
  @NonNull public final View topBar;
  @NonNull public final TextView subtitleView;

  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventTab,
      @NonNull TextView questionnaireTab, @NonNull TextView recentTab, @NonNull ImageView imuseumIcon,
      @NonNull TextView imuseumText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView stampAnimation, @NonNull View backLayout,
      @NonNull ConstraintLayout homeLayout, @NonNull ConstraintLayout loadingLayout,
      @NonNull ConstraintLayout bottomTabLayout, @NonNull ImageView homeLogo,
      @NonNull View mainAppView, @NonNull WebView homeWebView, @NonNull ImageView recentMeButton,
      @NonNull ImageView recentPassButton, @NonNull ImageView sealTab,
      @NonNull ImageView settingsTab, @NonNull View line1, @NonNull View stampTab,
      @NonNull View recentsLayout, @NonNull View tabDivider, @NonNull View topBar,
      @NonNull TextView subtitleView) {
    // Plain one-to-one assignments. Once set, the final fields never change for the life of this
    // binding.
    this.rootView = rootView;
    this.eventTab = eventTab;
    this.questionnaireTab = questionnaireTab;
    this.recentTab = recentTab;
    this.imuseumIcon = imuseumIcon;
    this.imuseumText = imuseumText;
    this.loadingAnimation = loadingAnimation;
    this.stampAnimation = stampAnimation;
    this.backLayout = backLayout;
    this.homeLayout = homeLayout;
    this.loadingLayout = loadingLayout;
    this.bottomTabLayout = bottomTabLayout;
    this.homeLogo = homeLogo;
    this.mainAppView = mainAppView;
    this.homeWebView = homeWebView;
    this.recentMeButton = recentMeButton;
    this.recentPassButton = recentPassButton;
    this.sealTab = sealTab;
    this.settingsTab = settingsTab;
    this.line1 = line1;
    this.stampTab = stampTab;
    this.recentsLayout = recentsLayout;
    this.tabDivider = tabDivider;
    this.topBar = topBar;
    this.subtitleView = subtitleView;
  }

  /**
   * Returns the same rootView instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
