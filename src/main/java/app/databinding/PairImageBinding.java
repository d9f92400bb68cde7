/*
 * Abstract binding holding a left and a right image view, with a raw kotlin Triple variable set
 * through setPair and kept in mPair.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Triple;

public abstract class PairImageBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;


    public PairImageBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView leftImage, ImageView rightImage
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;

    }

    /**
     * The Triple is raw, so its three element types are not checked here.
     */
    public abstract void setPair(Triple pair);

    public Triple mPair;


}
