package app.dialog

/** Told once the dialog it was handed to has been dismissed. */
fun interface DismissCallback {
    fun onDismissed()
}
