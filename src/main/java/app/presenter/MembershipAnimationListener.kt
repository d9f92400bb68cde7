/*
 * Swaps a fragment's menu bar and drawer using circular reveals and fades, and each listener's
 * mode decides what runs when its animation starts or ends. When mode 0 ends, it hides the menu
 * bar and reveals the drawer. It attaches a mode 2 listener that shows the drawer as the reveal
 * starts and a mode 1 listener that fades in the first menu item once it ends. When mode 3 ends,
 * it does the reverse: it hides the drawer and reveals the menu bar through a mode 4 listener,
 * whose start makes the bar visible.
 */
package app.presenter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import com.fenveria.tsf.ui.membership.MembershipFragment

class MembershipAnimationListener(
    private val fragment: MembershipFragment,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            // Does nothing once the fragment has no activity or is no longer added, so a detached
            // fragment's views are left alone.
            0 -> if (fragment.activity != null && fragment.isAdded) {
                fragment.binding.menuBar.root.visibility = View.GONE
                // Grows a circle from radius 0 to floatValue around the point given by firstInt
                // and secondInt, showing the drawer inside it.
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    fragment.binding.drawer.root,
                    fragment.firstInt(),
                    fragment.secondInt(),
                    0f,
                    fragment.floatValue()
                )
                circularReveal.interpolator = fragment.interpolator()
                circularReveal.setDuration(fragment.animDuration)
                // Both listeners get every callback of this reveal: mode 2 acts only at start and
                // mode 1 acts only at end.
                circularReveal.addListener(
                    MembershipAnimationListener(
                        fragment,
                        2
                    )
                )
                circularReveal.addListener(
                    MembershipAnimationListener(
                        fragment,
                        1
                    )
                )
                circularReveal.start()

                // Given one value, ofFloat starts from the view's current alpha and ends at 1,
                // running alongside the reveal.
                val alphaHide = ObjectAnimator.ofFloat(fragment.binding.drawer.root, "alpha", 1f)
                alphaHide.interpolator = fragment.interpolator()
                alphaHide.duration = fragment.animDuration
                alphaHide.start()
            }
            1 -> if (fragment.activity != null && fragment.isAdded) {
                // When the menu is null, no item is shown or faded.
                val menuItem = fragment.binding.menu?.getItem(0)
                menuItem?.apply {
                    setVisible(true)
                    // Raises the icon's alpha from its current value to 255, which is fully
                    // opaque.
                    val animator = ObjectAnimator.ofInt(icon, "alpha", 255)
                    animator.interpolator = fragment.interpolator()
                    animator.duration = fragment.animDuration
                    animator.start()
                }
            }
            2 -> {}
            3 -> {
                // The drawer is hidden before the menu bar's reveal starts, so the two panes do
                // not show together.
                fragment.binding.drawer.root.visibility = View.GONE
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    fragment.binding.menuBar.root,
                    fragment.firstInt(),
                    fragment.secondInt(),
                    0f,
                    fragment.floatValue()
                )
                circularReveal.setDuration(fragment.animDuration)
                circularReveal.interpolator = fragment.interpolator()
                // A mode 4 listener reaches the else branch in onAnimationStart, which makes the
                // menu bar visible as its reveal begins.
                circularReveal.addListener(
                    MembershipAnimationListener(
                        fragment,
                        4
                    )
                )
                circularReveal.start()

                val alphaShow = ObjectAnimator.ofFloat(fragment.binding.menuBar.root, "alpha", 1f)
                alphaShow.interpolator = fragment.interpolator()
                alphaShow.duration = fragment.animDuration
                alphaShow.start()
            }
            4 -> {}
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            // Makes the drawer visible as its reveal begins, which undoes the GONE set by mode 3.
            2 -> fragment.binding.drawer.root.visibility = View.VISIBLE
            0 -> {
            }
            1 -> {
            }
            3 -> {
            }
            else -> fragment.binding.menuBar.root.visibility = View.VISIBLE
        }
    }

}
