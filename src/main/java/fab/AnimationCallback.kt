package fab

/** Told when a floating action button's show or hide animation has finished. */
interface AnimationCallback {
    fun onFinished()
}
