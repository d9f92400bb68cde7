/*
 * Base binding for a layout with a single ImageView held as a final field; it declares no bound
 * variables and registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView image;

    public ImageBinding(DataBindingComponent component, View root, ImageView image) {
        super((Object) component, root, 0);
        this.image = image;
    }
}
