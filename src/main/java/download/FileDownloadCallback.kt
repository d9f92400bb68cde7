package download

import com.fenveria.tsf.util.DownloadCallback
import java.io.File

/** Moves a downloaded AR content file to the place its page reads it from (target). */
class FileDownloadCallback(val kind: Int, val target: File, val owner: Any) : DownloadCallback {
    override fun onDownloaded(file: File) {
        if (file != target) {
            file.copyTo(target, true)
            file.delete()
        }
    }
}
