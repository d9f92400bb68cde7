package app.config

/** One event's restrictive parameters, as loaded by RestrictiveParams. */
class RestrictiveEntry {
    var eventName: String? = null
    var params: Map<String, String> = HashMap()
}
