package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

/** Base of ProgressListBinding: the views it is built with and the variables its setters store. */
public abstract class ProgressList extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ProgressList(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ProgressBar progressBar, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
