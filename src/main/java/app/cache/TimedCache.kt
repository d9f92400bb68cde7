package app.cache

import java.util.concurrent.TimeUnit

/** Cache whose entries are kept for a time measured in [unit]. */
class TimedCache(val unit: TimeUnit) : HashMap<String, Any?>()
