/*
 * Converts dp to pixels using the system resources' density, not the configuration of any
 * particular context.
 */
package util

import android.content.res.Resources
import android.util.TypedValue

object DimensionConverter {
    /** [dp] in pixels at the system display density. */
    fun convert(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
