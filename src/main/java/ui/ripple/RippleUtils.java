/*
 * Builds a RippleDrawable with no content layer whose mask is a white circle inset by the given
 * pixels. It is coloured from the theme's colorControlHighlight, or is transparent when that
 * attribute cannot be resolved.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import com.google.android.material.R;

public abstract class RippleUtils {

    public static Drawable createRippleDrawable(Context context, int shapeDrawable) {
        return buildRippleDrawable(context, shapeDrawable);
    }

    @DoNotInline
    private static Drawable buildRippleDrawable(@NonNull Context context, @Px int shapeDrawable) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // -1 is opaque white, since the mask only needs full alpha, and shape 1 is
        // GradientDrawable.OVAL.
        gradientDrawable.setColor(-1);
        gradientDrawable.setShape(1);
        // An equal inset on every side keeps the circle centred: an inset of 8 on a 48-pixel view
        // leaves a 32-pixel circle.
        InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, shapeDrawable, shapeDrawable, shapeDrawable, shapeDrawable);

        ColorStateList defaultColor = ColorStateList.valueOf(0);
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true)) typedValue = null;
        ColorStateList colorStateList;
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            // A non-zero resourceId means the attribute points at a colour resource, possibly a
            // state list; otherwise data holds the literal ARGB value.
            if (resourceId != 0) {
                colorStateList = ContextCompat.getColorStateList(context, resourceId);
            } else {
                colorStateList = ColorStateList.valueOf(typedValue.data);
            }
        } else {
            colorStateList = null;
        }

        ColorStateList rippleColor = colorStateList != null ? colorStateList : defaultColor;
        return new RippleDrawable(rippleColor, null, insetDrawable);
    }
}
