package com.fenveria.tsf.util

import java.io.File

/** Told of a file once MuseumUiUtil.downloadFile has saved it. */
fun interface DownloadCallback {
    fun onDownloaded(file: File)
}
