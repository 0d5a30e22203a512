/*
 * Builds the create-screen actions as lambdas, so nothing runs until the caller invokes them.
 * Contact and text encode their string with QrCodeUtils and show the bitmap in the result dialog;
 * Wi-Fi leaves the work to its activity.
 */
package com.pririnex.xiaotu.ui.activity

import com.ixvivan.common.base.BaseActivity
import com.pririnex.xiaotu.utils.ShowQr
import qrcode.QrCodeUtils

/** The actions CreateActivityClickListener hands to BizUtils.beforeAction: each makes the QR and shows its dialog. */
fun createContactAction(activity: BaseActivity<*>, name: String, phone: String, email: String): () -> Unit = {
    val vCard = (activity as CreateContactActivity).generateVCard(name, phone, email)
    ShowQr.showQrResultDialog(QrCodeUtils.createQrCode(vCard), activity)
}

fun createTextAction(activity: BaseActivity<*>, text: String): () -> Unit = {
    ShowQr.showQrResultDialog(QrCodeUtils.createQrCode(text), activity)
}

fun createWifiAction(activity: CreateWifiActivity): () -> Unit = { activity.generateWifiQr() }
