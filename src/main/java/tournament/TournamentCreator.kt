/*
 * Rebuilds a Tournament through its Parcel constructor and creates null-filled arrays of the
 * requested size.
 */
package tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.Tournament

class TournamentCreator : Parcelable.Creator<Tournament> {
    override fun createFromParcel(source: Parcel): Tournament {
        return Tournament(source)
    }

    override fun newArray(size: Int): Array<Tournament?> {
        return arrayOfNulls(size)
    }
}
