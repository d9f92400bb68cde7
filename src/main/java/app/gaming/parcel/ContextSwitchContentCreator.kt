/*
 * Parcelable creator that rebuilds a ContextSwitchContent by delegating to the model class's own
 * CREATOR.
 */
package app.gaming.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextSwitchContent

class ContextSwitchContentCreator : Parcelable.Creator<ContextSwitchContent> {
  override fun createFromParcel(parcel: Parcel): ContextSwitchContent {
    return ContextSwitchContent.CREATOR.createFromParcel(parcel)
  }

  /**
   * Returns an array of the requested size with every slot null.
   */
  override fun newArray(size: Int): Array<ContextSwitchContent?> {
    return arrayOfNulls(size)
  }
}
