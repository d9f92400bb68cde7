package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the nine-grid drawer's web area: the page url it shows and its loading flag. */
public abstract class NineGridWebBinding extends ViewDataBinding {
    protected NineGridWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setUrl(@Nullable String url);
}
