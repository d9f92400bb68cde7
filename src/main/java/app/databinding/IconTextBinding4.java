/*
 * View binding that holds a constraint-layout root with two icons and two labels. variant records
 * which layout it was built from, yet getRoot returns rootLayout for every variant.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding4 implements ViewBinding {
    // which layout this binding was built from
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final TextView labelOne;

    public final TextView labelTwo;

    public IconTextBinding4(ConstraintLayout rootLayout, ImageView iconOne, ImageView iconTwo, TextView labelOne,
            TextView labelTwo, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    public final View getRoot() {
        // Every case returns the same root, so variant never changes the result, and any other
        // value falls through to default.
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
