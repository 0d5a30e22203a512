/*
 * Clamps symmetrically, so Long.MIN_VALUE becomes -(2^62 - 1).
 */
package math

object MathUtils {
    private const val MAX_MILLIS = Long.MAX_VALUE / 2

    /** Milliseconds kept within what a duration can hold (±(2^62 - 1)). */
    fun coerceMillis(millis: Long): Long = millis.coerceIn(-MAX_MILLIS, MAX_MILLIS)
}
