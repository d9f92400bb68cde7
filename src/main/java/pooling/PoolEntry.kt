package pooling

/** An entry kept in a small pool so it can be reused instead of allocated again. */
class PoolEntry
