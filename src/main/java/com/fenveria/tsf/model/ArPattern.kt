/*
 * Holds one record's five nullable Int ids and its nullable string attributes, and lets the record
 * travel between Android components as a Parcelable. writeToParcel emits the ids first, then each
 * string in declaration order, and the Parcel constructor reads them back in exactly that order.
 * CREATOR routes the framework's unmarshalling to that constructor. Any field added, removed or
 * reordered must change both lists together, or every later field is read from the wrong slot.
 */
package com.fenveria.tsf.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every property null, and the Parcel constructor
 * delegates to it before it fills the fields.
 */
class ArPattern():Parcelable {

    var agr_id: Int? = null
    var ag_id: Int? = null
    var ar_id: Int? = null
    var c_id: Int? = null
    var e_id: Int? = null
    var ar_name: String? = null
    var ar_image_path: String? = null
    var ar_content_type: String? = null
    var ar_content_path: String? = null
    var ar_content_photo: String? = null
    var ar_content_rotate: String? = null
    var ar_axbundle: String? = null
    var ar_axbundle_android_path: String? = null
    var ar_axbundle_ios_path: String? = null
    var ar_description: String? = null
    var ar_characteristic: String? = null
    var ar_characteristic2: String? = null
    var ar_md5: String? = null
    var ar_modle_size: String? = null
    var ar_color: String? = null
    var ar_interactive_text: String? = null
    var ar_interactive_url: String? = null
    var ar_create_timestamp: String? = null
    var ar_state: String? = null
    var ar_del: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ids go through writeValue rather than writeInt, because writeInt cannot represent
        // null; writeValue also records a type tag, so the reader must use readValue.
        parcel.writeValue(agr_id)
        parcel.writeValue(ag_id)
        parcel.writeValue(ar_id)
        parcel.writeValue(c_id)
        parcel.writeValue(e_id)
        // writeString marks null distinctly from an empty string, so readString restores null as
        // null.
        parcel.writeString(ar_name)
        parcel.writeString(ar_image_path)
        parcel.writeString(ar_content_type)
        parcel.writeString(ar_content_path)
        parcel.writeString(ar_content_photo)
        parcel.writeString(ar_content_rotate)
        parcel.writeString(ar_axbundle)
        parcel.writeString(ar_axbundle_android_path)
        parcel.writeString(ar_axbundle_ios_path)
        parcel.writeString(ar_description)
        parcel.writeString(ar_characteristic)
        parcel.writeString(ar_characteristic2)
        parcel.writeString(ar_md5)
        parcel.writeString(ar_modle_size)
        parcel.writeString(ar_color)
        parcel.writeString(ar_interactive_text)
        parcel.writeString(ar_interactive_url)
        parcel.writeString(ar_create_timestamp)
        parcel.writeString(ar_state)
        parcel.writeString(ar_del)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR for the framework to find it when unmarshalling; newArray only
     * allocates, and its elements stay null.
     */
    companion object CREATOR : Parcelable.Creator<ArPattern> {
        override fun createFromParcel(parcel: Parcel): ArPattern {
            return ArPattern(parcel)
        }

        override fun newArray(size: Int): Array<ArPattern?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // readValue gives back the boxed Int or null, and the safe cast as? Int turns anything
        // unexpected into null instead of throwing.
        agr_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ag_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ar_id = parcel.readValue(Int::class.java.classLoader) as? Int
        c_id = parcel.readValue(Int::class.java.classLoader) as? Int
        e_id = parcel.readValue(Int::class.java.classLoader) as? Int
        ar_name = parcel.readString()
        ar_image_path = parcel.readString()
        ar_content_type = parcel.readString()
        ar_content_path = parcel.readString()
        ar_content_photo = parcel.readString()
        ar_content_rotate = parcel.readString()
        ar_axbundle = parcel.readString()
        ar_axbundle_android_path = parcel.readString()
        ar_axbundle_ios_path = parcel.readString()
        ar_description = parcel.readString()
        ar_characteristic = parcel.readString()
        ar_characteristic2 = parcel.readString()
        ar_md5 = parcel.readString()
        ar_modle_size = parcel.readString()
        ar_color = parcel.readString()
        ar_interactive_text = parcel.readString()
        ar_interactive_url = parcel.readString()
        ar_create_timestamp = parcel.readString()
        ar_state = parcel.readString()
        ar_del = parcel.readString()
    }

}
