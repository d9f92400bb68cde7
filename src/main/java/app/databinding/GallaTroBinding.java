/*
 * Abstract binding for a screen with four cards, an image view, a content layout, a web view, an
 * action button, and title and subtitle text. It declares seven variables: the share, QR, main and
 * thumb bitmaps, a house type, guide info and an index. Each one is an abstract setter paired with
 * a public nullable field, and the class itself performs no view updates.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.GallaTroInfo;

public abstract class GallaTroBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardMain;
  @NonNull
  public final CardView cardInfo;
  @NonNull
  public final CardView cardMap;
  @NonNull
  public final CardView cardShare;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final WebView webView;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  /**
   * There are ten views after the root, assigned by parameter name. The four CardView and two
   * TextView parameters share types, so a swapped argument compiles without error but binds the
   * wrong view.
   */
  public GallaTroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull CardView cardMain, @NonNull CardView cardInfo, @NonNull CardView cardMap, @NonNull CardView cardShare, @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull WebView webView, @NonNull MaterialButton actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.cardMain = cardMain;
    this.cardInfo = cardInfo;
    this.cardMap = cardMap;
    this.cardShare = cardShare;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setShareImage(@Nullable Bitmap ShareImage);

  @Nullable
  public Bitmap mShareImage;

  public abstract void setHouseType(@Nullable HouseType HouseType);

  @Nullable
  public HouseType mHouseType;

  public abstract void setGuideInfo(@Nullable GallaTroInfo GuideInfo);

  @Nullable
  public GallaTroInfo mGuideInfo;

  public abstract void setQrImage(@Nullable Bitmap QrImage);

  @Nullable
  public Bitmap mQrImage;

  /**
   * The index is a boxed Integer and may be null, so unboxing it without a check throws a
   * NullPointerException.
   */
  public abstract void setIndex(@Nullable Integer Index);

  @Nullable
  public Integer mIndex;

  public abstract void setMainImage(@Nullable Bitmap MainImage);

  @Nullable
  public Bitmap mMainImage;

  public abstract void setThumbImage(@Nullable Bitmap ThumbImage);

  @Nullable
  public Bitmap mThumbImage;
}
