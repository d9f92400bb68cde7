package listeners

/** Told the name the user confirmed in an input dialog. */
interface DispatchListener {
    fun invokeAfterCallback(name: String)
}
