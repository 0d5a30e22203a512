/*
 * Pairs each of three fitting modes with its ImageView.ScaleType; callers hand imageViewScaleType
 * to the view.
 */
package com.ixvivan.common.utils

import android.widget.ImageView

object GlideUtils {
    /** How a loaded picture is fitted into its ImageView. */
    enum class ScaleType(val imageViewScaleType: ImageView.ScaleType) {
        CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
        FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
        CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE),
    }
}
