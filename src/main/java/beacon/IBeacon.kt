/*
 * Finds the iBeacon block in advertisement bytes and decodes it. generateiBeacon expects isIBeacon
 * to have found the header, and reads the 21 bytes after it into the dashed UUID text, major,
 * minor and signed power.
 */
package beacon

import java.util.Locale

/**
 * An iBeacon advertisement: Apple's manufacturer data (0x004C) of type 0x02, length 0x15, holding
 * the proximity UUID, major and minor (big-endian) and the measured power.
 */
class IBeacon(val uuid: String, val major: Int, val minor: Int, val txPower: Int) {
    companion object {
        private fun indexOf(data: ByteArray): Int {
            // The last start tried is size - 25, so header and payload both fit; shorter frames
            // give -1.
            for (i in 0..data.size - 25) {
                if (data[i] == 0x4C.toByte() && data[i + 1] == 0x00.toByte() &&
                    data[i + 2] == 0x02.toByte() && data[i + 3] == 0x15.toByte()) return i + 4
            }
            return -1
        }

        @JvmStatic
        fun isIBeacon(data: ByteArray): Boolean = indexOf(data) >= 0

        @JvmStatic
        fun generateiBeacon(data: ByteArray): IBeacon {
            val start = indexOf(data)
            val hex = (start until start + 16).joinToString("") { String.format(Locale.ROOT, "%02X", data[it]) }
            val uuid = "${hex.substring(0, 8)}-${hex.substring(8, 12)}-${hex.substring(12, 16)}-${hex.substring(16, 20)}-${hex.substring(20)}"
            // Unsigned big-endian: bytes 0x0B, 0xB8 give 2816 + 184 = 3000.
            val major = ((data[start + 16].toInt() and 0xFF) shl 8) or (data[start + 17].toInt() and 0xFF)
            val minor = ((data[start + 18].toInt() and 0xFF) shl 8) or (data[start + 19].toInt() and 0xFF)
            return IBeacon(uuid, major, minor, data[start + 20].toInt())
        }
    }
}
