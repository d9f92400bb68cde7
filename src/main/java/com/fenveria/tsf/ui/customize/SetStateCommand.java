/*
 * Accessibility action that sets its MyBottomSheetBehavior to the state fixed at construction. It
 * ignores the view and arguments, and returns true so the action is always reported as handled.
 */
package com.fenveria.tsf.ui.customize;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SetStateCommand implements AccessibilityViewCommand {
    public final MyBottomSheetBehavior behavior;
    public final int state;

    public SetStateCommand(MyBottomSheetBehavior myBottomSheetBehavior, int state) {
        this.behavior = myBottomSheetBehavior;
        this.state = state;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        this.behavior.setState(this.state);
        return true;
    }
}
