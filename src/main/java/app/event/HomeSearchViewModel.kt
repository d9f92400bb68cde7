/*
 * Builds event search parameters, sends them through the API client and hands the asynchronous
 * response to a MultiplexCallback bound to this view model.
 */
package app.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import com.fenveria.tsf.imuse.api.bean.BaseApiParams
import com.fenveria.tsf.imuse.api.bean.EventSearchParams

class HomeSearchViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val searchProgress = MutableLiveData<Any>()
    @JvmField
    val eventSearchResult = MediatorLiveData<Any>()
    @JvmField
    val eventSearchError = MediatorLiveData<Any>()

    /**
     * Returns eventSearchResult at once; the response arrives later through MultiplexCallback.
     */
    fun searchEvents(
        account_id: Int?,
        lang: String?,
        event_type: String?,
        target: String?,
        fee: String?,
        form: String?
    ): MediatorLiveData<Any> {
        // Arguments are renamed on the way in: event_type becomes begin, target becomes end, fee
        // becomes q and form becomes area, and a null account_id leaves mc_id null.
        val params: BaseApiParams = EventSearchParams(
            mc_id = account_id?.toString(),
            lang = lang,
            begin = event_type,
            end = target,
            q = fee,
            area = form
        )
        (ApiClients.createImApi().getEvents(params.map()) as retrofit2.Call<Any>?)?.enqueue(
            MultiplexCallback(this, 3)
        )
        // If getEvents returns null, nothing is enqueued, and the caller still receives the
        // LiveData, which this call then leaves unchanged.
        return eventSearchResult
    }

    companion object {
        @JvmField
        val searchResults = MediatorLiveData<Any>()
    }
}
