/*
 * Runs the launch path under Robolectric with native graphics on a fixed 360x640dp xhdpi screen.
 * EntryActivity is built from a main intent, and the activity it started is then built from that
 * exact intent. The main looper is drained repeatedly so that answers arriving on other threads
 * can land before anything is read. The test then taps past the tutorial, draws the window's decor
 * view into a PNG under target and prints every visible non-blank text. It makes no assertions, so
 * its result is the printed output and the image.
 */
package com.fenveria.tsf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command (mvn -o test -Dtest=StartScreen): starts the stand-in backend,
 * launches EntryActivity as a device would, follows it to HomeActivity, waits for the start-up
 * answers, writes target/start-screen.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {
    @Test
    fun start() {
        println("backend: " + Backend.server.url())
        startFirebase()
        // setup() runs create, start and resume, so EntryActivity has already requested its next
        // screen by the time its shadow is asked for nextStartedActivity.
        val entry = Robolectric.buildActivity(EntryActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val next = shadowOf(entry).nextStartedActivity
        // The target class is only known by name at run time, so it is loaded by reflection and
        // cast; visible() attaches the window, which the decor view needs before it can be given a
        // size.
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().visible().get()
        // Fifty rounds of a 100 ms sleep followed by a main-looper idle allow about five seconds
        // for results from background threads to reach the main thread.
        repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        println("actions the backend received: " + Backend.server.received)
        // The view-model's four live values are printed under labels of the test's own; for any
        // activity other than HomeActivity this step is skipped.
        if (home is com.fenveria.tsf.imuse.ui.HomeActivity) with(home.viewModel) {
            println("about: ${loading.value}\nsci about (main host): ${result.value}, (science host): ${error.value}\nseal countdown: ${success.value}")
        }
        // A first start shows the tutorial; the visitor taps through its pages to the home.
        repeat(3) {
            // Once the tutorial is gone, findViewById returns null and the ?. call makes the
            // remaining taps do nothing.
            home.findViewById<View>(R.id.skip_text)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = home.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero width or height, which it
        // rejects, when the decor view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/start-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + home.javaClass.name + ", " + root.width + "x" + root.height + " -> target/start-screen.png")
        printTexts(root)
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all of
     * its children, so texts on hidden or gone branches never print.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("text: " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
