/*
 * Null until something sets it, so readers must handle null.
 */
package app.utils

import android.content.Context

/** Holds the application context for code that gets none from its caller. */
object AppHolder {
    var appContext: Context? = null
}
