package support

import com.facebook.FacebookSdk

/** Background work on the SDK's executor. */
object Tasks {
    @JvmStatic
    fun runInBackground(task: Runnable) = FacebookSdk.getExecutor().execute(task)
}
