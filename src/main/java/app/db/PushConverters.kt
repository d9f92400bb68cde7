package app.db

import com.fenveria.tsf.db.`TypeConverter$stringToHaspmapStrStr$mapType$1`
import com.fenveria.tsf.model.BeaconPushInfo
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.util.GsonProvider

/**
 * Reads back the JSON columns that EntityInsertAdapter writes for Push: publicPush is a
 * HashMap<String, String>, geofencePush a Trigger, beaconPush a BeaconPushInfo. A NULL column
 * reads as an empty value.
 */
class PushConverters {
    companion object {
        @JvmStatic
        fun toPublicPushMap(json: String?): HashMap<String, String> =
            GsonProvider.getGson().fromJson<HashMap<String, String>>(json, `TypeConverter$stringToHaspmapStrStr$mapType$1`().type)
                ?: HashMap()

        @JvmStatic
        fun toGeofencePushMap(json: String?): Trigger =
            GsonProvider.getGson().fromJson(json, Trigger::class.java) ?: Trigger()

        @JvmStatic
        fun toBeaconPushMap(json: String?): BeaconPushInfo =
            GsonProvider.getGson().fromJson(json, BeaconPushInfo::class.java) ?: BeaconPushInfo()
    }
}
