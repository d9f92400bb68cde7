package com.fenveria.tsf.util

import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import java.io.File

/**
 * Once the AR tracker file (wtc) is downloaded, the AR page reads it from file and its version
 * (fileTime, the last part of its address) is kept so it is not fetched again.
 */
class WtcDownloadCallback(val kind: Int) : DownloadCallback {
    var fragment: ArGuiderFragment? = null
    var file: File? = null
    var fileTime: String? = null

    override fun onDownloaded(file: File) {
        AppUtils.savePreference("KEY_WTC_FILE_TIME", false, fileTime ?: "")
        fragment?.wtcPath = (this.file ?: file).path
    }
}
