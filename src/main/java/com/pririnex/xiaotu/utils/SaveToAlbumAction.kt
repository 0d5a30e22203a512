/*
 * Packages a gallery save as a no-argument function: it saves the bitmap under a qr_ name stamped
 * with the current milliseconds, shows a toast, then calls onComplete.
 */
package com.pririnex.xiaotu.utils

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity

class SaveToAlbumAction(
    private val bitmap: Bitmap,
    private val activity: FragmentActivity,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val fileName = "qr_${System.currentTimeMillis()}"
        app.utils.AppUtils.saveBitmapToGallery(bitmap, activity, fileName)
        ui.AppUtils.showToast("已保存到相册")
        onComplete()
    }
}
