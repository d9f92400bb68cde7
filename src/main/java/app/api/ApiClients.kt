package app.api

import app.http.HttpUtil
import com.fenveria.tsf.util.ApiConfig
import java.util.concurrent.TimeUnit
import okhttp3.a0_2
import okhttp3.b0_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClients {

    /**
     * Retrofit requires base URLs to end in "/", so the suffix keeps the trailing slash that
     * relative endpoint paths resolve against.
     */
    val BASE_API_URL = ApiConfig.tsfBaseUrl + "api/"
    val LOCAL_API_URL = ApiConfig.scienceBaseUrl + "api/"
    const val AI_CHATBOT_URL = "https://portal.example/ai-chatbot/"

    /**
     * Each call returns a new client. All three timeouts come from HttpUtil.timeoutOf with seconds
     * as the unit.
     */
    fun createHttpClient(): b0_2 {
        val clientBuilder = a0_2().apply {
            val timeUnit = TimeUnit.SECONDS
            s = HttpUtil.timeoutOf(timeUnit)
            t = HttpUtil.timeoutOf(timeUnit)
            u = HttpUtil.timeoutOf(timeUnit)
        }
        return b0_2(clientBuilder)
    }

    /**
     * This uses a fixed host rather than BASE_API_URL, so changing ApiConfig does not move it.
     */
    fun createApi(): IMuseApi =
        Retrofit.Builder()
            .baseUrl("https://api.portal.example/api/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IMuseApi::class.java)

    // IM API
   fun createImApi(): IMuseApi =
        Retrofit.Builder()
            .baseUrl("https://api.portal.example/imapi/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IMuseApi::class.java)

    // IM_Loc API
    fun createImLocApi(): IMuseApi =
        Retrofit.Builder()
            .baseUrl("https://api.portal.example/imlocapi/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IMuseApi::class.java)

    /**
     * Rooted at the site itself rather than under "api/", so IMuseApi paths used here resolve from
     * the host root.
     */
    fun createSiteApi(): IMuseApi {
        val client = createHttpClient()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://portal.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(IMuseApi::class.java)
    }
}
