/*
 * Abstract binding for a panel made of an image, a MaxHeightRecyclerView list and a title. Its
 * only variable is a click listener supplied through the abstract setter, and it declares no
 * variable fields of its own and no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.ui.customize.MaxHeightRecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final MaxHeightRecyclerView listView;
    public final TextView titleView;


    public ListPanelBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView imageView, MaxHeightRecyclerView listView, TextView titleView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.listView = listView;
        this.titleView = titleView;

    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);


}
