/*
 * Small biz-layer entry points that forward to AdHelper and StatusBarInsets.
 */
package com.ixvivan.biz.util

import android.app.Activity
import android.content.Context
import com.ixvivan.common.base.StatusBarInsets

object BizUtils {

    /** Shows an interstitial, then runs the action. */
    fun beforeAction(activity: Activity, action: () -> Unit) {
        // Scene 0, default placement, no user data.
        AdHelper.showAdThen(activity, null, null, action, 0)
    }

    /** Runs the page's start-up block once the page is created. */
    fun onPageCreated(activity: Activity, block: () -> Unit = {}) {
        // Runs block at once, on the caller's thread.
        block()
    }

    /** Lets an activity's content draw under a transparent status bar. */
    fun initStatusBar(context: Context) {
        // Other contexts are ignored.
        if (context is Activity) StatusBarInsets.layoutUnderStatusBar(context)
    }
}
