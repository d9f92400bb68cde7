/*
 * Handles a click on an event row's date or title by passing the house type of the event's first
 * zone, as text, to the list adapter's click handler.
 */
package adapters

import android.view.View
import app.event.MultiplexCallback
import com.fenveria.tsf.model.EventInfo

class EventClickListener(
    val adapter: EventListAdapter,
    val event: EventInfo,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Nothing happens while clickHandler is null, and an empty zone list makes get(0)
                // throw.
                adapter.clickHandler?.selectZone(event.getHouseType(event.zone.get(0)).toString())
            }
            else -> adapter.clickHandler?.selectZone(event.getHouseType(event.zone.get(0)).toString())
        }
    }
}
