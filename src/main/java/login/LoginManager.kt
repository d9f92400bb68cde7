package login

import android.content.Context
import android.content.SharedPreferences
import com.fenveria.tsf.model.Login
import com.google.gson.Gson

/**
 * The signed-in member (login token, user id and the rest of Login) kept as JSON in the app's
 * preferences, with the other small values the callers keep there.
 */
class LoginManager private constructor() {

    /** Turns values into the strings stored in preferences and back. */
    class JsonCache {
        private val gson = Gson()

        fun write(value: Any?): String = gson.toJson(value)

        fun <T> read(type: Class<T>, json: String): T? = gson.fromJson(json, type)
    }

    private val cache = JsonCache()

    fun getCache(): JsonCache = cache

    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String? = getPreferences(context).getString(key, null)

    fun getFirstOpenFlag(context: Context, key: String): String? = getString(context, key)

    /** The stored login, or null when no member is signed in. */
    fun getLogin(context: Context?): Login? {
        if (context == null) return null
        val json = getString(context, KEY_LOGIN) ?: return null
        return cache.read(Login::class.java, json)
    }

    fun load(context: Context?): Login? = getLogin(context)

    fun read(context: Context?): Login? = getLogin(context)

    fun saveLogin(context: Context, login: Login?) {
        if (login == null) {
            clearLogin(context)
        } else {
            getPreferences(context).edit().putString(KEY_LOGIN, cache.write(login)).apply()
        }
    }

    fun clearLogin(context: Context) {
        getPreferences(context).edit().remove(KEY_LOGIN).apply()
    }

    companion object {
        const val PREFS_NAME = "key_preferences_nmp_preferences_name"
        const val KEY_LOGIN = "key_login"

        @get:JvmName("instanceValue")
        private val instance by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = instance

        @JvmStatic
        @JvmName("getStringStatic")
        fun getString(context: Context, key: String): String? = instance.getString(context, key)
    }
}
