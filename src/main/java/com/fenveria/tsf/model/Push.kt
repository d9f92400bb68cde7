/*
 * Models one notification that the app stores as a Room row and passes between components as a
 * Parcelable, whatever its origin. The companion's three factories turn a beacon hit, a geofence
 * trigger or a Firebase data message into a Push. Each stamps the current time, a pushType
 * constant and a primary key built from the source's identifiers. The beacon factory returns null
 * when its event cannot be found. Readers pick display text through titleName and contentInfo,
 * which follow MapConfig.language, and sorting uses compareTo; writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.firebase.messaging.RemoteMessage
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.GlobalDataUtil

import app.db.PushConverters

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 此為通用星推播通知物件
 */
@Entity
@TypeConverters(value = [PushConverters::class])
class Push() : Parcelable, Comparable<Push> {

    /** Newest first. */
    override fun compareTo(other: Push): Int = compareValues(other.timeStamp, timeStamp)

    /** 推播的唯一鍵值, 亦作為資料表主鍵  */
    @PrimaryKey
    var theKey = "N/A"
    /**
     * toInt keeps only the low 32 bits of the millisecond clock, so the value wraps and can be
     * negative; id is not written to the parcel, so a Push rebuilt from a Parcel gets a fresh
     * value.
     */
    var id = System.currentTimeMillis().toInt()
    /** 這些是一般推播所用會有的，以便處理 見 [TYPE_PUBLIC]  */
    var publicPush = HashMap<String, String>()
    /**
     * Defaults to an empty instance rather than null, so writeParcelable always writes an object
     * and the non-null assertion in the Parcel constructor holds.
     */
    var geofencePush :Trigger = Trigger()
    /**
     * Same non-null default as geofencePush, for the same parcel round trip.
     */
    var beaconPush :BeaconPushInfo = BeaconPushInfo()
    /**
     * Holds one of TYPE_PUBLIC, TYPE_BEACON or TYPE_LBS once a factory has run; it is parceled
     * with writeValue so a null survives the round trip.
     */
    var pushType: Int? = null

    /**
     * Set only by triggerToPush, from the trigger's own source.
     */
    var source: String? = null
    var title: String? = null
    var titleEn: String? = null
    var subTitle: String? = null
    var image: String? = null
    var audio: String? = null
    var video: String? = null

    var content: String? = null
    var contentEn: String? = null

    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    var opened: Boolean = false

    /** 依目前語系取內容, 該語系的內容為空時改用另一語系  */
    val contentInfo: String?
        get() = when (MapConfig.language) {
            "zh-TW", "zh" -> if (content.isNullOrEmpty()) contentEn else content
            else -> if (contentEn.isNullOrEmpty()) content else contentEn
        }

