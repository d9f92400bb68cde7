/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed methods once by reflection,
 * holding null when no match exists.
 */
package reflection

import java.lang.reflect.Method

object ThrowableSupport {

    @JvmField
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

    private val getSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }

}
