/*
 * Saves the fragment's bitmap as a JPEG in the shared image store and then opens a share chooser
 * for it, once permissions are granted. The permission manager calls permissionsGranted, and the
 * bitmap goes through a MediaStore insert and an output stream, then into an ACTION_SEND intent
 * carrying the new content URI. Any exception along the way is handed to SnapshotShareHandler on
 * the UI thread. The denied and rationale callbacks do nothing.
 */
package app.priletra

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import com.wikitude.common.permission.PermissionManager
import app.tracking.SnapshotShareHandler
import android.content.Intent

class SnapshotSaveCallback(val fragment: ArGuiderFragment, val bitmap: Bitmap?) : PermissionManager.PermissionManagerCallback {
    override fun permissionsGranted(requestCode: Int) {
        fragment.apply {
            // A null bitmap skips everything, so nothing is saved or shared.
            bitmap?.apply {
                val contentResolver = binding.architectView.context.contentResolver
                try {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // RELATIVE_PATH exists only from API 29 (Q); on older versions the row
                        // gets no relative path.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            val relativeLocation = Environment.DIRECTORY_PICTURES
                            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                        }
                    }
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // If insert returned null, the !! throws and the catch below handles it.
                    contentResolver.openOutputStream(uri!!)?.use {
                        // Quality 90 on the 0 to 100 JPEG scale.
                        compress(Bitmap.CompressFormat.JPEG, 90, it)
                        it.flush()
                    }
                    Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpg"
                        // The read grant lets the receiving app open the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_STREAM, uri)
                        mainActivity.startActivity(Intent.createChooser(this, "Share Snaphot"))
                    }
                }catch (ex: Exception) {
                    // runOnUiThread posts the handler to the main thread, or runs it at once if
                    // already there; it receives both the fragment and the exception.
                    mainActivity.runOnUiThread(SnapshotShareHandler(fragment, ex))
                }
            }
        }
    }

    override fun permissionsDenied(strings: Array<String>) {

    }

    override fun showPermissionRationale(requestCode: Int, strings: Array<String>) {

    }
}
