/*
 * A MainActivity task with two modes, picked by the constructor used. The (activity, Boolean?)
 * form hides the bottom navigation and locks the drawer. The (Bitmap, activity) form writes the
 * bitmap to a cache JPEG and passes an HTML img tag for it back to the activity. Both modes post
 * follow-up work through AppUtils.runOnMain. The hide mode records the bar's y in lastOffset,
 * which ToolbarShowTask later moves the bar back to.
 */
package com.fenveria.tsf

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fenveria.tsf.ui.customize.MyDrawerCloseDrawable
import com.fenveria.tsf.util.AppUtils
import java.io.File
import java.io.FileOutputStream

class ScreenTask : () -> Unit {

    /**
     * option is fixed by the constructor, 0 for the hide mode and 1 for the bitmap mode; value
     * holds the Boolean or the Bitmap.
     */
    val target: MainActivity
    val option: Int
    val value: Any?

    constructor(bitmap: Bitmap, activity: MainActivity) {
        this.option = 1
        this.value = bitmap
        this.target = activity
    }

    constructor(activity: MainActivity, value: Boolean?) {
        this.option = 0
        this.target = activity
        this.value = value
    }

    override fun invoke() {
        when(option){
            0->{
                with(target) {
                    val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)!!
                        .apply {
                        // -1f means no offset has been saved yet, so only the first hide records
                        // the bar's y; later hides keep that first position.
                        if (lastOffset == -1f) {
                            lastOffset = y
                        }
                        visibility = View.GONE
                    }
                    bottomNavigationView.animate()?.run {
                        // Moves the bar down to the root view's height with zero duration, so the
                        // move is immediate.
                        y(binding.root.height.toFloat())
                        duration = 0
                        interpolator = FastOutSlowInInterpolator()
                        start()
                        // A null value makes the !! throw. True installs the close drawable and
                        // runs ActivityTask option 6 on the main thread; false restores the
                        // toolbar through AppNavigator.
                        if ((value as Boolean?)!!) {
                            // initializes the lazily built tag
                            tag
                            navigationIcon = timerHelper.value as MyDrawerCloseDrawable
                            AppUtils.runOnMain(ActivityTask(target,6))
                        } else {
                            AppNavigator.restoreToolbar(target)
                        }
                        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }
                }
            }
            1->{
                with(target) {
                    val bitmap = value as Bitmap
                    val bitmapheight = bitmap.height
                    val bitmapwidth = bitmap.width
                    // The file name is fixed, so each capture overwrites the previous full.jpg in
                    // the cache directory.
                    val path = cacheDir.toString() + "/full.jpg"
                    // A failed write ends the task, so no URI is built for the path.
                    try {
                        // initializes the lazily built tag
                        tag
                        val fos = FileOutputStream(path)
                        // Writes JPEG at quality 100. compress returns false on failure, and the
                        // task then ends after the stream is closed.
                        val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()
                        if (!written) return
                    } catch (e: Exception) {
                        return
                    }
                    // The authority must match a FileProvider declared as the package name plus
                    // .cacheProvider, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(target,"$packageName.cacheProvider",File(path))
                    // top margin that centers a landscape image vertically
                    val percent: Number = if (bitmapwidth > bitmapheight) {
                        // For example, a 1000x500 image gives 100 - 50 = 50, so margin-top is 50%;
                        // portrait and square images get 0.
                        100 - ((bitmapheight.toDouble() / bitmapwidth.toDouble()) *100f)
                    } else 0
                    val content = "<img src=\"$uri\" style=\"width:100%;height:auto;display: block;margin-top:$percent%;margin-bottom:0%;margin-left: auto;margin-right: auto;\">"
                    // The finished HTML is handed to MainActivityAction option 2 on the main
                    // thread.
                    AppUtils.runOnMain(
                        MainActivityAction(
                            target,
                            content,
                            2
                        )
                    )
                }
            }
        }
    }

}
