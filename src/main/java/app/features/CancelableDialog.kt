package app.features

/**
 * Something a click or a dialog's cancel can call off.
 */
interface CancelableDialog {
    fun cancel()
}
