/*
 * Copies a fixed password through WifiContentActivity when the view is clicked, with the copy run
 * inside BizUtils.beforeAction.
 */
package com.pririnex.xiaotu.ui.activity

import android.view.View
import com.ixvivan.biz.util.BizUtils

class CopyPasswordClickListener(
    private val activity: WifiContentActivity,
    private val password: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore clicks that follow the previous one within 500 ms
        val now = System.currentTimeMillis()
        val lastClick = v.getTag(-101) as? Long
        // A view with no stored time counts as last clicked at 0, so its first click passes.
        if (now - (lastClick ?: 0L) >= 500L) {
            v.setTag(-101, now)
            BizUtils.beforeAction(activity) {
                activity.copyPassword(password)
            }
        }
    }
}
