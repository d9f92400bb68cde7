/*
 * Holds a signed-in user's account record. Room stores it as an entity keyed by u_id, and it is
 * passed between Android components as a Parcelable. Favorites are kept two ways: as POI ids, and
 * as a list of nested MasterTrip records that isFavoriteGuide and isFavoritePOI query. loginType
 * classifies the account by which social id is non-empty, checking Facebook before Google. Login
 * and MasterTrip each write their fields to a Parcel in a fixed order, and each Parcel constructor
 * must read them back in exactly that order.
 */
package com.fenveria.tsf.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.PushConverters
import com.fenveria.tsf.util.MapConfig

@Entity
@TypeConverters(PushConverters::class)
class Login() : Parcelable {
    /**
     * Primary key for Room; it stays -1 until it is assigned or read from a Parcel.
     */
    @PrimaryKey
    var u_id: Int = -1
    var user_email: String? = null
    var login_token: String? = null
    var user_name: String? = null
    var last_login: String? = null
    var last_logout: String? = null
    /**
     * The elements are nullable Int so isFavoritePOI can be passed a null id; a null only matches
     * if a null was stored.
     */
    var favorite_pois = ArrayList<Int?>()
    var favorite_master_trip = ArrayList<MasterTrip>()
    var fb_ts: String? = null
    var fb_id: String? = null
    var google_ts: String? = null
    var google_id: String? = null
    var google_image: String? = null

    var avatarUrl: String? = null

    /**
     * Walks every favorite trip and compares t_id with guide_id without stopping early, so the
     * result is true if any trip matches. An empty list gives false.
     */
    fun isFavoriteGuide(guide_id: Int): Boolean {
        var found = false
        for(t in favorite_master_trip) {
            t.t_title_zh.let {
            }
            t.t_id.let {
                if(t.t_id == guide_id) {
                    found = true
                }
            }
        }
        return found
    }

    /**
     * Matches by Int equality through contains: favorites [3, 7] give true for 7 and false for 5
     * or null.
     */
    fun isFavoritePOI(poi_id: Int?): Boolean {
        return favorite_pois.contains(poi_id)
    }

    /**
     * True for any non-null google_id, even an empty one, while loginType needs a non-empty id.
     * For google_id = "" this gives true, but loginType gives TYPE_UNKNOW.
     */
    fun typeGoogle(): Boolean {
        return google_id != null
    }
    /** A login through neither Facebook nor Google: the LINE account. */
    val isLineLogin: Boolean
        get() = loginType() == TYPE_UNKNOW

    /**
     * Facebook is checked first, so an account with both ids reports TYPE_FACEBOOK. Null and empty
     * ids both fall through: fb_id = "" with google_id = "g1" gives TYPE_GOOGLE.
     */
    fun loginType(): Int {
        if (fb_id != null && fb_id!!.length > 0) {
            return TYPE_FACEBOOK
        } else if (google_id != null && google_id!!.length > 0) {
            return TYPE_GOOGLE
        }
        return TYPE_UNKNOW
    }

    /**
     * Leaves out favorite_master_trip and avatarUrl, so those two fields do not appear in the
     * text.
     */
    override fun toString(): String {
        return "Login(u_id=$u_id, user_email=$user_email, login_token=$login_token, user_name=$user_name, last_login=$last_login, last_logout=$last_logout, favorite_pois=$favorite_pois, fb_ts=$fb_ts, fb_id=$fb_id, google_ts=$google_ts, google_id=$google_id, google_image=$google_image)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is u_id, five strings, the two lists, then six strings ending with avatarUrl.
     * The Parcel constructor at the bottom reads in this same order, so a new field must go at the
     * same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(u_id)
        dest.writeString(user_email)
        dest.writeString(login_token)
        dest.writeString(user_name)
        dest.writeString(last_login)
        dest.writeString(last_logout)
        dest.writeList(favorite_pois)
        dest.writeList(favorite_master_trip)
        dest.writeString(fb_ts)
        dest.writeString(fb_id)
        dest.writeString(google_ts)
        dest.writeString(google_id)
        dest.writeString(google_image)
        dest.writeString(avatarUrl)
    }

