package dialog

/** Told the name the user confirmed in an input dialog. */
interface DialogClickListener {
    fun invokeAfterCallback(name: String)
}
