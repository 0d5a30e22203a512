/*
 * Opens CreateTextActivity from the app context; NEW_TASK lets a context that is not an activity
 * start it.
 */
package com.pririnex.xiaotu.ui.activity

import android.content.Intent
import app.utils.AppUtils

/** The Home text card's screen: the text QR creation screen, CreateTextActivity. */
object ContentScanActivity {
    fun show() {
        val context = AppUtils.getAppContext()!!
        context.startActivity(Intent(context, CreateTextActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
