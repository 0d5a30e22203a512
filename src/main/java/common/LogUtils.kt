/*
 * Writes an exception and its stack trace to the error log.
 */
package common

import android.util.Log

object LogUtils {
    /** Logs a failed request under its tag. */
    fun reportError(tag: String, e: Exception) {
        Log.e(tag, e.message, e)
    }
}
