/*
 * Abstract data-binding base for a bar with two Material buttons, a constraint layout and two
 * divider views. The views are fixed at construction, and a subclass supplies setOnClickListener,
 * the only bindable setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionBarBinding extends ViewDataBinding {


    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout contentLayout;
    public final View leftDivider;
    public final View rightDivider;
    public View.OnClickListener mClickListener;
    public ActionBarBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , ConstraintLayout contentLayout
        , View leftDivider
        , View rightDivider
    ) {
        // Passing 0 as the local field count tells ViewDataBinding that no observable fields are
        // tracked for change callbacks, so none of these views update on their own.
        super((Object) _bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
