/*
 * Holds the single info TextView for a binding with no variables; the 0 passed up means no
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public final TextView info;

    public InfoBinding(DataBindingComponent _bindingComponent, View _root, TextView info) {
        super((Object) _bindingComponent, _root, 0);
        this.info = info;
    }
}
