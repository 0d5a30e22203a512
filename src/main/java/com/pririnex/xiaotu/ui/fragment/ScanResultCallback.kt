/*
 * Handles the result of the scan screen by reading the scanned text and routing it according to
 * resultMode. Only RESULT_OK results are handled, and the text is read from the
 * ScanActivity.EXTRA_BARCODE string extra. Modes 1 and 4 go through AdHelper. Mode 2 opens
 * WifiContentActivity, and modes 0 and 3 open ScanResultActivity, each through an ActivityLauncher
 * with a FragmentLaunchCallback bound to the fragment. Missing text shows a failure toast, and any
 * other mode does nothing.
 */
package com.pririnex.xiaotu.ui.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callbacks.FragmentLaunchCallback
import com.pririnex.xiaotu.ui.activity.ScanActivity
import com.pririnex.xiaotu.ui.activity.ScanResultActivity
import com.pririnex.xiaotu.ui.activity.WifiContentActivity
import com.ixvivan.biz.util.AdHelper
import launcher.ActivityLauncher
import utils.AppUtils

/** 扫码返回结果的处理，resultMode 决定识别内容交给哪个页面 */
class ScanResultCallback(
    private val fragment: Tab1Fragment,
    private val resultMode: Int
) : ActivityResultCallback<ActivityResult> {

    /**
     * Cancelled or failed results are ignored, and so is any mode outside 0 to 4 (for example 5),
     * which falls into the empty else branch.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // This is null when the result carries no intent or no barcode extra, and every branch
            // then shows the failure toast instead of navigating.
            val resultData = result.data?.getStringExtra(ScanActivity.EXTRA_BARCODE)
            when (resultMode) {
                // Modes 1 and 4 show an ad first and then run ShowResultTextAction with
                // the scanned text. The last argument, 62, is passed to AdHelper.showAdThen as is.
                MODE_URL, MODE_CONTACT -> {
                    if (resultData != null) {
                        AdHelper.showAdThen(
                            fragment.requireContext(),
                            null,
                            null,
                            ShowResultTextAction(resultData),
                            62
                        )
                    } else {
                        AppUtils.showToast("识别失败")
                    }
                }

                MODE_TEXT -> {
                    if (resultData != null) {
                        val context = fragment.requireContext()
                        // This branch passes 1 to FragmentLaunchCallback and the QR branch passes
                        // 2, both as given.
                        val onResult = FragmentLaunchCallback(fragment, 1)
                        val launcher = ActivityLauncher(context)
                        launcher.putExtras(WifiContentActivity.EXTRA_WIFI_CONTENT, resultData)
                        // The extras and the callback are set on the launcher before start, which
                        // receives launcher.extras so the scanned text travels with the launch.
                        launcher.callback = onResult
                        launcher.start(WifiContentActivity::class.java, launcher.extras)
                    } else {
                        AppUtils.showToast("识别失败")
                    }
                }

                // Value 3 has no named constant but takes the same path as MODE_QR.
                MODE_QR, 3 -> {
                    if (resultData != null) {
                        val context = fragment.requireContext()
                        val onResult = FragmentLaunchCallback(fragment, 2)
                        val launcher = ActivityLauncher(context)
                        launcher.putExtras(ScanResultActivity.EXTRA_BARCODE, resultData)
                        launcher.callback = onResult
                        launcher.start(ScanResultActivity::class.java, launcher.extras)
                    } else {
                        AppUtils.showToast("识别失败")
                    }
                }

                else -> {}
            }
        }
    }
    /**
     * These values select the branch in onActivityResult, and no constant is defined for 3.
     */
    companion object { const val MODE_QR = 0; const val MODE_URL = 1; const val MODE_TEXT = 2; const val MODE_CONTACT = 4 }
}
