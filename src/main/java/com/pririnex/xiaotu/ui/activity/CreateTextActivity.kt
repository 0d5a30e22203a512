/*
 * Turns the trimmed text typed by the user into a QR code shown in a result dialog. The click
 * handler validates the text and passes it through checkAdAndRequestPermissions, whose callback
 * only stores it. The next onResume then consumes the stored text and generates the code.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import android.view.View
import com.pririnex.xiaotu.databinding.ActivityCreateTextBinding
import com.pririnex.xiaotu.utils.ShowQr
import com.ixvivan.biz.util.showAd
import com.ixvivan.common.base.BaseActivity
import qrcode.QrCodeUtils
import toast.AppUtils

class CreateTextActivity : BaseActivity<ActivityCreateTextBinding>() {

    /** 待处理的生成内容，在 onResume 中执行 */
    private var pendingText: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The screen title is replaced only when the launching intent carries a "title" extra.
        intent.getStringExtra("title")?.let { mViewBinding.title.setTitle(it) }

        mViewBinding.btnGenerate.setOnClickListener {
            val text = mViewBinding.etContent.text.toString().trim()
            if (text.isEmpty()) {
                AppUtils.showToast("请输入内容")
                return@setOnClickListener
            }
            // The text is captured at click time, so later edits to the field do not change what
            // is encoded.
            checkAdAndRequestPermissions { pendingText = text }
        }

        showAd(this)
    }

    override fun onResume() {
        super.onResume()
        // The field is cleared before generating so a later resume cannot show the same code
        // twice.
        pendingText?.let {
            pendingText = null
            generateQrCode(it)
        }
    }

    private fun generateQrCode(text: String) {
        try {
            ShowQr.showQrResultDialog(QrCodeUtils.createQrCode(text), this)
        } catch (e: Exception) {
            AppUtils.showToast("生成失败，请重试")
        }
    }

    override fun getStatusBarInsetView(): View? = null
}
