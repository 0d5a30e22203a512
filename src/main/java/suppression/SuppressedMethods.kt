/*
 * Looks up Throwable.addSuppressed once by reflection, when the object initializes, so callers can
 * invoke it wherever it exists.
 */
package suppression

import java.lang.reflect.Method

object SuppressedMethods {
    /** Throwable.addSuppressed(Throwable), found by reflection; null where it does not exist. */
    val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
