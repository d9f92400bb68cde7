/*
 * Declares the abstract binding for a pattern item: a container view and an icon image, plus a
 * pattern and a visibility flag that subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.ArPattern;

public abstract class ArPatternBinding extends ViewDataBinding {

    // views
    public final View container;
    public final ImageView iconView;

    // variables
    public ArPattern pattern;
    public Boolean visibleFlag;

    public ArPatternBinding(DataBindingComponent bindingComponent, View view, View container, ImageView iconView) {
        // Declares zero observed local fields to the base class.
        super((Object) bindingComponent, view, 0);
        this.container = container;
        this.iconView = iconView;
    }
    public abstract void setPattern(ArPattern pattern);
    public abstract void setVisible(Boolean visible);
}
