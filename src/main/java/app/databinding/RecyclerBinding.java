/*
 * Abstract binding that exposes one RecyclerView from its layout and watches no observable fields,
 * passing 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;


    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root
            , RecyclerView recyclerView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;

    }


}
