/*
 * Integer interpolation: lerp(0, 10, 0.25f) is 0 + round(2.5) = 3.
 */
package animation

import kotlin.math.roundToInt

object InterpolationUtils {
    /** The int between [start] and [end] at [fraction], rounded. */
    fun lerp(start: Int, end: Int, fraction: Float): Int = start + (fraction * (end - start)).roundToInt()
}
