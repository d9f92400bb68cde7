package app.event

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.model.Event

/**
 * The event categories from the last event search, one event per category.
 */
object EventCategoryStore {
    val categories = MutableLiveData<List<Event>?>()
}