    /**
     * Reads are rebuilt from timeStamp on every call in the "yyyy.MM.dd HH:mm" pattern, so the
     * text the factories or the parcel assign is not what later reads return.
     */
    var timeInfo: String? = ""
        get() = if (timeStamp!= null) SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.TAIWAN).format(timeStamp) else "xxxx.xx.xx xx:xx"
        set(timeInfo) {
            field = timeInfo
        }

    /**
     * The getter yields 0L in place of null, so timeInfo and writeToParcel always get a number
     * even before a factory sets the stamp.
     */
    var timeStamp: Long? = null
        get() = field ?: 0L
        set(value) {
            if (value != field) field = value
        }

    /** 依目前語系取標題, 該語系的標題為空時改用另一語系  */
    val titleName: String?
        get() = when (MapConfig.language) {
            "zh-TW", "zh" -> if (title.isNullOrEmpty()) titleEn else title
            else -> if (titleEn.isNullOrEmpty()) title else titleEn
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing one
     * on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        theKey = parcel.readString()!!
        pushType = parcel.readValue(Int::class.java.classLoader) as? Int
        // The map comes back untyped, so the cast trusts that writeToParcel only ever wrote String
        // keys and values.
        publicPush = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, String>
        // The assertion relies on writeToParcel always writing a non-null Trigger, which the
        // field's default guarantees.
        geofencePush = parcel.readParcelable(Trigger::class.java.classLoader)!!
        beaconPush = parcel.readParcelable(BeaconPushInfo::class.java.classLoader)!!
        title = parcel.readString()
        titleEn = parcel.readString()
        subTitle = parcel.readString()
        image = parcel.readString()
        audio = parcel.readString()
        video = parcel.readString()
        content = parcel.readString()
        contentEn = parcel.readString()
        source = parcel.readString()
        timeStamp = parcel.readLong()
        // Stored in the backing field only; reading timeInfo still formats timeStamp.
        timeInfo = parcel.readString()
        opened = parcel.readByte() != 0.toByte()
    }

    /**
     * True only for an http or https URL, so a bare file name such as "clip.mp3" or a null audio
     * gives false.
     */
    fun hasAudio(): Boolean {
        return if (audio != null) URLUtil.isNetworkUrl(audio) else false
    }

    /**
     * Besides creating instances from a Parcel, the companion holds the factories that build each
     * kind of Push and the type constants they assign.
     */
    companion object CREATOR : Parcelable.Creator<Push> {
        /** 公告推播 鍵值為 建立時間+title, 同一種公告有可能推多則  */
        /** 此為一般的公告類型通知 */
        const val TYPE_PUBLIC = 0
        /** iBeacon 通知, 鍵值為 type+event_id  */
        const val TYPE_BEACON = 1
        /** 地理圍籬事件通知, 鍵值為 event_id  */
        const val TYPE_LBS = 2

        // Use a static factory method attached to the Push class to allow for returning null when the push isn't valid
        fun beaconToPush(beaconPushInfo: BeaconPushInfo): Push? {
            // Try to get the actual event info first, to verify the beacon push is valid
            var event: EventInfo? = null
            // Verify that the beacon topic is for an existing event
            if(beaconPushInfo.type == "event"){
                // Creates the shared GlobalDataUtil on first use so the lookup below has an
                // instance to search.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                // The non-null assertion throws if an "event" beacon arrives without an id.
                event = GlobalDataUtil.instance!!.findEventInfoInPois(beaconPushInfo.id!!)
            }

            // Don't include the beacon push if the topic is an event that isn't found.
            if(beaconPushInfo.type == "event" && event == null){
                beaconPushInfo.id
                beaconPushInfo.getTitle()
                // An "event" beacon whose event is not among the POIs yields no Push at all; other
                // types continue even though event stays null.
                return null
            }

            // After verifying the validity of the beacon push, build the push
            val push = Push()

            // 事件缺少音訊或影片時, 補上預設範例
            if (MapConfig.isTracking) {
                // event?.audio == null is also true when event is null, so the event != null test
                // is what keeps the assignment from running without an event; the values are
                // written onto the looked-up event itself.
                if (event?.audio == null && event != null) {
                    event.audio = "https://media.example/upload/audio/Exhibits_Voice_20161124112629963.mp3"
                }
                if (event?.video == null && event != null) {
                    event.video = "wKJ9KzGQq0w"
                }
            }

            // 推播的建立時間
            val now = System.currentTimeMillis()

            // push base information
            push.title = beaconPushInfo.getTitle()
            // Both the trigger/text and the event paths take title and subtitle from the beacon.
            push.subTitle = beaconPushInfo.getDesc()

            // trigger 與 text 類型取用 beacon 本身的資料, 其餘取用事件資料
            push.content = when (beaconPushInfo.type) {
                "trigger", "text" -> beaconPushInfo.getContent()
                else -> event?.content
            }
            // For non-trigger/text types only the first image of the event is used; with no event
            // the image stays null.
            push.image = when (beaconPushInfo.type) {
                "trigger", "text" -> beaconPushInfo.image
                else -> event?.image?.get(0)
            }
            push.audio = when (beaconPushInfo.type) {
                "trigger", "text" -> beaconPushInfo.getAudio()
                else -> event?.audio
            }
            push.video = when (beaconPushInfo.type) {
                "trigger", "text" -> beaconPushInfo.getVideo()
                else -> event?.video
            }
            // Every beacon-built Push gets TYPE_BEACON regardless of the beacon's own type string.
            push.pushType = TYPE_BEACON
            push.timeStamp = now
            push.timeInfo = SimpleDateFormat("yyyy/MM/dd hh:mm", Locale.TAIWAN).format(now)

            // attach beacon push info
            push.beaconPush = beaconPushInfo
            // Built from type and id, e.g. type "event" and id "42" give "beacon_event_42", so
            // repeated hits from the same beacon share one primary key.
            push.theKey = "beacon_" + beaconPushInfo.type + "_" + beaconPushInfo.id
            return push
        }

        /**
         * Unlike beaconToPush this never returns null; any Trigger becomes a Push.
         */
        fun triggerToPush(trigger: Trigger): Push {
            val push = Push()

            // 推播的建立時間
            val now = System.currentTimeMillis()

            // push base information
            push.title        = trigger.getTitle()
            push.subTitle     = trigger.getDesc()
            push.image     = trigger.image
            // Content reuses the trigger's description, so subtitle and content carry the same
            // text.
            push.content        = trigger.getDesc()
            push.pushType = TYPE_LBS
            push.timeStamp = now
            push.timeInfo = SimpleDateFormat("yyyy/MM/dd hh:mm", Locale.TAIWAN).format(now)

            // attach geofence push info
            push.geofencePush = trigger
            // Keyed only by trigger id, e.g. id 7 gives "lbs_7", so the same geofence event always
            // maps to the same row key.
            push.theKey = ("lbs_" + trigger.id)
            push.source = trigger.source
            return push
        }

        /**
         * Reads only the message's data payload; any key that is absent leaves the matching field
         * null.
         */
        fun notificationToPush(remoteMessage: RemoteMessage): Push {
            val push = Push()

            // 推播的建立時間
            val now = System.currentTimeMillis()

            // push type
            push.pushType = TYPE_PUBLIC
            push.timeStamp = now
            push.timeInfo = SimpleDateFormat("yyyy/MM/dd hh:mm", Locale.TAIWAN).format(now)

            // push base information
            val data = remoteMessage.data
            if (data.containsKey("title")) {
                push.title = data["title"]
            }
            if (data.containsKey("title_en")) {
                push.titleEn = data["title_en"]
            }
            if (data.containsKey("image1")) {
                push.image = data["image1"]
            }
            if (data.containsKey("body")) {
                push.content = data["body"]
            }
            if (data.containsKey("body_en")) {
                push.contentEn = data["body_en"]
            }
            // video may contains an youtube_id
            if (data.containsKey("url")) {
                push.video = data["url"]?.let {
                    when {
                        it.startsWith("https://www.youtube.com/watch?v=") -> {
                            return@let it.replace("https://www.youtube.com/watch?v=", "").split("&")[0]
                        }
                        it.startsWith("https://www.youtube.com/embed/") -> {
                            var videoStr = it.replace("https://www.youtube.com/embed/", "")
                            videoStr = videoStr.split("?")[0]
                            return@let videoStr
                        }
                        else -> return@let it
                    }
                }
            }

            // backup for original push content
            val publicPush = HashMap<String, String>()
            // Copies the whole payload, including keys not mapped to fields above, so later
            // handlers can read them from publicPush.
            publicPush.putAll(remoteMessage.data)
            push.publicPush = publicPush

            // Creation time plus title, e.g. 1000 and "Sale" give "1000_Sale"; with no title the
            // text "null" is appended.
            push.theKey = "$now" + "_" + push.title
            return push
        }

        override fun createFromParcel(parcel: Parcel): Push {
            return Push(parcel)
        }

        override fun newArray(size: Int): Array<Push?> {
            return arrayOfNulls(size)
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class PushType

    }

    /**
     * Leaves out source, timeStamp and timeInfo.
     */
    override fun toString(): String {
        return "Push(theKey='$theKey', id=$id, pushType=$pushType, publicPush=$publicPush, geofencePush=$geofencePush, beaconPush=$beaconPush, title=$title, titleEn=$titleEn, subTitle=$subTitle, image=$image, audio=$audio, video=$video, content=$content, contentEn=$contentEn, opened=$opened)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theKey)
        parcel.writeValue(pushType)
        parcel.writeMap(publicPush)
        parcel.writeParcelable(geofencePush, flags)
        parcel.writeParcelable(beaconPush, flags)
        parcel.writeString(title)
        parcel.writeString(titleEn)
        parcel.writeString(subTitle)
        parcel.writeString(image)
        parcel.writeString(audio)
        parcel.writeString(video)
        parcel.writeString(content)
        parcel.writeString(contentEn)
        parcel.writeString(source)
        // timeStamp's getter never returns null, so the assertion cannot fail here.
        parcel.writeLong(timeStamp!!)
        parcel.writeString(timeInfo)
        parcel.writeByte((if (opened) 1.toByte() else 0.toByte()))
    }
}
