/*
 * Changes a menu item around an animation: mode 0 hides the item when the animation ends, mode 1
 * disables it at start, and any other mode except 0 enables it at start.
 */
package app.presenter

import android.animation.Animator
import android.view.MenuItem

class MenuItemAnimationListener(
    private val menuItem: MenuItem,
    private val mode: Int
) :
    Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> menuItem.isVisible = false
            1 -> {
            }
            2 -> {
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            1 -> menuItem.isEnabled = false
            0 -> {
            }
            else -> menuItem.isEnabled = true
        }
    }
}
