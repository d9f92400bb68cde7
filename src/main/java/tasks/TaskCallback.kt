package tasks

/** Told when a task fails. */
interface TaskCallback {
    fun onFailure(e: Exception)
}
