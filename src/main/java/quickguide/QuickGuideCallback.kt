/*
 * Passes a load result to QuickGuideFragment, sets the matching loaded flag and asks the fragment
 * to refresh its loading state. It returns Unit so it can serve as an (Any?) -> Any? callback.
 */
package quickguide

import app.databinding.HouseListBinding
import com.fenveria.tsf.model.HouseInfo
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment

// type selects which loaded result this callback reports to the fragment
class QuickGuideCallback(
  val fragment: QuickGuideFragment,
  val type: Int,
) : Function1<Any?, Any?> {

  override fun invoke(any: Any?): Any {
    when (type) {
      0 -> {
        val eventList = any as ArrayList<*>?
        if (eventList == null) {
          // A null list clears poiLoaded and does not call updateLoadingState.
          fragment.poiLoaded = false
        } else {
          fragment.poiLoaded = true
          fragment.updateLoadingState()
        }
      }
      // Type 1 sets eventLoaded even when the list is null.
      1 -> {
        val songs = any as List<*>?
        fragment.eventLoaded = true
        fragment.updateLoadingState()
      }
      else -> {
        // Any type other than 0 or 1 is read as a HouseInfo. updateLoadingState runs even when it
        // is null, and locationLoaded is then left unchanged.
        val houseInfo = any as HouseInfo?
        if (houseInfo != null) {
          val binding = fragment.binding as HouseListBinding
          binding.mHouseInfo = houseInfo
          fragment.locationLoaded = true
        }
        fragment.updateLoadingState()
      }
    }

    return Unit
  }
}
