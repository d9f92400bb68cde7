/*
 * Handles clicks on the AR guide screen of ImArGuiderActivity. With kind 0 every click acts as
 * back; any other kind chooses an action by comparing the clicked view against views in the
 * activity's binding. Most branches send a JavaScript command to the architect view. Others open
 * the current pattern's interactive URL in a Custom Tab, hide the interactive text, take a
 * screenshot once storage permission is held, or toggle the card panel.
 */
package gallatro

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback

class GallaTroClickListener(val activity: ImArGuiderActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                val host = activity
                val binding = host.binding
                if (v == binding.statusIconView) {
                    binding.architectView.callJavascript("World.resetCurrent3DModel();")
                } else if (v == binding.timeView) {
                    // currentPattern must be set before timeView is clicked, or this throws.
                    val pattern = host.viewModel.currentPattern!!
                    val url = pattern.ar_interactive_url
                    // Only http or https URLs pass URLUtil.isNetworkUrl, so a null or other URL
                    // makes the click do nothing.
                    if (url != null && URLUtil.isNetworkUrl(url)) {
                        try {
                            val builder = CustomTabsIntent.Builder()
                            builder.setToolbarColor(ContextCompat.getColor(host, R.color.colorPrimary))
                            val customTabsIntent = builder.build()
                            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            customTabsIntent.launchUrl(host, Uri.parse(url))
                        } catch (e: ActivityNotFoundException) {
                            // When no app can handle the Custom Tab intent, the same URL is sent
                            // as a plain ACTION_VIEW intent.
                            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            e.printStackTrace()
                        }
                    }
                } else if (v == binding.imageView) {
                    host.setInteractiveTextVisible(false)
                } else if (v == binding.badgeViewIcon) {
                    if (ContextCompat.checkSelfPermission(host, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(host, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
                    } else {
                        // shutterSound must be non-null here or the click throws; the sound plays
                        // before the screen capture starts.
                        host.shutterSound!!.play(MediaActionSound.SHUTTER_CLICK)
                        host.binding.architectView.captureScreen(1, DispatchCallback(host, 15))
                    }
                } else if (v == binding.imageLayout) {
                    host.binding.architectView.callJavascript("World.switchCam();")
                } else if (v == binding.statusIconView) {
                    host.binding.architectView.callJavascript("World.resetModel();")
                } else if (v == binding.statusLayout) {
                    host.binding.architectView.callJavascript("World.modeChange();")
                } else if (v == binding.leftIconOfStatus) {
                    host.binding.architectView.callJavascript("World.modeChange();")
                } else if (v == binding.overlayFrame) {
                    // Toggles the card panel. Throws if cardEnabled has not been set on the binding.
                    host.animateToolbar(!binding.cardEnabled!!)
                }
            }
        }
    }
}
