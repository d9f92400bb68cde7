package tasks

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

// Stands in for a type that cannot be built: every construct call fails with [message].
class ConstructorError(private val message: String, private val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any {
        throw JsonIOException(message)
    }
}
