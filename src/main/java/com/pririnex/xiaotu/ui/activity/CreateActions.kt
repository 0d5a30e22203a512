package com.pririnex.xiaotu.ui.activity

import com.ixvivan.common.base.BaseActivity
import com.pririnex.xiaotu.utils.ShowQr
import qrcode.MathUtils
import toast.AppUtils

/** The actions CreateActivityClickListener hands to BizUtils.beforeAction: each makes the QR and shows its dialog. */
fun createContactAction(activity: BaseActivity<*>, name: String, phone: String, email: String): () -> Unit = {
    // Same vCard as CreateContactActivity writes: empty fields are left out.
    val vCard = buildString {
        appendLine("BEGIN:VCARD")
        appendLine("VERSION:3.0")
        if (name.isNotEmpty()) appendLine("FN:$name")
        if (phone.isNotEmpty()) appendLine("TEL:$phone")
        if (email.isNotEmpty()) appendLine("EMAIL:$email")
        append("END:VCARD")
    }
    ShowQr.showQrResultDialog(MathUtils.createQrCode(vCard), activity)
}

fun createTextAction(activity: BaseActivity<*>, text: String): () -> Unit = {
    ShowQr.showQrResultDialog(MathUtils.createQrCode(text), activity)
}

fun createWifiAction(activity: CreateWifiActivity): () -> Unit = action@{
    val ssid = activity.getMViewBinding().etName.text.toString().trim()
    if (ssid.isEmpty()) {
        AppUtils.showToast("请输入网络名称")
        return@action
    }
    val password = activity.getMViewBinding().etPassword.text.toString().trim()
    val t = when (activity.encryptionType) { "WEP" -> "WEP"; "NONE" -> "nopass"; else -> "WPA" }
    ShowQr.showQrResultDialog(MathUtils.createQrCode("WIFI:T:$t;S:$ssid;P:$password;;"), activity)
}
