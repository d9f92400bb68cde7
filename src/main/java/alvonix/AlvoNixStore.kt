package alvonix

import androidx.lifecycle.MutableLiveData
import com.fenveria.tsf.model.UserRecord

/** The signed-in user's records, shared by the guide pages; null until they are fetched. */
object AlvoNixStore {
    val dataLiveData = MutableLiveData<UserRecord>()
}
