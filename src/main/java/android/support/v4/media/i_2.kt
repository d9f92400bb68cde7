package android.support.v4.media

/**
 * String joins that the shrinker outlined into one helper; each returns its parts in the order
 * the text reads, e.g. g(7, "0") is "07" and j("Floor:", 3) is "Floor:3".
 */
object i_2 {
    @JvmStatic
    fun j(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun k(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun C(prefix: String?, suffix: String?): String = prefix + suffix

    @JvmStatic
    fun g(value: Int, prefix: String): String = prefix + value
}
