/*
 * Once Wikitude's permission manager reports the permissions granted, saves the captured bitmap as
 * a JPEG in the MediaStore images collection and opens a share chooser for it. A null bitmap makes
 * the grant do nothing, and denial or rationale callbacks do nothing. Any exception while saving
 * or sharing goes to a SnapshotShareHandler run on the UI thread.
 */
package gallatro

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.wikitude.common.permission.PermissionManager
import app.tracking.SnapshotShareHandler

class SnapshotPermissionCallback(val activity: ImArGuiderActivity, val bitmap: Bitmap?) : PermissionManager.PermissionManagerCallback {
    override fun permissionsGranted(requestCode: Int) {
        if (bitmap != null) {
            val contentResolver = activity.binding.architectView.context.contentResolver
            try {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android Q; on older versions MediaStore picks the
                // location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A null insert result throws here, and the catch sends it to the error handler.
                uri!!
                val outputStream = contentResolver.openOutputStream(uri)
                // If openOutputStream returns null, no image data is written but the share intent
                // is still sent.
                outputStream?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    it.flush()
                }
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/jpg"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                activity.startActivity(Intent.createChooser(intent, "Share Snaphot"))
            } catch (e: Exception) {
                activity.runOnUiThread(SnapshotShareHandler(8, activity, e))
            }
        }
    }

    override fun permissionsDenied(strings: Array<String>) {
    }

    override fun showPermissionRationale(requestCode: Int, strings: Array<String>) {
    }
}
