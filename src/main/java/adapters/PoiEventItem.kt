/*
 * Holds the title, event and POI that PoiEventAdapter shows and reports for one row.
 */
package adapters

import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Poi

class PoiEventItem(
    val title: String,
    val event: EventInfo,
    val poi:Poi,
    distance: Double? )
