/*
 * Derives ripple colour lists from a base ColorStateList and tests state sets for interactivity.
 * Each derived colour is the base's colour for a given state, with its alpha doubled and capped at
 * 255.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateListUtils {

   public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
   public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
   public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
   public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
   public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};


   public static ColorStateList createColorStateList(ColorStateList colorStateList0) {
      // ColorStateList uses the first matching entry, so selected wins over focused, and
      // StateSet.NOTHING is the fallback that matches any state. The colours are read from
      // different states than they are stored under: selected-pressed for selected, focused for
      // focused, and pressed for the fallback.
      int[][] states = new int[][]{
              STATE_SELECTED,
              STATE_FOCUSED,
              StateSet.NOTHING
      };
      int[] colors = new int[states.length];
      colors[0] = ColorStateListUtils.getColorForState(colorStateList0, ColorStateListUtils.STATE_SELECTED_PRESSED);
      colors[1] = ColorStateListUtils.getColorForState(colorStateList0, ColorStateListUtils.STATE_FOCUSED);
      colors[2] = ColorStateListUtils.getColorForState(colorStateList0, ColorStateListUtils.STATE_PRESSED);

      return new ColorStateList(states, colors);
   }

   public static int getColorForState(ColorStateList colorStateList, int[] states) {
      int colorForState = 0;
      if(colorStateList != null) {
         colorForState = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
      }

      // An alpha of 64 becomes 128 and an alpha of 200 is capped at 255; a null list yields colour
      // 0, whose alpha stays 0.
      return ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
   }

   public static ColorStateList sanitize(ColorStateList colorStateList) {
      // A null list becomes fully transparent; any other list is returned as given.
      if(colorStateList == null) {
         return ColorStateList.valueOf(0);
      }

      if(Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
         Color.alpha(colorStateList.getColorForState(ColorStateListUtils.STATE_ENABLED_PRESSED, 0));
      }

      return colorStateList;
   }


   /**
    * True only when state_enabled appears together with focused, pressed or hovered, in any order.
    * Enabled plus pressed gives true, while pressed alone or an empty array gives false.
    */
   public static boolean isEnabledAndInteractive(int[] state) {
      boolean enabled = false;
      boolean hasInteractableState = false;

      for (int s : state) {
         if (s == android.R.attr.state_enabled) {
            enabled = true;
         } else if (s == android.R.attr.state_focused ||
                 s == android.R.attr.state_pressed ||
                 s == android.R.attr.state_hovered) {
            hasInteractableState = true;
         }
      }
      return enabled && hasInteractableState;
   }

}
