package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which ProgressListBinding fills in.
 */
public abstract class ProgressList extends ViewDataBinding {
   public final ConstraintLayout layout;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;

   protected ProgressList(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ProgressBar progressBar, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.layout = layout;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
   }
}
