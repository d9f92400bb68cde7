/*
 * Declares a binding base class for a view tied to a PoiCategory and four display values held in
 * public fields, leaving their setters for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.PoiCategory;

public abstract class ImTypePoiItemBinding extends ViewDataBinding {

    public Boolean selected;
    public String label;
    public Boolean enabled;
    public Boolean visible;
    public PoiCategory category;

    public abstract void setSelected(Boolean isSelected);
    public abstract void setLabel(String labelText);
    public abstract void setEnabled(Boolean isEnabled);
    public abstract void setVisible(Boolean isVisible);
    public abstract void setCategory(PoiCategory categoryInfo);

    /**
     * Passes the component, root view and int value unchanged to ViewDataBinding.
     */
    public ImTypePoiItemBinding(Object component, View view, int intValue) {
        super(component, view, intValue);
    }
}
