package beacon

/**
 * A battery report sent in the iBeacon layout: the proximity UUID names the report and the major
 * field carries the battery voltage in millivolts.
 */
class BatteryBeacon(@JvmField val BatteryUuid: String, @JvmField val BatteryPower: Double) {
    companion object {
        /** Returns null for frames that are not in the iBeacon layout. */
        @JvmStatic
        fun parse(data: ByteArray): BatteryBeacon? {
            if (!IBeacon.isIBeacon(data)) return null
            val frame = IBeacon.generateiBeacon(data)
            return BatteryBeacon(frame.uuid, frame.major / 1000.0)
        }
    }
}
