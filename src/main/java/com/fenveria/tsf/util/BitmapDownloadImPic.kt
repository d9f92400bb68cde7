/*
 * Loads a bitmap for a network URL and reports it to a BitmapCallback, trying three sources in
 * order. It first checks the in-memory BitmapLruCache, then a file named after saveKey or the
 * URL's last path segment, then the network. A network download is read fully into a byte buffer
 * and handed to MuseumUiUtil.uploadStream, with an ExifBitmapCallback that receives the buffer,
 * listener, file name and URL. Connection and read failures end in listener.onLoadFailed instead
 * of being thrown.
 */
package com.fenveria.tsf.util

import android.graphics.BitmapFactory
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.fenveria.tsf.R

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
import javax.net.ssl.SSLException

internal suspend fun downloadImPic(
    url: String,
    listener: BitmapCallback,
    saveKey: String?,
    target: View,
    saveToTmp: Boolean
) {
    // Only http and https URLs get past this check; anything else fails at once.
    if(!URLUtil.isNetworkUrl(url)) {
        listener.onLoadFailed(Exception("Url is not a network url!"))
        return
    }

    val bitmapCache = ImageCacheConfig.cacheLazy.value as BitmapLruCache

    // A memory hit returns early, so neither disk nor network is touched.
    bitmapCache.get(url)?.also {
        listener.onBitmapReady(it)
        return
    }

    var fname = if(saveKey == null) {
        url.split("/").filter { it.isNotEmpty() }.toTypedArray().let { folders ->
            folders[folders.size - 1]
        }
    } else {
        saveKey
    }
    // Only the last 20 characters are kept, so a 25-character name loses its first 5.
    if(fname.length > 20) {
        fname = fname.run { this.substring(startIndex = this.length - 20) }
    }
    run {
        // attempt to load bitmap from disk and return if success
        val file = fname
        if(AppUtils.fileExists(file)) {
            val bytes = AppUtils.readFileBytes(file)
            // An empty or unreadable file falls through to the network download instead of
            // returning.
            if (bytes != null && bytes.isNotEmpty()) {
                listener.onBitmapReady(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                return
            }
        }
    }

    // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance Monitoring
    // records the request.
    val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
    var inputStream: InputStream?

    try {
        inputStream = if(URLUtil.isHttpsUrl(url)) {
            connection as HttpsURLConnection
            connection.inputStream
        } else {
            connection as HttpURLConnection
            connection.inputStream
        }
    } catch (fnf: FileNotFoundException) {
        MuseumUiUtil.getTag()
        fnf.toString()
        listener.onLoadFailed(fnf)
        inputStream = null
    } catch (nrh: NoRouteToHostException) {
        MuseumUiUtil.getTag()
        nrh.toString()
        listener.onLoadFailed(nrh)
        inputStream = null
    } catch (ioe: IOException) {
        MuseumUiUtil.getTag()
        ioe.toString()
        listener.onLoadFailed(ioe)
        inputStream = null
    }

    inputStream?.run {

        val streamCache = ByteArrayOutputStream()
        val buf = ByteArray(1024)
        var len = this.read(buf)
        try {
            // The stream is read in 1024-byte chunks until read returns -1 at end of stream.
            while (len > -1) {
                streamCache.write(buf, 0, len)
                len = this.read(buf)
            }
        } catch(ssl: SSLException) {
            MuseumUiUtil.getTag()
            ssl.toString()
            listener.onLoadFailed(ssl)
            // The toast is shown only when AppUtils.activity is non-null, and the failure has
            // already been reported to the listener either way.
            AppUtils.activity?.apply {
                val sslMsg = this.getString(R.string.invalid_ssl_warning)
                AppUtils.activity?.apply {
                    Toast.makeText(this, sslMsg, Toast.LENGTH_SHORT).show()
                }
            }
            return
        } catch (ioe: IOException) {
            // A connection that times out or resets during the read ends the load as failed.
            listener.onLoadFailed(ioe)
            return
        } finally {
            // Runs on the success path and on both early returns.
            streamCache.flush()
        }

        // The bytes are copied into a separate stream for uploadStream, while the original buffer
        // goes to ExifBitmapCallback.
        val bytes = streamCache.toByteArray()
        val byteStream = ByteArrayInputStream(bytes)
        // The full bytes go to MuseumUiUtil.uploadStream. ExifBitmapCallback also gets the
        // buffer, file name and url.
        MuseumUiUtil.uploadStream(
            byteStream,
            target,
            ExifBitmapCallback(streamCache, listener, saveToTmp, saveKey, fname, url, 0),
            6
        )
    }
}
