/*
 * Shows search results as one flat list of POIs, taken from each Floor in order. updateResults
 * rebuilds the list, and each row's tap goes to a DialogButtonListener that carries the fragment
 * and that POI.
 */
package app.map

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItem2Binding
import app.event.DialogButtonListener
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.map.MapFragment

class PoiSearchAdapter(val fragment: MapFragment, searchResult: ArrayList<Floor>)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pois = ArrayList<Poi>()

    init {

        for (floor in searchResult) {

            pois.addAll(floor.pois)
        }

    }

    fun updateResults(searchResult: ArrayList<Floor>) {

        // Clears before refilling so earlier results never linger; notifyDataSetChanged redraws
        // every row because no finer change set is computed.
        pois.clear()

        for (floor in searchResult) {

            pois.addAll(floor.pois)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as TextItem2Binding

        return PoiViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as PoiViewHolder).run {

            adapter.pois[position].also { poi ->

                binding.label = poi.name
                // A distance of "120" on floor "2F" gives "120 m / 2F"; with no distance, only the
                // floor name shows.
                binding.subtitle = (poi.distance?.plus(" m / ") ?: "") + poi.floorName
                binding.root.setOnClickListener(DialogButtonListener(24, adapter.fragment, poi))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        return R.layout.text_item_2
    }

    override fun getItemCount(): Int {

        return pois.size
    }

}
