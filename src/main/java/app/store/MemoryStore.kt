package app.store

/** In-memory key/value store held as a dispatch target. */
class MemoryStore : HashMap<String, Any?>()
