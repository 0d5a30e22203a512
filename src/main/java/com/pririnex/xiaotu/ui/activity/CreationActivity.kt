/*
 * Lists three QR creation screens as tappable rows built in code, with no layout file, and starts
 * the matching activity on a tap. Only the text screen receives a title extra.
 */
package com.pririnex.xiaotu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.utils.AppUtils

/** 创建二维码入口：文本、名片、Wi-Fi 三项，视图在代码中构建 */
class CreationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // entry appends one padded text row to list and wires its tap to start; rows appear in the
        // order entry is called.
        fun entry(label: String, start: () -> Unit) = list.addView(TextView(this).apply {
            text = label
            textSize = 18f
            setPadding(48, 40, 48, 40)
            setOnClickListener { start() }
        })
        entry("文本二维码") {
            startActivity(Intent(this, CreateTextActivity::class.java).putExtra("title", "文本二维码"))
        }
        entry("名片二维码") { startActivity(Intent(this, CreateContactActivity::class.java)) }
        entry("Wi-Fi二维码") { startActivity(Intent(this, CreateWifiActivity::class.java)) }
        setContentView(list)
    }

    companion object {
        /** Started from the app context, as the caller has none to give; block adjusts the Intent. */
        fun <T> show(block: Intent.() -> Unit) {
            val context = AppUtils.getAppContext()!!
            context.startActivity(Intent(context, CreationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply(block))
        }
    }
}
