package pool

import cache.HeldLock
import java.util.ArrayDeque

// Keeps released locks for reuse, at most 10 of them.
class PoolProvider(kind: Int) {
    private val pool = ArrayDeque<HeldLock>()

    fun offer(lock: HeldLock) {
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(lock)
            }
        }
    }
}
