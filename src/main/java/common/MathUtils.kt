package common

import android.util.Log

object MathUtils {
    fun permissionsOf(vararg permissions: String): List<String> = permissions.toList()

    /** Logs a failed request under its tag. */
    fun reportError(tag: String, e: Exception) {
        Log.e(tag, e.message, e)
    }
}
