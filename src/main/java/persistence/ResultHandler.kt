package persistence

/** Maps one value to a result, e.g. a query's cursor to the rows read from it. */
interface ResultHandler {
    fun apply(t: Any?): Any?
}
