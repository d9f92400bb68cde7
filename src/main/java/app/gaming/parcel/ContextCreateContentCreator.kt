/*
 * Parcelable creator that rebuilds a ContextCreateContent by delegating to the model class's own
 * CREATOR.
 */
package app.gaming.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextCreateContent

class ContextCreateContentCreator : Parcelable.Creator<ContextCreateContent> {

  override fun createFromParcel(parcel: Parcel): ContextCreateContent {
    return ContextCreateContent.CREATOR.createFromParcel(parcel)
  }

  /**
   * Returns an array of the requested size with every slot null.
   */
  override fun newArray(size: Int): Array<ContextCreateContent?> {
    return arrayOfNulls(size)
  }
}
