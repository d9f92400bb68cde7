/*
 * Loads a bitmap for a network URL and hands it to a BitmapCallback, trying three sources in turn:
 * the shared BitmapLruCache keyed by the URL, a local file named after the URL's last path segment
 * or the given file name, and finally a download over a connection instrumented by Firebase
 * Performance. Cache and file hits go straight to callback.onBitmapReady. Downloaded bytes are
 * buffered in memory and passed to MuseumUiUtil.uploadStream along with an ExifBitmapCallback that
 * wraps the caller's callback and receives the same buffer. Failures at each stage are reported
 * through callback.onLoadFailed.
 */
package com.fenveria.tsf.util

import android.graphics.BitmapFactory
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import com.fenveria.tsf.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * fileName, when given, replaces the URL's last segment as the local file name; saveToFile only
 * reaches ExifBitmapCallback and imageView only reaches MuseumUiUtil.uploadStream, so both matter
 * only for downloads.
 */
class BitmapLoadTask(
    val url: String,
    val callback: BitmapCallback,
    val fileName: String?,
    val imageView: View?,
    val saveToFile: Boolean
) : Function0<Any?> {

    override operator fun invoke(): Any {
        // Only http and https URLs pass this check, and a rejected URL never reaches the cache or
        // file lookup.
        if (!URLUtil.isNetworkUrl(url)) {
            callback.onLoadFailed(Exception("Url is not a network url!"))
        } else {
            val cached = (ImageCacheConfig.cacheLazy.value as BitmapLruCache).get(url)

            when {
                cached != null -> callback.onBitmapReady(cached)

                else -> {
                    val pathSegments = url.split("/")

                    val toTypedArray =
                        pathSegments.dropLastWhile { it.isEmpty() }.toTypedArray()// drop trailing empty segments


                    val picName = when (fileName) {
                        null -> toTypedArray[toTypedArray.size - 1]

                        else -> fileName
                    }.let {
                        // Longer names keep only their last 20 characters, which preserves the
                        // extension: "photo_of_the_main_hall.jpg" (26 characters) becomes
                        // "of_the_main_hall.jpg".
                        when {
                            it.length > 20 ->
                                it.substring(it.length - 20)
                            else -> it
                        }
                    }

                    // An existing but empty file counts as a miss and falls through to the
                    // download.
                    val bytes = if (AppUtils.fileExists(picName))
                        AppUtils.readFileBytes(picName)
                    else
                        null

                    when {
                        bytes != null && bytes.isNotEmpty() -> {
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            callback.onBitmapReady(bitmap)
                        }

                        else -> {
                            val url1 = URL(url)
                            val conn = url1.openConnection()
                            val firebaseConn =
                                FirebasePerfUrlConnection.instrument(conn) as URLConnection
                            // Each connection error is reported to the callback and yields null,
                            // so the use block below is skipped and nothing is decoded.
                            val `is`: InputStream? = try {
                                when {
                                    URLUtil.isHttpsUrl(url) -> (firebaseConn as HttpsURLConnection).inputStream
                                    else -> (firebaseConn as HttpURLConnection).inputStream
                                }
                            } catch (e: FileNotFoundException) {
                                callback.onLoadFailed(e)
                                null
                            } catch (e: NoRouteToHostException) {
                                callback.onLoadFailed(e)
                                null
                            } catch (e: IOException) {
                                callback.onLoadFailed(e)
                                null
                            }

                            `is`?.use {
                                val bos = ByteArrayOutputStream()
                                val buffer = ByteArray(1024)

                                var bytesRead = 0
                                // Each pass writes the chunk read on the previous pass before
                                // reading the next, so the first pass writes zero bytes and the -1
                                // returned at end of stream is never written; continue still runs
                                // the finally block.
                                while (bytesRead > -1) {

                                    try {
                                        bos.write(buffer, 0, bytesRead)
                                        bytesRead = it.read(buffer)
                                        continue
                                    } catch (e: Exception) {
                                        callback.onLoadFailed(e)
                                        AppUtils.activity?.apply {
                                            val message = getString(R.string.image_load_failed)

                                            AppUtils.activity?.apply {
                                                Toast.makeText(
                                                    this,
                                                    message,
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                            }
                                        }

                                    } finally {
                                        bos.flush()
                                    }

                                    // Reached only after the catch has run; this returns from
                                    // invoke itself, and use still closes the network stream.
                                    return Unit
                                }

                                bos.flush()
                                val inputStream = ByteArrayInputStream(bos.toByteArray())
                                // The buffer is passed by reference because ExifBitmapCallback
                                // reads the EXIF orientation from these bytes after decoding.
                                val exifCallback = ExifBitmapCallback(
                                    bos,//this bos close in ExifBitmapCallback
                                    callback,
                                    saveToFile,
                                    fileName,
                                    picName,
                                    url,
                                    1
                                )

                                MuseumUiUtil.uploadStream(
                                    inputStream, imageView,
                                    exifCallback, 6
                                )
                            }
                        }
                    }
                }

            }
        }

        return Unit
    }
}
