/*
 * Concrete binding that shows one label string in labelView. setLabel, or setVariable with id 78,
 * stores the text in labelText, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2
 * instead. executeBindings takes and clears the flags under the lock and writes the current label
 * when either bit is set. For example, setLabel("Hi") followed by the next pass puts "Hi" on
 * screen. labelText and labelView belong to SimpleLabelBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding extends SimpleLabelBinding {

    public long dirtyFlags;

    @Override
    public final void setLabel(String label) {
        this.labelText = label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags inside the lock means a setLabel call during the pass sets a
            // fresh bit and gets its own rebind.
            this.dirtyFlags = 0;
        }
        // labelText is read after the flags are taken, so when several setLabel calls come before
        // one pass, only the newest label is shown.
        String strLabel = labelText;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(labelView, strLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which falls inside the 0x3 mask, so the next pass rewrites the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is watched.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 78 is accepted. Any other id returns false and leaves the label as it was.
        if (78 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root, LinearLayout layout, TextView labelView) {
        super(bindingComponent, root, layout, labelView);
    }
}
