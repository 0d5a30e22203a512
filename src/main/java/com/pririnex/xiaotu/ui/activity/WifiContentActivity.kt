package com.pririnex.xiaotu.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.ActivityWifiContentBinding
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseActivity
import k2.Toaster

class WifiContentActivity : BaseActivity<ActivityWifiContentBinding>() {

    /**
     * Returns (name, password, encryption). Input without the "WIFI:" prefix comes back whole as
     * the name, and the other two are empty.
     */
    private fun parseWifi(raw: String): Triple<String, String, String> {
        if (!raw.startsWith("WIFI:")) return Triple(raw, "", "")
        var name = ""
        var password = ""
        var encryption = ""
        // For example, "WIFI:T:WPA;S:Home;P:abc;;" gives ("Home", "abc", "WPA"). Unknown fields
        // are ignored, a missing field stays empty, and a repeated field keeps its last value.
        // Fields end at an unescaped ';', and a backslash stands for the character after it.
        Regex("(\\\\.|[^\\\\;])+").findAll(raw.substringAfter("WIFI:"))
            .map { it.value.replace(Regex("\\\\(.)"), "$1") }.forEach { part ->
            when {
                part.startsWith("S:") -> name = part.substringAfter("S:")
                part.startsWith("P:") -> password = part.substringAfter("P:")
                part.startsWith("T:") -> encryption = part.substringAfter("T:")
            }
        }
        return Triple(name, password, encryption)
    }

    /**
     * Internal so that CopyPasswordClickListener can call it.
     */
    internal fun copyPassword(password: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("wifi_password", password)
        clipboard.setPrimaryClip(clip)
        // Throws when Toaster.context is null, after the password is already on the clipboard.
        val context = Toaster.context ?: throw IllegalStateException("Toaster has not been initialized")
        // Falls back to the resource id as text when the string is missing
        val text: CharSequence = try {
            context.resources.getText(R.string.str_wifi_copy_success)
        } catch (e: Resources.NotFoundException) {
            R.string.str_wifi_copy_success.toString()
        }
        Toaster.show(text)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which parses to an empty name, password and
        // encryption.
        val wifiContent = intent.getStringExtra(EXTRA_WIFI_CONTENT).orEmpty()
        val (name, password, encryption) = parseWifi(wifiContent)
        getMViewBinding().tvValueName.text = name
        getMViewBinding().tvValuePassword.text = password
        getMViewBinding().tvValueEncryption.text = encryption
        // The listener keeps the password parsed here.
        getMViewBinding().btnCopyPassword.setOnClickListener(CopyPasswordClickListener(this, password))
        BizUtils.onPageCreated(this)
    }

    companion object {
        const val EXTRA_WIFI_CONTENT: String = "WifiContent"
    }

    override fun getStatusBarInsetView(): View? = null
}
