/*
 * Rebuilds a TournamentConfig from a Parcel by delegating to that class's own CREATOR; arrays it
 * creates are filled with nulls.
 */
package tournament

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.TournamentConfig

class TournamentConfigCreator : Parcelable.Creator<TournamentConfig> {
    override fun createFromParcel(source: Parcel): TournamentConfig {
        return TournamentConfig.CREATOR.createFromParcel(source)
    }

    override fun newArray(size: Int): Array<TournamentConfig?> {
        return arrayOfNulls(size)
    }
}
