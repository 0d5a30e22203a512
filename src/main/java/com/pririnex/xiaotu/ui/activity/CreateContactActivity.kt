/*
 * Builds a vCard 3.0 contact from the name, mobile and email fields and shows it as a QR code. The
 * QR code is generated inside the checkAdAndRequestPermissions callback. Input is refused only
 * when all three fields are empty. Any exception from encoding or showing the dialog becomes a
 * retry toast.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import android.view.View
import com.pririnex.xiaotu.databinding.ActivityCreateContactBinding
import com.pririnex.xiaotu.utils.ShowQr
import com.ixvivan.biz.util.showAd
import com.ixvivan.common.base.BaseActivity
import qrcode.QrCodeUtils
import toast.AppUtils

class CreateContactActivity : BaseActivity<ActivityCreateContactBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.btnGenerateQr.setOnClickListener {
            val name = mViewBinding.etName.text.toString().trim()
            val mobile = mViewBinding.etContact.text.toString().trim()
            val email = mViewBinding.etContact1.text.toString().trim()

            if (name.isEmpty() && mobile.isEmpty() && email.isEmpty()) {
                AppUtils.showToast("请输入姓名或电话")
                return@setOnClickListener
            }

            checkAdAndRequestPermissions {
                // Unlike the text and Wi-Fi screens, generation runs directly inside the callback
                // rather than being deferred to onResume.
                val vCardData = generateVCard(name, mobile, email)
                try {
                    ShowQr.showQrResultDialog(QrCodeUtils.createQrCode(vCardData), this)
                } catch (e: Exception) {
                    AppUtils.showToast("生成失败，请重试")
                }
            }
        }

        showAd(this)
    }

    internal fun generateVCard(name: String, mobile: String, email: String): String {
        return buildString {
            appendLine("BEGIN:VCARD")
            appendLine("VERSION:3.0")
            if (name.isNotEmpty()) appendLine("FN:$name")
            if (mobile.isNotEmpty()) appendLine("TEL:$mobile")
            if (email.isNotEmpty()) appendLine("EMAIL:$email")
            append("END:VCARD")
        }
    }

    override fun getStatusBarInsetView(): View? = null
}
