/*
 * Declares the variables that a clickable item layout binds as public fields: a click listener, a
 * label, a pair, and enabled and selected flags. The setters are left abstract for a concrete
 * subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public abstract class ClickBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public String label;
    public Pair pair;
    public Boolean enabled;
    public Boolean selected;

    public ClickBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setPair(Pair pair);

    public abstract void setLabel(String label);

    public abstract void setSelected(Boolean selected);

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
