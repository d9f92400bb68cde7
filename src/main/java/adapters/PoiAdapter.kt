/*
 * Lists points of interest in item_im_poi_list rows. Each row shows the name, the floor name and
 * the house type from the shared GlobalDataUtil instance, with a click listener that carries the
 * poi.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseTypeBinding5
import app.dispatch.TypedHandler
import app.ui.lists.ActionClickListener
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.util.GlobalDataUtil

class PoiAdapter(val pois: ArrayList<Poi>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: TypedHandler? = null

    override fun getItemCount(): Int {
        return pois.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_im_poi_list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as SwitchHolder
        val poi = pois.get(position)
        val title = poi.name
        with(h.binding) {
            this.setTitle(title)
            setContent(poi.floorName)
            // lazily create the shared instance
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            // Every row gets the same house type value, which is read from the shared instance at
            // bind time rather than from the poi.
            val houseType = GlobalDataUtil.instance!!.houseType
            this.setHouseType(houseType)
            // The listener receives code 7, the holder's switchListener and the poi bound at this
            // position.
            this.root.setOnClickListener(ActionClickListener(7, h.switchListener, poi))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SwitchHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as HouseTypeBinding5)
    }

}
