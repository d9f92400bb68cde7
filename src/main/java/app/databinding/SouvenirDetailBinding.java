/*
 * Abstract base binding for a souvenir detail layout. It keeps a web view, an image view and buy
 * and share buttons, plus public fields for the souvenir, image, house type, click listener and
 * loading flag. The image, loading flag and click listener have abstract setters for subclasses,
 * while the souvenir is only read back through getSouvenir.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Souvenir;

public abstract class SouvenirDetailBinding extends ViewDataBinding  {

    @Nullable
    public Souvenir mSouvenir;
    @Nullable
    public Bitmap mImage;
    @Nullable
    public HouseType mHtType;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public Boolean mIsLoading;
    @NonNull
    public final WebView webview;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialButton buyButton;
    @NonNull
    public final MaterialButton shareButton;

    public SouvenirDetailBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root
        , @NonNull WebView webview, @NonNull ImageView imageView, @NonNull MaterialButton buyButton, @NonNull MaterialButton shareButton) {
        // Local field count 0: no observable inside a bound object is watched.
        super((Object) _bindingComponent, _root, 0);
        this.webview = webview;
        this.imageView = imageView;
        this.buyButton = buyButton;
        this.shareButton = shareButton;
    }

    public abstract void setImage(@Nullable Bitmap Image);

    public abstract void setIsLoading(@Nullable Boolean IsLoading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener ClickListener);

   /**
    * Separate from mSouvenir and mHtType; getSouvenir reads the m-prefixed field, not these.
    */
   protected Souvenir souvenir;
   protected HouseType houseType;

    /**
     * Returns mSouvenir, which stays null unless something assigns the public field.
     */
    public Souvenir getSouvenir() { return mSouvenir; }
}
