package cache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

// A per-key lock and the number of threads that still want it.
class HeldLock {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}
