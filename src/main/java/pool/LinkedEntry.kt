package pool

// One group of values under a key, linked into a circular list; a new entry links to itself.
class LinkedEntry(@JvmField val key: Poolable?) {
    @JvmField
    var values: ArrayList<Any?>? = null

    @JvmField
    var next: LinkedEntry = this

    @JvmField
    var prev: LinkedEntry = this
}
