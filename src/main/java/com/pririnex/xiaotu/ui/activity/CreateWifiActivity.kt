/*
 * Builds a Wi-Fi join string from the SSID, password and chosen encryption type and shows it as a
 * QR code. The generate button only sets a flag inside the checkAdAndRequestPermissions callback.
 * The next onResume clears the flag and calls generateWifiQr, which reads the fields at that
 * moment. The encryption type is held in a field that the drop-down popup changes, so the newest
 * choice applies on the next generation.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.ActivityCreateWifiBinding
import com.pririnex.xiaotu.utils.ShowQr
import com.ixvivan.biz.util.showAd
import com.ixvivan.common.base.BaseActivity
import popup.PopupBuilder
import qrcode.QrCodeUtils
import toast.AppUtils

class CreateWifiActivity : BaseActivity<ActivityCreateWifiBinding>() {

    /** 待处理的生成 Wi-Fi 动作，在 onResume 中执行 */
    private var pendingGenerate = false
    /** 当前选择的加密类型 */
    private var encryptionType: String = "WAP/WAP2"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.llEncryption.setOnClickListener { showEncryptionPopup() }

        mViewBinding.btnGenerateQr.setOnClickListener {
            // Nothing is validated here; the SSID check happens later in generateWifiQr, so an
            // empty name is reported only on resume.
            checkAdAndRequestPermissions { pendingGenerate = true }
        }

        showAd(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so each click produces at most one generation.
        if (pendingGenerate) {
            pendingGenerate = false
            generateWifiQr()
        }
    }

    /**
     * An empty password is allowed and yields an empty P field.
     */
    internal fun generateWifiQr() {
        val ssid = mViewBinding.etName.text.toString().trim()
        if (ssid.isEmpty()) {
            AppUtils.showToast("请输入网络名称")
            return
        }
        val password = mViewBinding.etPassword.text.toString().trim()
        // Any type other than WEP or NONE becomes WPA. E.g. SSID "Home", password "abc" and the
        // default type give WIFI:T:WPA;S:Home;P:abc;; A backslash goes before \ ; , : and ".
        val escape = { value: String -> value.replace(Regex("[\\\\;,:\"]")) { "\\" + it.value } }
        // The password is written even for the no-password type. For type NONE, SSID "a;b" and an
        // empty password, the result is WIFI:T:nopass;S:a\;b;P:;;
        val wifiString = "WIFI:T:${when (encryptionType) { "WEP" -> "WEP"; "NONE" -> "nopass"; else -> "WPA" }};S:${escape(ssid)};P:${escape(password)};;"
        try {
            ShowQr.showQrResultDialog(QrCodeUtils.createQrCode(wifiString), this)
        } catch (e: Exception) {
            AppUtils.showToast("生成失败，请重试")
        }
    }

    /**
     * The option matching the current encryptionType is drawn in the purple colour and the others
     * in the dark colour.
     */
    private fun showEncryptionPopup() {
        val purpleColor = ContextCompat.getColor(this, R.color.color_btn_purple)
        val darkColor = ContextCompat.getColor(this, R.color.color_text_dark)
        val popupBuilder = PopupBuilder()
        popupBuilder.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupBuilder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupBuilder.outsideTouchable = true
        popupBuilder.isFocusable = true
        popupBuilder.apply {
            layoutId = R.layout.popup_encryption_options
            // Each option dismisses the popup and then stores its type; nothing else on screen is
            // updated, and the new type is read only when the next QR code is generated.
            onViewCreated = { view, popup ->
                val tvWpa = view.findViewById<TextView>(R.id.tvOptionWpa)
                val tvWep = view.findViewById<TextView>(R.id.tvOptionWep)
                val tvNone = view.findViewById<TextView>(R.id.tvOptionNone)
                tvWpa.setTextColor(if (encryptionType == "WAP/WAP2") purpleColor else darkColor)
                tvWep.setTextColor(if (encryptionType == "WEP") purpleColor else darkColor)
                tvNone.setTextColor(if (encryptionType == "NONE") purpleColor else darkColor)
                tvWpa.setOnClickListener {
                    popup.dismiss()
                    encryptionType = "WAP/WAP2"
                }
                tvWep.setOnClickListener {
                    popup.dismiss()
                    encryptionType = "WEP"
                }
                tvNone.setOnClickListener {
                    popup.dismiss()
                    encryptionType = "NONE"
                }
            }
            shadowElevation = 10f
            radius = 4f
            outsideTouchable = true
            isFocusable = true
        }

        // The popup opens anchored below the encryption row.
        PopupBuilder.showAsDropDown(popupBuilder, mViewBinding.llEncryption)
    }

    override fun getStatusBarInsetView(): View? = null
}
