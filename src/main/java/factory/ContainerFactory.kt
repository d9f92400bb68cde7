package factory

import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentSkipListMap

// Empty default containers for gson: 13 a set, 14 a concurrent navigable map, else a map.
class ContainerFactory(private val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any {
        return when (kind) {
            13 -> LinkedHashSet<Any>()
            14 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }
}
