/*
 * Walks char codes from first toward last by step, yielding each code as a Char. hasMore is
 * decided once from the step's sign, and next() ends the walk only when the current code equals
 * last, for example 'a' to 'e' by 2 yields 'a', 'c', 'e'.
 */
package range

/**
 * Iterator over the chars of a progression with the given step.
 */
class CharProgressionIterator(first: Char, last: Char, step: Int) : Iterator<Char> {
    private val step: Int = step
    private val last: Char = last
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.code else last.code

    override fun hasNext(): Boolean = hasMore
    
    override fun next(): Char {
        val value = next
        if (value == last.code) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