    /**
     * Android finds the creator through this CREATOR name; the same object also holds the
     * constants that loginType returns.
     */
    companion object CREATOR : Parcelable.Creator<Login> {
        const val TYPE_FACEBOOK = 0
        const val TYPE_GOOGLE = 1
        const val TYPE_UNKNOW = 2

        override fun createFromParcel(parcel: Parcel): Login {
            return Login(parcel)
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }

        /**
         * Kept only in source, so it has no effect at runtime and restricts nothing by itself.
         */
        @Target(AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.SOURCE)

        annotation class LoginType
    }

    /**
     * A plain id, name and email triple; it is not Parcelable and is not among Login's stored
     * fields.
     */
    data class LoginParam(
        val id: String,
        val name: String,
        val email: String
    )
    /**
     * The lint suppression only silences the check for a creator; the companion below still
     * supplies CREATOR. title and desc are computed, so they are never written to the Parcel.
     */
    @SuppressLint("ParcelCreator")
    class MasterTrip() : Parcelable {
        var t_id: Int = -1
        var t_title_zh: String? = null
        var t_title_en: String? = null
        var t_title_cn: String? = null
        var t_image: String? = null
        var t_desc_zh: String? = null
        var t_desc_en: String? = null
        var t_desc_cn: String? = null

        /**
         * With language "zh-TW" or "zh-CN", this uses the matching Chinese title and falls back to
         * t_title_en when that title is null or empty. Any other language uses t_title_en
         * directly. Example: "zh-CN" with t_title_cn = "" returns t_title_en.
         */
        val title: String?
            get() {
                return when (MapConfig.language) {
                    "zh-TW" -> if(t_title_zh.isNullOrEmpty()) t_title_en else t_title_zh
                    "zh-CN" -> if(t_title_cn.isNullOrEmpty()) t_title_en else t_title_cn
                    else -> t_title_en
                }
            }
        /**
         * Follows the same language and fallback rule as title, using the description fields.
         */
        val desc: String?
            get() {
                return when (MapConfig.language) {
                    "zh-TW" -> if(t_desc_zh.isNullOrEmpty()) t_desc_en else t_desc_zh
                    "zh-CN" -> if(t_desc_cn.isNullOrEmpty()) t_desc_en else t_desc_cn
                    else -> t_desc_en
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is t_id, the zh, en and cn titles, t_image, then the zh, en and cn
         * descriptions; the Parcel constructor below reads the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(t_id)
            dest.writeString(t_title_zh)
            dest.writeString(t_title_en)
            dest.writeString(t_title_cn)
            dest.writeString(t_image)
            dest.writeString(t_desc_zh)
            dest.writeString(t_desc_en)
            dest.writeString(t_desc_cn)
        }

        companion object CREATOR : Parcelable.Creator<MasterTrip> {
            override fun createFromParcel(parcel: Parcel): MasterTrip {
                return MasterTrip(parcel)
            }

            override fun newArray(size: Int): Array<MasterTrip?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            t_id = parcel.readInt()
            t_title_zh = parcel.readString()
            t_title_en = parcel.readString()
            t_title_cn = parcel.readString()
            t_image = parcel.readString()
            t_desc_zh = parcel.readString()
            t_desc_en = parcel.readString()
            t_desc_cn = parcel.readString()
        }
    }
    /**
     * Reads in writeToParcel's order; the two readArrayList results are cast to typed lists
     * without a check.
     */
    constructor(parcel: Parcel) : this() {
        u_id = parcel.readInt()
        user_email = parcel.readString()
        login_token = parcel.readString()
        user_name = parcel.readString()
        last_login = parcel.readString()
        last_logout = parcel.readString()
        favorite_pois = parcel.readArrayList(Int::class.java.classLoader) as ArrayList<Int?>
        favorite_master_trip = parcel.readArrayList(MasterTrip::class.java.classLoader) as ArrayList<MasterTrip>
        fb_ts = parcel.readString()
        fb_id = parcel.readString()
        google_ts = parcel.readString()
        google_id = parcel.readString()
        google_image = parcel.readString()
        avatarUrl = parcel.readString()
    }
}
