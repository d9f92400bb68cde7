/*
 * Computes values for circular hide animations on the membership screen and runs those animations,
 * chosen by aType. Types 0 and 1 return half the root view's width or height. Type 2 returns the
 * distance from the point (firstInt, secondInt) to the top-left corner. Type 3 shrinks the drawer,
 * and any other type shrinks the menu bar, from that point to radius zero while fading it out.
 * Both use floatValue as the start radius.
 */
package app.presenter

import android.animation.ObjectAnimator
import android.animation.Animator
import android.graphics.Point
import android.view.ViewAnimationUtils
import com.fenveria.tsf.ui.membership.MembershipFragment

class RevealAnimator(
    val fragment: MembershipFragment,
    val aType: Int
) : Function0<Any?> {

    override fun invoke(): Any? {

        when(aType) {
            0 -> {

                // Integer division drops the remainder: a width of 1081 gives 540.
                return fragment.binding.root.width / 2

            }
            1 -> {

                return fragment.binding.root.height / 2

            }
            2 -> {

                // 計算中心點到左上角的距離.

                val center: Point = Point(
                    fragment.firstInt(),
                    fragment.secondInt()
                )

                // 起始位置.
                val startPx = Point(0, 0)

                // This is the distance from the origin: a center of (300, 400) gives sqrt(90000 +
                // 160000) = 500, returned as a Float.
                val z2                 = Math.pow((startPx.x - center.x).toDouble(), 2.0)
                val r                  = Math.sqrt(z2 + Math.pow((startPx.y - center.y).toDouble(), 2.0))
                val radius             = r.toFloat()

                return radius

            }
            3 -> {

                // create the animator for this view (the end radius is zero).
                val anim_1: Animator =
                    ViewAnimationUtils.createCircularReveal(
                        fragment.binding.drawer.root,
                        fragment.firstInt(),
                        fragment.secondInt(),
                        fragment.floatValue(),
                        0f
                    )

                anim_1.duration = fragment.animDuration
                anim_1.interpolator = fragment.interpolator()
                anim_1.addListener(MembershipAnimationListener(fragment, 3))

                // The first menu item's icon fades to alpha 0 over the same duration. This is
                // skipped when the menu or its first item is null.
                fragment.binding.menu?.let {
                    it.getItem(0)?.let { i ->
                        val rotate    = 0
                        val startIcon = i.icon
                        val anim_2 = ObjectAnimator.ofInt(startIcon, "alpha", rotate)

                        anim_2.duration = fragment.animDuration
                        anim_2.addListener(MenuItemAnimationListener(i, 0))
                        anim_2.start()
                    }
                }

                // The reveal and fade share duration and interpolator, so the drawer shrinks and
                // fades together. MembershipAnimationListener type 3 is notified of its progress.
                anim_1.start()

                val anim_3 = ObjectAnimator.ofFloat(
                    fragment.binding.drawer.root, "alpha", 0f
                )

                anim_3.interpolator = fragment.interpolator()
                anim_3.duration = fragment.animDuration
                anim_3.start()

            }
            else -> {

                // create the animator for this view (the end radius is zero).
                val anim_1: Animator =
                    ViewAnimationUtils.createCircularReveal(
                        fragment.binding.menuBar.root,
                        fragment.firstInt(),
                        fragment.secondInt(),
                        fragment.floatValue(),
                        0f
                    )

                anim_1.duration = fragment.animDuration
                anim_1.interpolator = fragment.interpolator()
                // Same as type 3, but on the menu bar, with listener type 0 and no icon fade.
                anim_1.addListener(MembershipAnimationListener(fragment, 0))

                anim_1.start()

                val anim_2 = ObjectAnimator.ofFloat(
                    fragment.binding.menuBar.root, "alpha", 0f
                )

                anim_2.interpolator = fragment.interpolator()
                anim_2.duration = fragment.animDuration
                anim_2.start()

            }
        }

        // Only the two animation branches reach this return.
        return Unit

    }

}
