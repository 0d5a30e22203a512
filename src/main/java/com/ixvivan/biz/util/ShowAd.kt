/*
 * Interstitial whose after-action is an empty lambda.
 */
package com.ixvivan.biz.util

import android.app.Activity

/** Shows an interstitial with nothing to run after it. */
fun showAd(activity: Activity) {
    AdHelper.showAdThen(activity, null, null, {}, 0)
}
