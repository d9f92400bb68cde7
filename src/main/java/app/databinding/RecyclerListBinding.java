/*
 * Abstract binding base holding two RecyclerViews fixed at construction and two item lists, each
 * kept in both a public and a protected field. The raw ArrayList type leaves element types
 * unchecked, and no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerListBinding extends ViewDataBinding {


    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public RecyclerListBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView primaryList
        , RecyclerView secondaryList
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

   protected ArrayList mPrimaryItems;
   protected ArrayList mSecondaryItems;
}
