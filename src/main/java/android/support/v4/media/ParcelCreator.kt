/*
 * Rebuilds Parcelable objects for many library types through one Parcelable.Creator, with the kind
 * number choosing the type. createFromParcel and newArray both switch on the same kind, so one
 * instance reads one type and makes arrays of that type. The two mappings must be changed
 * together. Most kinds hand the parcel to the type's own CREATOR or parcel constructor, while the
 * two sparse-array kinds read their fields here.
 */
package android.support.v4.media

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.os.ResultReceiver
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.google.android.material.badge.BadgeState
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.ldf.calendar.view.Day

/**
 * The kind is fixed when the creator is built, and every call switches on it. Any value outside 0
 * to 28, negative ones included, falls through to the last branch in both methods.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> MediaBrowserCompat.MediaItem(parcel)
        // Reads the platform MediaDescription first and then converts it to the compat type, so
        // the parcel must hold the framework layout.
        1 -> MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel))
        2 -> MediaMetadataCompat(parcel)
        // Reads the rating style int and then the float value, in that order; swapping the reads
        // would misread both fields.
        3 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        4 -> MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel)
        // The wrapper class is package-private, so its public CREATOR is reached by name.
        5 -> Class.forName("android.support.v4.media.session.MediaSessionCompat\$ResultReceiverWrapper")
            .getField("CREATOR").also { it.isAccessible = true }
            .let { (it.get(null) as Parcelable.Creator<*>).createFromParcel(parcel)!! }
        6 -> MediaSessionCompat.Token.CREATOR.createFromParcel(parcel)
        7 -> ParcelableVolumeInfo(parcel)
        8 -> PlaybackStateCompat.CREATOR.createFromParcel(parcel)
        9 -> ResultReceiver.CREATOR.createFromParcel(parcel)

        10 -> {
            // The layout is the entry count, then all keys as an int array, then all values. A
            // count of 0 yields an empty map, and a negative count makes the IntArray constructor
            // throw.
            val size = parcel.readInt()
            val sparseBooleanArray = ParcelableSparseBooleanArray(size)
            val keys = IntArray(size)
            val values = BooleanArray(size)
            // readIntArray and readBooleanArray fill the given arrays in place and throw when the
            // stored length differs from size, so the count must match what was written.
            parcel.readIntArray(keys)
            parcel.readBooleanArray(values)
            // Pairs entries by index: with size 2, keys [3, 7] and values [true, false] give
            // put(3, true) and then put(7, false). A repeated key keeps the later value.
            for (i in 0..<size) {
                sparseBooleanArray.put(keys[i], values[i])
            }
            sparseBooleanArray
        }

        11 -> {
            // Same layout as kind 10, except that the values are a second int array.
            val size = parcel.readInt()
            val sparseIntArray = ParcelableSparseIntArray(size)
            val keys = IntArray(size)
            val values = IntArray(size)
            parcel.readIntArray(keys)
            parcel.readIntArray(values)
            for (i in 0..<size) {
                sparseIntArray.put(keys[i], values[i])
            }
            sparseIntArray
        }

        12 -> Day(parcel)
        13 -> BadgeState.State.CREATOR.createFromParcel(parcel)
        14 -> AccessToken.CREATOR.createFromParcel(parcel)
        15 -> AuthenticationToken.CREATOR.createFromParcel(parcel)
        16 -> AuthenticationTokenClaims.CREATOR.createFromParcel(parcel)
        17 -> AuthenticationTokenHeader.CREATOR.createFromParcel(parcel)
        18 -> FacebookRequestError.CREATOR.createFromParcel(parcel)
        19 -> GraphRequest.ParcelableResourceWithMimeType.CREATOR.createFromParcel(parcel)
        20 -> Profile.CREATOR.createFromParcel(parcel)
        21 -> AppGroupCreationContent.CREATOR.createFromParcel(parcel)
        22 -> CameraEffectArguments.CREATOR.createFromParcel(parcel)
        23 -> CameraEffectTextures.CREATOR.createFromParcel(parcel)
        24 -> GameRequestContent.CREATOR.createFromParcel(parcel)
        25 -> ShareCameraEffectContent.CREATOR.createFromParcel(parcel)
        26 -> ShareHashtag.CREATOR.createFromParcel(parcel)
        27 -> ShareLinkContent.CREATOR.createFromParcel(parcel)
        28 -> ShareMediaContent.CREATOR.createFromParcel(parcel)

        else -> ShareMessengerURLActionButton.CREATOR.createFromParcel(parcel)

    }

    /**
     * Mirrors createFromParcel kind by kind so the array element type matches the objects it will
     * hold; every slot starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        1 -> arrayOfNulls<MediaDescriptionCompat>(size)
        2 -> arrayOfNulls<MediaMetadataCompat>(size)
        3 -> arrayOfNulls<RatingCompat>(size)
        4 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        // Typed as plain Parcelable, since the wrapper class read in kind 5 is not named directly
        // here.
        5 -> arrayOfNulls<Parcelable>(size)
        6 -> arrayOfNulls<MediaSessionCompat.Token>(size)
        7 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        8 -> arrayOfNulls<PlaybackStateCompat>(size)
        9 -> arrayOfNulls<ResultReceiver>(size)
        10 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
        11 -> arrayOfNulls<ParcelableSparseIntArray>(size)
        12 -> arrayOfNulls<Day>(size)
        13 -> arrayOfNulls<BadgeState.State>(size)
        14 -> arrayOfNulls<AccessToken>(size)
        15 -> arrayOfNulls<AuthenticationToken>(size)
        16 -> arrayOfNulls<AuthenticationTokenClaims>(size)
        17 -> arrayOfNulls<AuthenticationTokenHeader>(size)
        18 -> arrayOfNulls<FacebookRequestError>(size)
        19 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>?>(size)
        20 -> arrayOfNulls<Profile>(size)
        21 -> arrayOfNulls<AppGroupCreationContent>(size)
        22 -> arrayOfNulls<CameraEffectArguments>(size)
        23 -> arrayOfNulls<CameraEffectTextures>(size)
        24 -> arrayOfNulls<GameRequestContent>(size)
        25 -> arrayOfNulls<ShareCameraEffectContent>(size)
        26 -> arrayOfNulls<ShareHashtag>(size)
        27 -> arrayOfNulls<ShareLinkContent>(size)
        28 -> arrayOfNulls<ShareMediaContent>(size)
        else -> arrayOfNulls<ShareMessengerURLActionButton>(size)
    }
}
