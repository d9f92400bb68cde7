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

/**
 * Abstract base for a detail binding. It holds a web view, a photo, two buttons and nullable
 * variables for the item, image, type, listener and loading state.
 */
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
    public final ImageView photoView;
    @NonNull
    public final MaterialButton btnBuy;
    @NonNull
    public final MaterialButton btnShare;

    public SouvenirDetailBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root
        , @NonNull WebView webview, @NonNull ImageView photoView, @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnShare) {
        // The 0 means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.webview = webview;
        this.photoView = photoView;
        this.btnBuy = btnBuy;
        this.btnShare = btnShare;
    }

    public abstract void setImage(@Nullable Bitmap Image);

    public abstract void setIsLoading(@Nullable Boolean IsLoading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener ClickListener);


    public Souvenir getSouvenir() { return mSouvenir; }
}
