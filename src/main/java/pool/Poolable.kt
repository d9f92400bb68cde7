package pool

// A key that goes back to its pool once the map no longer keeps it.
interface Poolable {
    fun offer()
}
