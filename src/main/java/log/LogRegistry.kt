package log

/** The app log's printer and the adapters that receive its lines. */
object LogRegistry {
    class Printer {
        val adapters = ArrayList<Any>()
    }

    /** How the log lines are laid out: stack depth shown, thread line, tag, and where they go. */
    class Format {
        var methodCount = 0
        var showThreadInfo = false
        var tag: String? = null
        var logStrategy: Any? = null
    }

    val printer = Printer()
}
