/*
 * Shows a dialog that displays a QR bitmap, with a close icon that dismisses it and a save button
 * wired to SaveQrClickListener. The listener gets the same nullable dialog, so it can dismiss it
 * after a save.
 */
package com.pririnex.xiaotu.utils

import android.app.Dialog
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.utils.bindDialog
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.DialogQrResultBinding
import com.ixvivan.common.dialog.BaseDialog

object ShowQr {
/**
 * 显示二维码结果对话框
 */
fun showQrResultDialog(bitmap: Bitmap, context: FragmentActivity) {
    BaseDialog.show(context, bindDialog {
        layoutId = R.layout.dialog_qr_result

        onBind = { binding: DialogQrResultBinding, dialog: Dialog? ->
            binding.ivQrCode.setImageBitmap(bitmap)

            binding.ivClose.setOnClickListener { dialog?.dismiss() }

            binding.btnSave.setOnClickListener(SaveQrClickListener(context, bitmap, dialog))
        }

        widthPercent(0.695F)
        radius = 30F
    })
}
}
