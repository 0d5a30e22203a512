/*
 * "42" gives 42; "4.2", "" and values past Long's range give 0.
 */
package app.utils

object NumberUtils {
    /** The number that [value] spells, or 0 when it spells none. */
    fun toLong(value: String): Long = value.toLongOrNull() ?: 0L
}
