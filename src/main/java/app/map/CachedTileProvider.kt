/*
 * Supplies map tiles to a Google Maps tile overlay, named by a layer key plus zoom and tile
 * coordinates. The map calls getTile, which reads an app-private file named after zoom and
 * coordinates if one exists, and otherwise asks openTile for a stream. openTile does one of three
 * things: it reads a stored copy, it streams and copies a network response and hands one copy to a
 * background task, or it opens the remote tile directly. getTile drains whichever stream it got
 * into a 256-pixel Tile, and a missing stream or any IOException yields NO_TILE.
 */
package app.map

import android.content.Context
import android.webkit.URLUtil
import app.event.TaskDispatcher
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.fenveria.tsf.util.AppContextHolder
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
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
 * The key is inserted with %s, so a null key becomes the literal text "null" in every derived
 * name.
 */
class CachedTileProvider(val key: String?) : TileProvider {
    companion object {
        /**
         * Width and height in pixels given to every Tile built in getTile.
         */
        private const val TILE_DIM = 256
    }

    @Throws(IOException::class)
    fun openTile(tileX: Int, tileY: Int, zoom: Int): InputStream? {
        // Example: key "base", zoom 15, x 100, y 200 gives "base_15_100_200".
        val localFile = String.format("%s_%d_%d_%d", key, zoom, tileX, tileY)
        val BUFFER_SIZE = 1024

        var inputStream: InputStream? = null

        if (AppUtils.fileExists(localFile)) {
            // Keeps only the last path segment. Trailing empty pieces are dropped, so "a/b/"
            // yields "b", and a name with no slash is used unchanged.
            val strings = localFile.split(Regex("/")).dropLastWhile {
                it.isEmpty()
            }
            val tmpDir = strings.toTypedArray()
            val tmpFile: String = tmpDir[tmpDir.size - 1]
            if (AppUtils.fileExists(tmpFile)) {
                // A null read falls through to the network branch instead of returning.
                val bytes: ByteArray? = AppUtils.readFileBytes(tmpFile)
                if (bytes != null) {
                    return ByteArrayInputStream(bytes)
                }
            }

            // Names that are not http or https URLs skip fetching and leave inputStream null.
            if (!URLUtil.isNetworkUrl(localFile)) {
                MuseumUiUtil.dTag
            } else {
                val urlConnection: URLConnection =
                    FirebasePerfUrlConnection.instrument(URL(localFile).openConnection()) as URLConnection
                // Any IOException here, including a missing resource or an unreachable host, is
                // swallowed and leaves inputStream null.
                try {
                    if (URLUtil.isHttpsUrl(localFile)) {
                        val localFile1: HttpsURLConnection = urlConnection as HttpsURLConnection
                        inputStream = localFile1.getInputStream()
                    } else {
                        val localFile1: HttpURLConnection = urlConnection as HttpURLConnection
                        inputStream = localFile1.getInputStream()
                    }
                } catch (ex: FileNotFoundException) {
                    MuseumUiUtil.dTag
                    ex.toString()
                } catch (ex: NoRouteToHostException) {
                    MuseumUiUtil.dTag
                    ex.toString()
                } catch (ex: IOException) {
                    MuseumUiUtil.dTag
                    ex.toString()
                }

                // Every chunk read is written to both buffers, so each ends with an identical
                // copy. One goes to the background task and the other backs the returned stream.
                val baos = ByteArrayOutputStream()
                if (inputStream != null) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val buf = ByteArray(BUFFER_SIZE)
                    try {
                        var n = inputStream.read(buf)
                        while (n > -1) {
                            byteArrayOutputStream.write(buf, 0, n)
                            baos.write(buf, 0, n)
                            n = inputStream.read(buf)
                        }
                    } finally {
                        // This runs even if a read throws, so the connection is always released.
                        // Such an exception then leaves openTile and is caught in getTile.
                        inputStream.close()
                        (urlConnection as? HttpURLConnection)?.disconnect()
                    }
                    byteArrayOutputStream.flush()
                    baos.flush()
                    // The task receives the bare file name from the split above, not the full
                    // name.
                    AppUtils.runOnMisc(
                        TaskDispatcher(
                            byteArrayOutputStream,
                            18,
                            tmpFile,
                            false
                        )
                    )
                }
                // When the connection failed, inputStream stays null, and getTile then returns
                // NO_TILE.
                if (inputStream != null) {
                    // The network stream was closed in the finally block, so the caller gets a
                    // fresh stream over the copied bytes instead.
                    inputStream = ByteArrayInputStream(baos.toByteArray())
                }
            }
        } else {
            val tileURL = String.format("https://map-server.example/map/tile/%s/%d/%d/%d.png", key, zoom, tileX, tileY)
            // The callback is this package's AppUtils class, not the imported utility of the same
            // name.
            MuseumUiUtil.loadUrlAsync(tileURL, localFile, callback = app.map.AppUtils())
            // The stream is opened here directly, so this call returns data without waiting on the
            // asynchronous load. A failure throws IOException out to getTile.
            inputStream = FirebasePerfUrlConnection.openStream(URL(tileURL))
        }

        return inputStream
    }

    override fun getTile(tileX: Int, tileY: Int, zoom: Int): Tile {
        var tile = TileProvider.NO_TILE
        try {
            // This name omits the key, for example "15_100_200", so it is shared by all layers and
            // differs from the keyed name openTile uses.
            val tag = String.format("%d_%d_%d", zoom, tileX, tileY)
            val inputStream: InputStream? =
                if (!AppUtils.fileExists(tag)) {
                    this.openTile(tileX, tileY, zoom)
                } else {
                    val tmpTag = String.format("%d_%d_%d", zoom, tileX, tileY)
                    AppUtils.fileExists(tmpTag)
                    val appContext: Context? = AppContextHolder.appContext
                    // With no app context the stream is null and the tile stays NO_TILE. If
                    // openFileInput fails, it throws FileNotFoundException, which is caught below.
                    appContext?.openFileInput(tmpTag)
                }

            // use closes the stream even if reading throws. The whole body is drained in 4 KB
            // chunks before the tile is built.
            inputStream?.use {
                val buffer = ByteArrayOutputStream()
                val data = ByteArray(4096)
                var count = it.read(data)

                while (count != -1) {
                    buffer.write(data, 0, count)
                    count = it.read(data)
                }
                tile = Tile(
                    TILE_DIM,
                    TILE_DIM,
                    buffer.toByteArray()
                )
            }
        } catch (ex: IOException) {
            // Any IOException, including one thrown from openTile, leaves tile as NO_TILE.
            ex.toString()
        }

        return tile
    }
}
