package callback

/** Told to let the user know that the geo AR screen cannot run here. */
interface ArNotifierCallback {
    fun showToast()
}
