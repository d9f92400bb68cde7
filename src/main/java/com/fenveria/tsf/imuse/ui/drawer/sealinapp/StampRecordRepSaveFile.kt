/*
 * Copies a response body into a timestamped PDF in the public Downloads directory, emitting 0
 * first, then a percentage as chunks are written, then 100; an exception during the copy emits -1
 * and skips the 100.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

internal fun StampRecordRep.saveFile(name: String, response: ResponseBody): Flow<Int> = flow {
    emit(0)
    val file = File(
        // 在共享存储空间的公共下载目录（Download）下创建文件
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"${name}_${System.currentTimeMillis()}.pdf"
    )
    try {
        response.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val contentLength = response.contentLength()
                var bytesCopied = 0L
                val buffer = ByteArray(8 * 1024)
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    bytes = input.read(buffer)
                    // Percentages appear only when the length is known; 8192 of 20000 bytes gives
                    // 8192 * 100 / 20000 = 40, and multiplying before dividing keeps integer
                    // precision.
                    if (contentLength > 0) emit((bytesCopied * 100 / contentLength).toInt())
                }
            }
        }
        emit(100) // 完成进度
    } catch (e: Exception) {
        emit(-1)
    }
}
