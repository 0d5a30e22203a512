/*
 * Splash screen built on XHSplashActivity that mirrors the base class's progress value into a
 * progress bar and opens MainActivity when the base calls startMainActivity.
 */
package com.pririnex.xiaotu.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.pririnex.xiaotu.databinding.ActivitySplashBinding
import com.pririnex.xiaotu.ui.MainActivity
import com.ixvivan.biz.activity.XHSplashActivity
import launcher.ActivityLauncher

@SuppressLint("CustomSplashScreen")
class SplashActivity : XHSplashActivity<ActivitySplashBinding>() {

    override fun startMainActivity() {
        val launcher = ActivityLauncher(this)
        // The launcher's extras are passed on to MainActivity.
        launcher.startActivity(MainActivity::class.java, launcher.extras)
    }

    private fun ActivitySplashBinding.initView() {
        progress.observe(this@SplashActivity) {
            progressBar.progress = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The base setup runs first, then the progress observer is attached.
        super.onActivityCreated(savedInstanceState)
        getMViewBinding().initView()
    }
}
