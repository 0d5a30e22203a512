/*
 * Logs any throwable, with its stack trace, under one fixed tag.
 */
package logging

import android.util.Log

object ErrorLogger {
    fun log(error: Throwable) {
        Log.e("ErrorLogger", error.toString(), error)
    }
}
