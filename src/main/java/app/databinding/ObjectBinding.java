/*
 * Abstract ViewDataBinding holding a public Object data field and a protected EventType mData; its
 * constructor only forwards its arguments.
 */
package app.databinding;

import com.fenveria.tsf.model.EventType;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBinding
        extends ViewDataBinding {
    public Object data;

    public ObjectBinding(Object object, View view, int n) {
        super(object, view, n);
    }

   protected EventType mData;
}
