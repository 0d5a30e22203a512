/*
 * Saves a QR bitmap to the gallery on a tap, dropping taps within 500 ms of the last accepted one.
 * Before Android Q the save runs as a SaveToAlbumAction passed with a storage-permission request;
 * from Q on it runs at once.
 */
package com.pririnex.xiaotu.utils

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvivan.permission.PermissionUtils

class SaveQrClickListener(
    private val activity: FragmentActivity,
    private val bitmap: Bitmap,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = v.getTag(-101) as? Long
        // A missing tag counts as 0, so the first tap passes. With taps at 1000 and 1300 ms the
        // gap is 300, so the second tap is dropped.
        if (currentTime - (lastClickTime ?: 0L) < 500) return
        v.setTag(-101, currentTime)

        val onSuccess: () -> Unit = { dialog?.dismiss() }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.requestPermission(
                activity,
                listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "需要存储权限以保存图片到相册",
                "存储权限被拒绝，无法保存图片",
                SaveToAlbumAction(bitmap, activity, onSuccess),
                null,
                null,
                false
            )
        } else {
            val fileName = "qr_${System.currentTimeMillis()}"
            app.utils.AppUtils.saveBitmapToGallery(bitmap, activity, fileName)
            ui.AppUtils.showToast("已保存到相册")
            onSuccess()
        }
    }
}
