/*
 * Serves several roles from one class, with the integer mode choosing the behaviour. As a Retrofit
 * callback, modes 4 and 23 reduce event results to one per category and post them to a shared
 * LiveData. As a Guava Function, it reads an AtomicLong. As a Gson ObjectConstructor, it builds an
 * empty deque or map. Its other helpers create and recycle bitmaps, point a MediaMetadataRetriever
 * at a file descriptor, encode barcodes with zxing writers and print log lines to standard output.
 */
package qrcode

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import app.event.HomeSearchViewModel
import com.google.common.base.Function
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.SharedHelpers
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.QRCodeApiParams
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel
import com.fenveria.tsf.model.Event
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// mode selects which behaviour the callbacks below provide
// The library roles R8 merged here are pointed at public API where one exists (Guava's Function,
// Gson's ObjectConstructor); the others (Glide's bitmap pool and media initializer, zxing's
// MultiFormatWriter, a logger) keep their methods; the C40 Data Matrix branch works on zxing's
// package-private classes and stands in com.google.zxing.datamatrix.encoder.QrCodeEncoderC40.
open class QrCodeEncoder(@JvmField val mode: Int) : Callback<IMuseResponse<List<Event>>>, Function<Any, Any>, ObjectConstructor<Any> {

    /**
     * Ignores both arguments and fixes mode at 11.
     */
    constructor(owner: Any?, manager: FragmentManager?) : this(11)

    /**
     * A null level prints as the text null.
     */
    fun log(level: Level?, message: String?) {
        System.out.println("[$level] $message")
    }

    /**
     * Returns the counter's current value boxed as a Long; any other input throws
     * ClassCastException.
     */
    override fun apply(o: Any): Any {
        return (o as AtomicLong).get()
    }

    /**
     * b and e are identical: each makes a new mutable bitmap, and Bitmap.createBitmap throws
     * IllegalArgumentException when width or height is not positive.
     */
    fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }


    /**
     * After recycle the bitmap's pixels are released, so it must not be drawn or read again.
     */
    fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Mode 8 expects an AssetFileDescriptor and passes its start offset and length, so only the
     * asset's slice of the shared file is read. Any other mode expects a ParcelFileDescriptor, and
     * a mismatched type throws ClassCastException.
     */
    fun f(retriever: MediaMetadataRetriever, source: Any) {
        when (mode) {
            8 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    fun g(level: Int) {}

    fun h(
        contents: String?,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // For example, QR_CODE selects QRCodeWriter. Formats with no branch here, such as MAXICODE
        // or RSS_14, throw IllegalArgumentException before any encoding happens.
        val writer: Writer = when (format) {
            BarcodeFormat.EAN_8 -> EAN8Writer()
            BarcodeFormat.UPC_E -> UPCEWriter()
            BarcodeFormat.EAN_13 -> EAN13Writer()
            BarcodeFormat.UPC_A -> UPCAWriter()
            BarcodeFormat.QR_CODE -> QRCodeWriter()
            BarcodeFormat.CODE_39 -> Code39Writer()
            BarcodeFormat.CODE_93 -> Code93Writer()
            BarcodeFormat.CODE_128 -> Code128Writer()
            BarcodeFormat.ITF -> ITFWriter()
            BarcodeFormat.PDF_417 -> PDF417Writer()
            BarcodeFormat.CODABAR -> CodaBarWriter()
            BarcodeFormat.DATA_MATRIX -> DataMatrixWriter()
            BarcodeFormat.AZTEC -> AztecWriter()
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
        // the output size is the requested width x height
        return writer.encode(contents, format, width, height, hints)
    }

    fun i() {}

    fun logError(level: Level?, message: String?, throwable: Throwable) {
        val out = System.out
        // The message and stack trace go to the same stream, so they print together.
        out.println("[$level] $message")
        throwable.printStackTrace(out)
    }




    /**
     * On failure nothing is posted, so observers keep their previous value.
     */
    override fun onFailure(call: Call<IMuseResponse<List<Event>>>, t: Throwable) {}

    override fun onResponse(call: Call<IMuseResponse<List<Event>>>, response: Response<IMuseResponse<List<Event>>>) {
        when (mode) {
            4 -> if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                @Suppress("UNCHECKED_CAST")
                val events = (response.body() as IMuseResponse<List<Event>>?)?.data?.distinctBy { it.category }
                // postValue lets this run off the main thread, and observers receive the list on
                // the main thread.
                HomeSearchViewModel.searchResults.postValue(events)
            }
            23 -> if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                @Suppress("UNCHECKED_CAST")
                val events = (response.body() as IMuseResponse<List<Event>>?)?.data?.distinctBy { it.category }
                // Same filtering as mode 4, but the result goes to the map search holder instead.
                MapSearchViewModel.latestResult.postValue(events)
            }
            else -> {
            }
        }
    }

    override fun construct(): Any {
        return when (mode) {
            // Mode 13 gives an ArrayDeque, mode 14 a ConcurrentHashMap, and any other mode such as
            // 0 a LinkedTreeMap.
            13 -> ArrayDeque<Any>()
            14 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    companion object {
        @JvmField
        var instance: QrCodeEncoder? = null

        @JvmStatic
        fun product(values: IntArray): Int {
            // For example, 2, 3, 4 gives 24. An empty array throws UnsupportedOperationException,
            // and products past Int range wrap without warning.
            return values.reduce { acc, value -> acc * value }
        }

        @JvmStatic
        fun checkQrCode(code: String?, liveMsg: MutableLiveData<String>) {
            // When the API returns a null call, nothing is enqueued and liveMsg is left unchanged.
            val call = ApiClients.createImApi().submitWfTaskQr(QRCodeApiParams(code, null).map())
            // The reply is handled by a HouseInfoCallback that holds liveMsg.
            call?.enqueue(HouseInfoCallback(liveMsg, 6))
        }

    }
}
