/*
 * Declares a binding for a label text inside a LinearLayout; subclasses implement setLabel, and
 * getLabel returns labelText, which stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLabelBinding extends ViewDataBinding {
    public final LinearLayout container;

    public String labelText;

    public final TextView labelView;

    public SimpleLabelBinding(DataBindingComponent _bindingComponent, View _root,
                              LinearLayout container, TextView labelView) {
        // No observed fields, so 0 is passed up.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.labelView = labelView;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return labelText;
    }
}
