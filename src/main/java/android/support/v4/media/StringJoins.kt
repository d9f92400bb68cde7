package android.support.v4.media

/**
 * String joins that the shrinker outlined into one helper; each returns its parts in the order
 * the text reads, e.g. prefixed(7, "0") is "07" and join("Floor:", 3) is "Floor:3".
 */
object StringJoins {
    @JvmStatic
    fun join(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun withSuffix(prefix: String?, suffix: String?): String = prefix + suffix

    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value
}
