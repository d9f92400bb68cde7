/*
 * Abstract binding that holds two icons and one Material button, with an enabled flag as its only
 * bound variable. The constructor stores the three views and passes 0 local observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonsBinding extends ViewDataBinding {

    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final com.google.android.material.button.MaterialButton button;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    public Boolean mEnabled;

    public ImageButtonsBinding(DataBindingComponent bindingComponent, android.view.View root,
        android.widget.ImageView firstIcon, android.widget.ImageView secondIcon, com.google.android.material.button.MaterialButton button) {
        super((Object) bindingComponent, root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.button = button;
    }
    public abstract void setEnabled(Boolean Enabled);

}
