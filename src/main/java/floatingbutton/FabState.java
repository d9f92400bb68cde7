/*
 * Mutable state tied to one floating action button: a boolean flag, an int value, and the button
 * held as a View.
 */
package floatingbutton;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabState {
    public boolean flag = false;
    public int value = 0;
    public final View view;

    public FabState(FloatingActionButton fab) {
        this.view = (View)fab;
    }
}
