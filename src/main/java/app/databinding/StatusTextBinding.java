/*
 * Abstract binding for a label and a value TextView inside rootView, with a count and a selected
 * flag kept as public fields and no setters declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {
    public final View rootView;

    public final TextView labelText;

    public final TextView valueText;

    public Integer mCount;

    public Boolean mSelected;

    public StatusTextBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            View rootView,
            TextView labelText,
            TextView valueText
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

   /**
    * This is a separate field from mCount, so assigning one leaves the other as it was.
    */
   protected Integer count;
}
