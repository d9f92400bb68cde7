/*
 * Builds one shared DEFAULT once, from the JSON a CallbackDispatcher of kind 1 holds after
 * putOption(1, "controls"); toString returns that JSON text.
 */
package app.player

import app.delegate.CallbackDispatcher
import org.json.JSONObject

class PlayerOptions(val options: JSONObject) {

    override fun toString(): String {
        return options.toString()
    }

    companion object {

        @JvmField
        val DEFAULT: PlayerOptions

        init {
            val callback = CallbackDispatcher(1)
            callback.putOption(1, "controls")
            DEFAULT = PlayerOptions(callback.target as JSONObject)
        }
    }
}
