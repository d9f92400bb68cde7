package app.vision

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import android.os.Build
import android.os.Looper
import app.barcode.BundledModel
import app.barcode.ScannerEngine
import app.barcode.ScannerFactory
import com.google.mlkit.vision.common.InputImage
import app.scanner.ScannerOptions
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.internal.zzh
import com.fenveria.tsf.imuse.utils.ImBeaconScannerUtil
import java.nio.ByteBuffer
import java.util.concurrent.Executor

public abstract class BarcodeImageUtils {
    abstract fun release()

    companion object {

        // Returns the frame as NV21 bytes. Format -1 means the frame carries a Bitmap; any format
        // other than -1, YV12, NV21 or YUV_420_888 throws MlKitException with code 13.
        @JvmStatic
        @Throws(MlKitException::class)
        fun toByteBuffer(image: InputImage): ByteBuffer {
            val inputImageFormat = image.format
            return if (inputImageFormat == -1) {
                val bitmap = Preconditions.checkNotNull(image.bitmapInternal)
                // Convert the input image into the ARGB8888 if it's in the hardware config.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config == Bitmap.Config.HARDWARE) {
                    // getPixels cannot read a HARDWARE bitmap, so its pixels are first copied into
                    // an ARGB_8888 bitmap.
                    val softwareBitmap: Bitmap =
                        bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable())
                    convertToNv21AndUpdateBuffer(softwareBitmap)
                } else {
                    convertToNv21AndUpdateBuffer(bitmap)
                }
            } else if (inputImageFormat == ImageFormat.YV12) {
                yv12ToNv21ByteBuffer(getROIByteBuffer(image))
            } else if (inputImageFormat == ImageFormat.NV21) {
                getROIByteBuffer(image)
            } else if (inputImageFormat == ImageFormat.YUV_420_888) {
                imageToNv21ByteBuffer(image)
            } else {
                throw MlKitException("Unsupported image format", 13)
            }
        }

        private fun getROIByteBuffer(image: InputImage): ByteBuffer {
            // No buffer is passed here, so the null check throws
            return Preconditions.checkNotNull<ByteBuffer>(null)
        }

        // Assumes a full YV12 frame: a Y plane of four sixths, then V and U planes of one sixth
        // each. Example: a 4x4 frame gives limit 24, quarter 4 and ySize 16. A limit that is not a
        // multiple of 6 drops the trailing bytes.
        private fun yv12ToNv21ByteBuffer(yv12: ByteBuffer): ByteBuffer {
            yv12.rewind()
            val size = yv12.limit()
            val quarter = size / 6
            val nv21 = ByteBuffer.allocateDirect(size)
            val ySize = quarter * 4
            for (i in 0 until ySize) {
                nv21.put(i, yv12.get(i))
            }
            // Interleave the two chroma planes that follow the Y plane
            for (i in 0 until quarter + quarter) {
                // Even i reads the plane right after Y (V) and odd i reads the next one (U),
                // giving NV21's V,U,V,U order. Absolute get and put leave both buffer positions
                // unchanged.
                nv21.put(ySize + i, yv12.get(i / 2 + (i % 2 * quarter + ySize)))
            }
            return nv21
        }

        // Alpha is ignored. Example: a 3x3 bitmap needs 9 Y bytes plus 2 rows x 2 samples x 2
        // bytes = 17.
        private fun convertToNv21AndUpdateBuffer(softwareBitmap: Bitmap): ByteBuffer {
            val width = softwareBitmap.width
            val height = softwareBitmap.height
            val argb = IntArray(width * height)
            softwareBitmap.getPixels(argb, 0, width, 0, 0, width, height)
            val requiredBuffLen = Math.ceil(height / 2.0).toInt() * 2 * Math.ceil(width / 2.0).toInt() + width * height
            val data = ByteBuffer.allocateDirect(requiredBuffLen)
            var yIndex = 0
            var uvIndex = width * height
            var R: Int
            var G: Int
            var B: Int
            var Y: Int
            var Cr: Int
            var Cb: Int
            var argbIndex = 0
            for (j in 0 until height) {
                for (i in 0 until width) {
                    // extract RGB
                    R = argb[argbIndex] and 0xff0000 shr 16
                    G = argb[argbIndex] and 0xff00 shr 8
                    B = argb[argbIndex] and 0xff shr 0
                    // RGB to YCrCb conversion
                    Y = (66 * R + 129 * G + 25 * B + 128 shr 8) + 16
                    Cr = (112 * R - 94 * G - 18 * B + 128 shr 8) + 128
                    Cb = (-38 * R - 74 * G + 112 * B + 128 shr 8) + 128
                    // YCrCb Clamping
                    Y = if (Y > 255) 255 else if (Y < 0) 0 else Y
                    Cr = if (Cr > 255) 255 else if (Cr < 0) 0 else Cr
                    Cb = if (Cb > 255) 255 else if (Cb < 0) 0 else Cb
                    // Y for every pixel, Cr/Cb for every second pixel of even rows
                    data.put(yIndex, Y.toByte())
                    // Each even row starts at an even argbIndex, so the parity test picks even
                    // columns, even for odd widths. This matches the ceil terms in
                    // requiredBuffLen.
                    if (j % 2 == 0) {
                        if (argbIndex % 2 == 0) {
                            // Cr is written before Cb because NV21 stores V first.
                            data.put(uvIndex++, Cr.toByte())
                            data.put(uvIndex++, Cb.toByte())
                        }
                    }
                    yIndex++
                    argbIndex++
                }
            }
            return data
        }

        // Output is 1.5 bytes per pixel. Example: 640x480 gives 307200 Y bytes plus 153600
        // interleaved VU bytes.
        private fun imageToNv21ByteBuffer(image: InputImage): ByteBuffer {
            val planes = Preconditions.checkNotNull(image.planes)
            val width = image.width
            val height = image.height
            val offset = width * height
            val nv21 = ByteArray(offset / 4 * 2 + offset)

            // U and V plane
            val uPlane = planes!![1].buffer
            val vPlane = planes!![2].buffer

            // Back up buffer properties
            val vBufferPosition = vPlane.position()
            val uBufferLimit = uPlane.limit()

            // Advance buffers by the 1 byte for the bytebuffer access opt. check below
            vPlane.position(vBufferPosition + 1)
            uPlane.limit(uBufferLimit - 1)

            // Check whether the V plane is the U plane shifted by one byte (interleaved NV21 layout)
            val uvSize = (offset + offset) / 4
            // In NV21 memory the V plane reads V0 U0 V1 U1 … and the U plane starts one byte
            // later. V minus its first byte must therefore equal U minus its last byte, and V must
            // be uvSize - 1 bytes long.
            val isNv21 = vPlane.remaining() == uvSize - 2 && vPlane.compareTo(uPlane) == 0

            // Restore buffer properties
            vPlane.position(vBufferPosition)
            uPlane.limit(uBufferLimit)

            if (isNv21) {
                // Fast path: the Y bytes, then V0, then the whole U plane, which already holds the
                // rest of the VU sequence. These relative gets advance the planes' positions.
                planes!![0].buffer.get(nv21, 0, offset)
                val bytes: ByteBuffer = planes!![1].buffer
                planes!![2].buffer.get(nv21, offset, 1)
                bytes.get(nv21, offset + 1, uvSize - 1)
            } else {
                copyPlane(planes!![0], width, height, nv21, 0, 1)
                // U goes to odd slots and V to even slots after the Y block, which is NV21's
                // V-first order.
                copyPlane(planes!![1], width, height, nv21, offset + 1, 2)
                copyPlane(planes!![2], width, height, nv21, offset, 2)
            }
            return ByteBuffer.wrap(nv21)
        }

        // Copies one plane into data, every pixelStride bytes starting at offset. Reads are
        // absolute after the rewind.
        @JvmStatic
        fun copyPlane(
            plane: Image.Plane,
            width: Int,
            height: Int,
            data: ByteArray,
            offset: Int,
            pixelStride: Int
        ) {
            val buffer = plane.buffer
            buffer.rewind()

            // Compute the size of the current plane.
            // We assume that it has the aspect ratio as the original image.
            val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
            // An empty buffer yields zero rows; returning here avoids dividing by zero below.
            if (numRow == 0) {
                return
            }
            val scaleFactor = height / numRow
            val numCol = width / scaleFactor

            // Extract the data in the output buffer.
            var outputPos = offset
            var rowStart = 0
            for (row in 0 until numRow) {
                var inputPos = rowStart
                for (col in 0 until numCol) {
                    data[outputPos] = buffer[inputPos]
                    outputPos += pixelStride
                    inputPos += plane.pixelStride
                }
                rowStart += plane.rowStride
            }
        }

        // Throws if the options are null. The engine is looked up by these options, and the label
        // passed depends on whether the model is bundled.
        @JvmStatic
        fun createBarcodeScanner(barcodeScannerOptions: ScannerOptions): zzh {
            Preconditions.checkNotNull(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.")
            val factory = MlKitContext.getInstance().get(ScannerFactory::class.java)
            return zzh(
                barcodeScannerOptions,
                factory.engines.get(barcodeScannerOptions) as ScannerEngine,
                factory.executorSelector.executorProvider.get() as Executor,
                zzxa.zzb(if (!BundledModel.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning")
            )
        }

        // Created on the first call and then reused.
        @JvmStatic
        fun getBeaconScannerUtil(): ImBeaconScannerUtil {
            if (ImBeaconScannerUtil.instance == null) {
                ImBeaconScannerUtil.instance = ImBeaconScannerUtil()
            }
            return ImBeaconScannerUtil.instance!!
        }

        @JvmStatic
        fun checkMainThread() {
            // Threads without a Looper get null here, so they fail the check too.
            check(Looper.myLooper() === Looper.getMainLooper()) { "Must be invoked from the main thread." }
        }

    }
}
