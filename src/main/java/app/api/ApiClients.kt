/*
 * Builds Retrofit implementations of IMuseApi for several base URLs. Each create method builds its
 * own OkHttpClient through createHttpClient and its own Retrofit with a Gson converter, so no
 * client, connection pool or converter is shared between the services. createApi, createImApi and
 * createImLocApi differ only in the path segment added after the host from ApiConfig.host: "api/",
 * "imapi/" or "imlocapi/". createSiteApi uses the site host as its base URL with no added segment.
 */
package app.api

import com.fenveria.tsf.util.ApiConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClients {

    /**
     * Both URLs are computed once, when the object is first used, from ApiConfig's base URLs with
     * "api/" appended.
     */
    val BASE_API_URL = ApiConfig.tsfBaseUrl + "api/"
    val LOCAL_API_URL = ApiConfig.scienceBaseUrl + "api/"
    const val AI_CHATBOT_URL = "https://portal.example/ai-chatbot/"

    /**
     * Each call returns a new client, with the same connect, read and write timeout in seconds.
     */
    fun createHttpClient(): OkHttpClient {
        val timeUnit = TimeUnit.SECONDS
        return OkHttpClient.Builder()
            .connectTimeout(30, timeUnit)
            .readTimeout(30, timeUnit)
            .writeTimeout(30, timeUnit)
            .build()
    }

    /**
     * Retrofit requires a base URL that ends in "/", and the trailing slash on "api/" makes the
     * interface's relative paths resolve beneath that segment.
     */
    fun createApi(): IMuseApi =
        Retrofit.Builder()
            .baseUrl(ApiConfig.host("https://api.portal.example/") + "api/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IMuseApi::class.java)

    // IM API
    @JvmStatic
    fun createImApi(): IMuseApi =
        Retrofit.Builder()
            .baseUrl(ApiConfig.host("https://api.portal.example/") + "imapi/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IMuseApi::class.java)

    // IM_Loc API
    fun createImLocApi(): IMuseApi =
        Retrofit.Builder()
            .baseUrl(ApiConfig.host("https://api.portal.example/") + "imlocapi/")
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IMuseApi::class.java)

    /**
     * Unlike the other three, this base URL is used exactly as ApiConfig.host returns it, so the
     * interface paths resolve directly under the site root.
     */
    fun createSiteApi(): IMuseApi {
        val client = createHttpClient()
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiConfig.host("https://portal.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(IMuseApi::class.java)
    }
}
