/*
 * An animator listener that acts by mode. Modes 0 and 1 enable the menu item when the animation
 * starts only if the payload list is non-empty. Any other mode restarts the payload ObjectAnimator
 * two seconds after the animation ends, as long as the WaveLoading target still reports animating.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.MenuItem
import com.fenveria.tsf.ui.customize.WaveLoading

class MenuAnimatorListener(
    private val target: Any,
    private val payload: Cloneable,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            else -> {
                // Checking animating ends the restart loop once the loader is turned off.
                if ((target as WaveLoading).animating) {
                    (payload as ObjectAnimator).startDelay = 2000
                    payload.start()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                (target as MenuItem).isEnabled = (payload as ArrayList<*>).size > 0
            }
            1 -> {
                (target as MenuItem).isEnabled = (payload as ArrayList<*>).size > 0
            }
            else -> {

            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

}
