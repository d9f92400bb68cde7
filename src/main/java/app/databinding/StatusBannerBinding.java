/*
 * Stores the two views of a status banner and three nullable variables, message, visible and
 * active, whose abstract setters a subclass implements; the base class gets no local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View text;
    @NonNull
    public final TextView textCheckinPage;
    // variables
    public String mMessage;
    /**
     * Boxed Booleans, so visibility and the active state can also be null until set.
     */
    public Boolean mVisible;
    public Boolean mActive;

    public StatusBannerBinding(DataBindingComponent bindingComponent, View root
        , View text
        , TextView textCheckinPage
    ) {
        super((Object) bindingComponent, root, 0);
        this.text = text;
        this.textCheckinPage = textCheckinPage;
    }
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setActive(@Nullable Boolean Active);
    public abstract void setMessage(@Nullable String Message);

}
