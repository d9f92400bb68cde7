/*
 * Gives Gson an ObjectConstructor that makes one empty instance per construct call, in one of two
 * ways chosen by kind. Any kind other than 10 takes the constructor path, so source must then be a
 * Constructor.
 */
package tasks

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.EnumSet

// Kind 10 builds an empty EnumSet for the type in [source]; kind 11 calls the no-arg constructor
// in [source].
class ConstructorCreator(private val source: Any, private val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any {
        if (kind == 10) {
            // Only a parameterized source such as EnumSet<Color> has a type argument to read. A
            // raw type or any other source gives null here and ends at the JsonIOException.
            val elementType = (source as? ParameterizedType)?.actualTypeArguments?.get(0)
            // A wildcard or type-variable argument is not a Class, so it is rejected too, because
            // noneOf needs the concrete enum class.
            if (elementType is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>) as Any
            }
            throw JsonIOException("Invalid EnumSet type: $source")
        }
        // Every kind other than 10 reaches this line, so a source that is not a Constructor fails
        // this cast with ClassCastException.
        val constructor = source as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // The constructor's own exception becomes the cause, not its reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
        }
    }
}
