/*
 * Linear interpolation: start 2, end 10, fraction 0.25 gives 8*0.25+2 = 4.
 */
package com.fenveria.tsf.ui.customize;

public final class LerpUtils {
    public static final float lerp(LerpUtils lerpUtils, float start, float end, float fraction) {
        return (end - start) * fraction + start;
    }
}
