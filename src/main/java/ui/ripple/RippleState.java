/*
 * Drawable constant state holding a MaterialShapeDrawable and a flag; newDrawable wraps a copy of
 * this state in a RippleDrawableCompat.
 */
package ui.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleState extends Drawable.ConstantState {
    public MaterialShapeDrawable shapeDrawable;
    public boolean stateFlag;

    public RippleState(RippleState other) {
        // A new drawable from the source's constant state, so the copy does not share the source's
        // drawable instance; the source must already have shapeDrawable set.
        MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) (other.shapeDrawable.getConstantState().newDrawable());
        this.shapeDrawable = materialShapeDrawable;
        this.stateFlag = other.stateFlag;
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public final Drawable newDrawable() {
        return new RippleDrawableCompat(new RippleState(this));
    }

    public RippleState() {}
}
