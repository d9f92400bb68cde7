/*
 * Runs one deferred step just before the view's next draw. It unregisters itself, then, only if
 * the behavior's a field still equals the state captured at construction, calls the behavior's a
 * method with the anchor cast to View, the target view, a value read from the anchor as a
 * FloatingActionButton, and false.
 */
package app.motion;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import floatingbutton.FabExpansionState;

public final class ExpandableLayoutPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final int stateId;
    public final FabExpansionState anchorView;
    public final View view;
    public final ExpandableBehavior behavior;

    public ExpandableLayoutPreDraw(ExpandableBehavior expandableBehavior, View view, int state, FabExpansionState anchor) {
        behavior = expandableBehavior;
        this.view = view;
        stateId = state;
        anchorView = anchor;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // Removed first so the listener fires once per registration.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehaviorThis = this.behavior;
        if (expandableBehaviorThis.a == stateId) {
            FabExpansionState anchor = this.anchorView;
            expandableBehaviorThis.a((View) anchor, view, ((FloatingActionButton) anchor).o.b, false);
        }
        // Returning false cancels this draw pass, so the view is drawn again after the update.
        return false;
    }
}
