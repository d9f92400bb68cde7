/*
 * Sets a window's hidden system bars to reappear temporarily on a swipe, using an API available
 * only from level 30.
 */
package com.fenveria.tsf.imuse.ui.customview;

import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

@RequiresApi(30)
public abstract class SystemBarsHelper {
    public static void setSwipeBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController
                .setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
