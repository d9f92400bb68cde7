/*
 * Implements kotlin.random.Random on top of the calling thread's ThreadLocalRandom, calling
 * current() on each use so threads never share a generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomImpl : kotlin.random.Random() {
    val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * Example with bitCount 8: nextInt() ushr 24 keeps the top 8 bits, and (-8) shr 31 is -1, a
     * mask of all ones. With bitCount 0, Java masks the shift of 32 down to 0, but the mask 0 shr
     * 31 is 0, so the result is 0.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
