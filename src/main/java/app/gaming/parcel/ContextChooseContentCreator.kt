/*
 * Parcelable creator that rebuilds a ContextChooseContent by delegating to the model class's own
 * CREATOR.
 */
package app.gaming.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {
  override fun createFromParcel(parcel: Parcel): ContextChooseContent {
    return ContextChooseContent.CREATOR.createFromParcel(parcel)
  }

  /**
   * Returns an array of the requested size with every slot null.
   */
  override fun newArray(size: Int): Array<ContextChooseContent?> {
    return arrayOfNulls(size)
  }
}
