package range

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : Iterable<Char> by CharProgression.fromClosedRange(start, endInclusive, 1), ClosedRange<Char> {
    public val first: Char = start
    public val last: Char = endInclusive

    companion object {
        
        /**
         * An empty range of values of type Char.
         */
        private val EMPTY = CharRange(1.toChar(), 0.toChar())
    }

    /**
     * The minimum value in the range.
     */
    public override val start: Char
        get() = first

    /**
     * The maximum value in the range.
     */
    public override val endInclusive: Char
        get() = last

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    public override fun isEmpty(): Boolean {
        return start > endInclusive
    }

    public override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, for example 'b'..'a' equals 'z'..'y'.
        return other is CharRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    public override fun hashCode(): Int {
        // Every empty range hashes to -1 to match equals. Otherwise 'a'..'c' gives 31*97+99 =
        // 3106.
        return if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

    }

    public override fun toString(): String {
        return "$start..$endInclusive"
    }
}
