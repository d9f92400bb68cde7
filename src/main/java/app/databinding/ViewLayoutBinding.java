/*
 * Holds the views of two different layouts in one view binding: each constructor records which
 * layout it came from in variant and fills the same fields, typed broadly enough (View, ViewGroup,
 * ImageView) to take either layout's widgets. getRoot returns the root in both cases, the id-named
 * accessors alias fields, and the remaining accessors look their views up by id in the root at
 * each call.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewLayoutBinding implements ViewBinding {
  // Two layouts share this binding; the variant tells which constructor built it.
  public final int variant;

  public final ConstraintLayout rootView;

  public final FrameLayout frameContainer;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  /**
   * primaryView and secondaryView hold MaterialButtons in variant 1 and ConstraintLayouts in
   * variant 0, so casting them to a specific widget requires checking variant first.
   */
  public final View primaryView;

  public final View secondaryView;

  /**
   * contentLayout is a RelativeLayout and listContainer a RecyclerView in variant 1; both are
   * ConstraintLayouts in variant 0.
   */
  public final ViewGroup contentLayout;

  public final ViewGroup listContainer;

  /**
   * labelView, extraView and profileView are TextViews in variant 1; in variant 0 labelView is a
   * ConstraintLayout, extraView an ImageView and profileView a CircleImageView.
   */
  public final View labelView;

  public final ImageView bannerImage;

  public final View profileView;

  public final ImageView thumbImage;

  public final ImageView iconImage;

  public final ImageView buyerImage;

  public final View extraView;

  /**
   * bottomView is a WebView in variant 1 and a plain View in variant 0.
   */
  public final View bottomView;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public ViewLayoutBinding(ConstraintLayout rootView, FrameLayout frameContainer,
      MaterialButton primaryView, MaterialButton secondaryView, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ImageView bannerImage, ImageView thumbImage,
      ImageView iconImage, ImageView buyerImage, RelativeLayout contentLayout,
      RecyclerView listContainer, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView labelView, TextView extraView, TextView profileView, WebView bottomView) {
    // Fixed at 1 for this constructor's layout.
    this.variant = 1;
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.bannerImage = bannerImage;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.buyerImage = buyerImage;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelView = labelView;
    this.extraView = extraView;
    this.profileView = profileView;
    this.bottomView = bottomView;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so variant does not change the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public ViewLayoutBinding(ConstraintLayout rootView, FrameLayout frameContainer,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, ConstraintLayout primaryView,
      ConstraintLayout secondaryView, ConstraintLayout contentLayout,
      ConstraintLayout listContainer, ConstraintLayout labelView, ImageView bannerImage,
      CircleImageView profileView, ImageView thumbImage, ImageView iconImage,
      ImageView buyerImage, ImageView extraView, View bottomView, Toolbar toolbar,
      TextView titleText, TextView subtitleText) {
    // Fixed at 0 for this constructor's layout.
    this.variant = 0;
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.labelView = labelView;
    this.bannerImage = bannerImage;
    this.profileView = profileView;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.buyerImage = buyerImage;
    this.extraView = extraView;
    this.bottomView = bottomView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  // The member screen (variant 0) names its views by their ids.
  public View getTopView() { return labelView; }

  /**
   * Aliases return the same objects as the fields, so getDividerView is secondaryView and getTvWeb
   * is subtitleText, whichever constructor ran.
   */
  public View getDividerView() { return secondaryView; }

  public TextView getTvWeb() { return subtitleText; }

  // The member screen's account texts, login label and the two rows shown once user info arrives.
  public TextView getTvAccountName() { return rootView.findViewById(com.fenveria.tsf.R.id.tv_account_name); }

  /**
   * Each lookup searches the root's view tree on every call and returns null when the layout has
   * no view with that id; the result is cast to the declared return type, so a view of another
   * type throws ClassCastException.
   */
  public TextView getTvAccountEmail() { return rootView.findViewById(com.fenveria.tsf.R.id.tv_account_email); }

  public TextView getBottomTextView() { return rootView.findViewById(com.fenveria.tsf.R.id.bottomTextView); }

  public TextView getUserNameView() { return rootView.findViewById(com.fenveria.tsf.R.id.tv_account); }

  public ConstraintLayout getUserInfoLayout() { return rootView.findViewById(com.fenveria.tsf.R.id.userInfoLayout); }

  public ConstraintLayout getSiteLayout() { return rootView.findViewById(com.fenveria.tsf.R.id.siteLayout); }
}
