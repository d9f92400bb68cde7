/*
 * Keeps the map screen's lazily created live data and observable holders, and posts derived lists
 * into them: floor name and number pairs, and the categories present on a floor. Each holder comes
 * from LazyFactory and is cast at use, so the cast type must match what the factory built or the
 * access throws.
 */
package app.map

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import app.event.MultiplexCallback
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyFactory

class MapViewModel(application: Application) : AndroidViewModel(application) {

    val categoriesLive = lazy(LazyFactory(18))
    val floorsLive = lazy(LazyFactory(19))
    val poisLive = lazy(LazyFactory(20))
    val observableText = lazy(LazyFactory(21))
    val statusLive = lazy(LazyFactory(22))
    val errorLive = lazy(LazyFactory(23))
    val TAG : String = MapViewModel::class!!.java.getSimpleName()

    /**
     * Posts one (name, number) pair per floor; a floor lacking either throws. postValue hands
     * delivery to the main thread, so this may run on a background thread.
     */
    fun publishFloors(floors: ArrayList<Floor>) {

        val newData = arrayListOf<Pair<String, Int>>()
        for (floor in floors) {
            newData.add(Pair(floor.name!!, floor.number!!))
        }

        (floorsLive.value as MediatorLiveData<ArrayList<Pair<String, Int>>>).postValue(newData)
    }

    fun fetchNinegridMarketing(code: String?) {

        val url = "get_ninegrid_marketing"

        AppUtils.sendGetRequest(url, hashMapOf("code" to code) as HashMap<String, String>, MultiplexCallback(this, 17))
    }

    @JvmName("categoriesLiveData")
    fun getCategoriesLive() = categoriesLive.value as MediatorLiveData<ArrayList<PoiCategory>>

    /**
     * Keeps a category when some POI on the floor has the same (aac_id, ac_id) pair, with ac_id
     * taken as null when aac_id is 0 or 1; categories with aac_id 3 and no ac_id are always kept.
     * For example a POI with aac_id 1 and ac_id 7 matches category (1, null) but not (1, 7).
     */
    fun filterCategories(floor: Floor) {

        val filter = arrayListOf<Pair<Int?, Int?>?>()
        for (poi in floor.pois) {
            filter.add(Pair(poi.aac_id!!, if (poi.aac_id!! == 0 || poi.aac_id!! == 1) null else poi.ac_id))
        }

        // Creates the shared holder on first use so its category list can be read.
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val push = GlobalDataUtil.instance!!.categoryListData
        val categories = push.value as ArrayList<PoiCategory>?

        categories?.let {
            val result = arrayListOf<PoiCategory>()
            for (category in categories) {
                if (category.aac_id == 3 && category.ac_id == null)
                    result.add(category)
                else if (filter.contains(Pair(category.aac_id, category.ac_id)))
                    result.add(category)
            }

            getCategoriesLive().postValue(result)
        }
    }

    @JvmName("observableTextField")
    fun getObservableText() = observableText.value as ObservableField<String>
}
