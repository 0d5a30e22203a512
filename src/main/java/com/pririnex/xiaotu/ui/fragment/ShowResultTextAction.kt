/*
 * Wraps a scanned string in a callable that, when invoked, opens ResultTextActivity with it under
 * the "text" extra, in a new task from the app context.
 */
package com.pririnex.xiaotu.ui.fragment

import android.content.Intent
import app.utils.AppUtils
import com.pririnex.xiaotu.ui.activity.ResultTextActivity

/** Runs after the ad: shows the scanned text in ResultTextActivity. */
class ShowResultTextAction(private val text: String) : () -> Unit {
    override fun invoke() {
        val context = AppUtils.getAppContext()!!
        context.startActivity(Intent(context, ResultTextActivity::class.java)
            .putExtra("text", text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
