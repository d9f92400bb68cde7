package pool

// One entry of the pending queue; next links it to the entry queued after it.
class QueueNode {
    @JvmField
    var next: QueueNode? = null
}
