package com.pririnex.xiaotu.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pririnex.xiaotu.databinding.ActivityScanBinding
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseActivity
import com.ixvivan.common.utils.MyLog
import k2.Toaster

/**
 * Every scan result is passed back to the caller through setResult and the activity then finishes.
 */
class ScanActivity : BaseActivity<ActivityScanBinding>() {

    private var scanning = false

    companion object {
        const val EXTRA_BARCODE = "barcode"
    }

    override fun getStatusBarInsetView(): View = getMViewBinding().llToolbar

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        getMViewBinding().ivBack.setOnClickListener {
            finish()
        }
        BizUtils.onPageCreated(this) {
            startScanning()
        }
    }

    override fun onResume() {
        super.onResume()
        getMViewBinding().barcodeView.resume()
        // Coming back after a pause starts the scan again, so its result is accepted.
        if (!scanning) startScanning()
    }

    override fun onPause() {
        super.onPause()
        getMViewBinding().barcodeView.pause()
        // Clearing the flag drops any result delivered after pause. onResume runs startScanning
        // again before a result is accepted.
        scanning = false
    }

    private fun startScanning() {
        // Set before the callback is registered so that the first result is accepted.
        scanning = true
        getMViewBinding().barcodeView.decodeSingle { result ->
            // Only the first result of a scan session is handled
            if (scanning) {
                scanning = false
                handleResult(result?.text)
            }
        }
    }

    private fun handleResult(text: String?) {
        // Null, empty or whitespace-only text starts the scan again instead of finishing.
        if (text.isNullOrBlank()) {
            Toaster.show("未识别到内容，请重试")
            startScanning()
            return
        }
        val bundle = Bundle().apply {
            putString(EXTRA_BARCODE, text)
        }
        // The result goes to the hosting activity when called from a fragment
        val host: Any = this
        val activity: Activity? = if (host is Fragment) host.activity else this
        // When the activity is already finishing, no result is set.
        if (activity == null || activity.isFinishing) {
            MyLog.error("IntentUtils activity is null or is finishing")
            return
        }
        val intent = Intent()
        intent.putExtras(bundle)
        // The text is returned under the key "barcode". Extra keys are case-sensitive, so
        // ScanResultActivity's "BARCODE" does not match it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
