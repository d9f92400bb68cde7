package log

/** The app log's printer and the adapters that receive its lines. */
object LogRegistry {
    class Printer {
        val adapters = ArrayList<Any>()
    }

    val printer = Printer()
}
