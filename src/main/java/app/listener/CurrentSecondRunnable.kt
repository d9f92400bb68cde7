/*
 * When run, passes one fixed playback second to every listener in the owner's holder, together
 * with the holder's instance.
 */
package app.listener

class CurrentSecondRunnable(
    private val youTubePlayerOwner: PlayerBridge,
    private val second: Float
) : Runnable {

    override fun run() {
        val listenerHolder = youTubePlayerOwner.listenerHolder

        for (listener in listenerHolder.listeners) {
            listener.onCurrentSecond(listenerHolder.getInstance(), second)
        }
    }

}
