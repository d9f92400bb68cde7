package qrcode

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.support.v4.media.l_2
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import app.event.EventCategoryStore
import aztec.AztecWriter
import barcode.UpcAWriter
import com.bumptech.glide.load.engine.bitmap_recycle.b
import com.bumptech.glide.load.resource.bitmap.d0_2
import com.bumptech.glide.manager.f_2
import com.bumptech.glide.manager.m_2
import com.google.common.base.q_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.j_2
import com.google.protobuf.i0_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.d
import com.google.zxing.datamatrix.encoder.c_2
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.QRCodeApiParams
import com.fenveria.tsf.imuse.ui.HouseInfoCallback
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel
import com.fenveria.tsf.model.Event
import datamatrix.DataMatrixWriter
import logging.Logger
import matrix.BitMatrix
import pdf417.Pdf417Writer
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// mode selects which behaviour the callbacks below provide
open class QrCodeEncoder(@JvmField val mode: Int) : Logger, Callback<Any>, b, d0_2<Any>, f_2, m_2, q_2<Any, Any>,
    j_2<Any>, d, com.google.zxing.datamatrix.encoder.b {

    /**
     * Both arguments are ignored, and this always builds a mode 11 instance.
     */
    constructor(owner: l_2?, manager: FragmentManager?) : this(11)

    override fun log(level: Level?, message: String?) {
        System.out.println("[$level] $message")
    }

    /**
     * The argument must be an AtomicLong, otherwise a ClassCastException is thrown.
     */
    override fun apply(o: Any): Any {
        return (o as AtomicLong).get()
    }

    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * C40 encoding turns characters into values, and every full triplet of values becomes two
     * codewords.
     */
    override fun c(context: c_2) {
        val buffer = StringBuilder()
        while (context.b()) {
            val ch = context.a()
            context.d++
            var lastCharSize = encodeChar(ch, buffer)
            // Pending codewords count only full triplets: 7 buffered values give 4 codewords and
            // leave 1 over.
            val unwritten = buffer.length / 3 * 2
            val codewordCount = context.c.length + unwritten
            context.c(codewordCount)
            val available = context.f.b - codewordCount
            // At the end of input a trailing partial triplet may not fit the remaining space. The
            // last characters are backed out, and d steps back so a later encoding reads them
            // again.
            if (!context.b()) {
                val removed = StringBuilder()
                if (buffer.length % 3 == 2 && available != 2) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.d--
                    lastCharSize = encodeChar(context.a(), removed)
                    context.f = null
                }
                while (buffer.length % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.d--
                    lastCharSize = encodeChar(context.a(), removed)
                    context.f = null
                }
                break
            }
            if (buffer.length % 3 != 0) {
                continue
            }
            // The mode check only runs on triplet boundaries, so leaving C40 here never strands a
            // partial triplet.
            val position = context.d
            val currentMode = encodingMode()
            if (com.google.zxing.datamatrix.encoder.i_2.m(context.a, position, currentMode) != encodingMode()) {
                context.e = 0
                break
            }
        }
        finishEncoding(context, buffer)
    }

    override fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Mode 8 reads only the asset's slice, using its start offset and length. Other modes expect a
     * ParcelFileDescriptor, and a wrong source type throws ClassCastException.
     */
    override fun f(retriever: MediaMetadataRetriever, source: Any) {
        when (mode) {
            8 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun g(level: Int) {}

    override fun h(
        contents: String?,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: EnumMap<*, *>?
    ): BitMatrix {
        // Formats without a writer here throw IllegalArgumentException.
        val writer: d = when (format) {
            BarcodeFormat.EAN_8 -> com.google.zxing.oned.i_2(1)
            BarcodeFormat.UPC_E -> com.google.zxing.oned.i_2(2)
            BarcodeFormat.EAN_13 -> com.google.zxing.oned.i_2(0)
            BarcodeFormat.UPC_A -> UpcAWriter(14)
            BarcodeFormat.QR_CODE -> com.google.mlkit.common.sdkinternal.b(4)
            BarcodeFormat.CODE_39 -> com.google.zxing.oned.f_2(2)
            BarcodeFormat.CODE_93 -> com.google.zxing.oned.f_2(3)
            BarcodeFormat.CODE_128 -> com.google.zxing.oned.f_2(0)
            BarcodeFormat.ITF -> com.google.zxing.oned.f_2(1)
            BarcodeFormat.PDF_417 -> Pdf417Writer(1)
            BarcodeFormat.CODABAR -> com.google.zxing.oned.b()
            BarcodeFormat.DATA_MATRIX -> DataMatrixWriter()
            BarcodeFormat.AZTEC -> AztecWriter()
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
        // the output size is always 200 x 200
        return writer.h(contents, format, 200, 200, hints)
    }

    override fun i() {}

    override fun logError(level: Level?, message: String?, throwable: Throwable) {
        val out = System.out
        out.println("[$level] $message")
        throwable.printStackTrace(out)
    }

    /**
     * Appends the C40 values for c and returns how many were added. A shift value of 0, 1 or 2
     * comes before characters outside the basic set.
     */
    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        if (c == ' ') {
            buffer.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            // '0' (48) maps to 4 and '9' maps to 13.
            buffer.append((c.code - 44).toChar())
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            // 'A' (65) maps to 14 and 'Z' maps to 39.
            buffer.append((c.code - 51).toChar())
            return 1
        }
        if (c < ' ') {
            buffer.append('\u0000')
            buffer.append(c)
            return 2
        }
        if (c <= '/') {
            buffer.append('\u0001')
            buffer.append((c.code - 33).toChar())
            return 2
        }
        if (c <= '@') {
            buffer.append('\u0001')
            buffer.append((c.code - 43).toChar())
            return 2
        }
        // Only codes 91 to 95 reach here, because A to Z returned above. '[' maps to 22.
        if (c <= '_') {
            buffer.append('\u0001')
            buffer.append((c.code - 69).toChar())
            return 2
        }
        if (c <= '\u007f') {
            buffer.append('\u0002')
            buffer.append((c.code - 96).toChar())
            return 2
        }
        // Above 127, shift 2 and value 30 come before the code minus 128. For example, 233 becomes
        // 105 ('i'), which gives four values in all.
        buffer.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), buffer) + 2
    }

    open fun encodingMode(): Int {
        return 1
    }

    /**
     * Writes what is left after the main loop and ends the C40 run. 254 is the unlatch codeword.
     */
    open fun finishEncoding(context: c_2, buffer: StringBuilder) {
        val unwritten = buffer.length / 3 * 2
        val rest = buffer.length % 3
        val codewordCount = context.c.length + unwritten
        context.c(codewordCount)
        val available = context.f.b - codewordCount
        // Two leftover values are padded with 0 to make a full triplet.
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.b()) {
                context.d('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.b()) {
                context.d('\u00fe')
            }
            context.d--
        } else {
            // Any remainder outside the two cases above fails.
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            // Unlatch is only written when there is room left or more input follows.
            if (available > 0 || context.b()) {
                context.d('\u00fe')
            }
        }
        context.e = 0
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {}

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            // distinctBy keeps the first event of each category, and postValue lets this callback
            // run off the main thread.
            4 -> if (i0_2.i(call, "call", response, "response") && response.body() != null) {
                @Suppress("UNCHECKED_CAST")
                val events = (response.body() as IMuseResponse<List<Event>>?)?.data?.distinctBy { it.category }
                EventCategoryStore.categories.postValue(events)
            }
            23 -> if (i0_2.i(call, "call", response, "response") && response.body() != null) {
                @Suppress("UNCHECKED_CAST")
                val events = (response.body() as IMuseResponse<List<Event>>?)?.data?.distinctBy { it.category }
                MapSearchViewModel.eventCategories.postValue(events)
            }
            else -> {
            }
        }
    }

    /**
     * Mode 13 gives a deque, 14 gives a concurrent map, and any other mode gives a LinkedTreeMap.
     */
    override fun r(): Any {
        return when (mode) {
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
            return values.reduce { acc, value -> acc * value }
        }

        @JvmStatic
        fun checkQrCode(code: String?, liveMsg: MutableLiveData<String>) {
            val call = ApiClients.service().scanQrCode(QRCodeApiParams(code, null).map())
            call?.enqueue(HouseInfoCallback(liveMsg, 6))
        }

        // packs three C40 values into two codewords
        @JvmStatic
        fun writeTriplet(context: c_2, buffer: StringBuilder) {
            // The value is 1600a + 40b + c + 1, split into high and low bytes. For example, 14, 15
            // and 16 give 23017, so the codewords are 89 and 233.
            val first = buffer[0].code * 1600
            val second = buffer[1].code * 40 + first
            val value = buffer[2].code + second + 1
            val high = (value / 256).toChar()
            val low = (value % 256).toChar()
            val codewords = String(charArrayOf(high, low))
            context.c.append(codewords)
            buffer.delete(0, 3)
        }
    }
}
