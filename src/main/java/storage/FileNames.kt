/*
 * Builds time-stamped file names with a US-locale formatter, so the digits stay ASCII whatever the
 * device locale is.
 */
package storage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileNames {
    /** [prefix] followed by the current time to the millisecond, e.g. IMG_20240102_030405678. */
    fun createName(prefix: String): String =
        prefix + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())
}
