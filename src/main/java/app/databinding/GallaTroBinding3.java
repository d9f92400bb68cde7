/*
 * Declares the view holder for a layout with four cards, a photo view, a web view, an action
 * button and two text views, plus public fields for the data variables that get bound into them.
 * The constructor hands the root view and binding component to ViewDataBinding and keeps each
 * child view in a final field. The abstract setters leave storing each value and scheduling a
 * rebind to a concrete subclass, whose executeBindings then applies the values to the views.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.GallaTroInfo;

public abstract class GallaTroBinding3 extends ViewDataBinding {
    public GallaTroInfo mGuideInfo;
    public Integer mPosition;
    public Bitmap mImageBitmap;
    public Bitmap mOverlayBitmap;
    public Bitmap mPreviewBitmap;
    public Bitmap mThumbnail;
    public final CardView mCardMap;
    public final CardView mCardPhoto;
    public final CardView mCardRoute;
    public final CardView mCardSummary;
    public final ImageView mPhotoView;
    public final WebView mWebView;
    public final MaterialButton mActionButton;
    public final TextView mTitleView;
    public final TextView mSubtitleView;

    public GallaTroBinding3(DataBindingComponent dataBindingComponent, View view, CardView card1, CardView card2, CardView card3, CardView card4, ImageView imageView, WebView webView, MaterialButton materialButton, TextView titleText, TextView textView2) {
        // The trailing 0 tells ViewDataBinding that this binding tracks no observable local fields
        // of its own.
        super((Object) dataBindingComponent, view, 0);
        this.mCardMap = card1;
        this.mCardPhoto = card2;
        this.mCardRoute = card3;
        this.mCardSummary = card4;
        this.mPhotoView = imageView;
        this.mWebView = webView;
        this.mActionButton = materialButton;
        this.mTitleView = titleText;
        this.mSubtitleView = textView2;
    }

    public abstract void setGuideInfo(GallaTroInfo gallaTroInfo);

    public abstract void setImageBitmap(Bitmap bitmap);

    public abstract void setOverlay(Bitmap bitmap);

    public abstract void setPreview(Bitmap bitmap);

    public abstract void setThumbnail(Bitmap bitmap);

    public abstract void setPosition(Integer num);
}
