package app.norteza

import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import app.api.IMuseApi
import app.database.HomeSearchKeywordAccess
import bindings.ServiceBinding
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.NorteZaApiParams
import listeners.ActivityClickListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NorteZaRepository(kind: Int) {
    @JvmField
    val entries: ArrayList<Any?> = when (kind) {
        1 -> ArrayList()
        else -> ArrayList()
    }

    // Returns the listener of the first entry whose class accepts the given one
    @Synchronized
    fun findListener(dataClass: Class<*>): ActivityClickListener? {
        val size = entries.size
        for (i in 0 until size) {
            // Every entry must be a ServiceBinding, or this throws ClassCastException. The first
            // match in list order wins, so an earlier binding for a supertype shadows later ones.
            val binding = entries[i] as ServiceBinding
            if (binding.dataClass.isAssignableFrom(dataClass)) {
                return binding.listener
            }
        }
        return null
    }

    fun fetchNorteZaQAs(liveQAList: MutableLiveData<*>, houseType: HouseType) {
        // A new client and Retrofit adapter are built on every call.
        val okHttpClient = ApiClients.createHttpClient()
        val apiAdapter = Retrofit.Builder().baseUrl(ApiClients.LOCAL_API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(IMuseApi::class.java)
        //call API
        val param = NorteZaApiParams(houseType.toString())
        val call = apiAdapter.getQaList(param.map())
        // The result reaches liveQAList asynchronously through HomeSearchKeywordAccess. If getQaList
        // returns null, nothing is sent and liveQAList is left as it was.
        call?.enqueue(HomeSearchKeywordAccess(this, liveQAList, houseType))
    }
}
