/*
 * Reverses the hide done by ScreenTask: makes the bottom navigation visible, moves it at once back
 * to the activity's saved lastOffset, and unlocks the drawer. When anim is true, it also applies
 * AppNavigator's toolbar state.
 */
package com.fenveria.tsf

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.bottomnavigation.BottomNavigationView

class ToolbarShowTask constructor(targetValue: MainActivity,animValue: Boolean) : () -> Unit {

    val target: MainActivity = targetValue
    val anim: Boolean = animValue

    override fun invoke() {
        val toolbar = target.findViewById<Toolbar>(R.id.toolbar)
        val bottomNavigationView =
            target.findViewById<BottomNavigationView>(R.id.nav_view)!!.apply {
                visibility = View.VISIBLE
                if(anim){
                    AppNavigator.applyToolbarState(target)
                }
                animate()?.let {
                    // Zero duration makes the return to the saved offset immediate.
                    it.y(target.lastOffset)
                    it.duration = 0L
                    it.interpolator = FastOutSlowInInterpolator()
                    it.start()
                    if(anim){
                        AppNavigator.applyToolbarState(target)
                    }
                    // The drawer is unlocked only when animate() returns a non-null animator.
                    target.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
            }
    }

}
