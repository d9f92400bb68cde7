/*
 * Declares the abstract binding for a questionnaire screen: a root layout, a progress bar and an
 * item list. It has no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuestionnaireFragmentBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public QuestionnaireFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView itemList) {
    // Passes 0 as the count of locally observed fields and only stores the three views.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.itemList = itemList;
  }
}
