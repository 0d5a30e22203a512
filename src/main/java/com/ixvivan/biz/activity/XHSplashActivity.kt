/*
 * Runs a timed progress: ten 50 ms ticks take progress from 0 to 100 in about 500 ms, then hand
 * over to the main screen.
 */
package com.ixvivan.biz.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.ixvivan.common.base.BaseActivity

/**
 * The splash screen's base: [progress] goes from 0 to 100 in steps of 10 every 50 ms on the main
 * looper, then the main screen starts and the splash finishes.
 */
abstract class XHSplashActivity<VB : ViewBinding> : BaseActivity<VB>() {

    private val handler = Handler(Looper.getMainLooper())
    private val _progress = MutableLiveData(0)

    val progress: LiveData<Int> get() = _progress

    private val tick = object : Runnable {
        override fun run() {
            // Clamped at 100: from 90 the tick yields 100 and stops rescheduling.
            val next = minOf((_progress.value ?: 0) + 10, 100)
            // setValue needs the main thread, which the main-looper handler provides.
            _progress.value = next
            if (next < 100) {
                handler.postDelayed(this, 50)
            } else {
                startMainActivity()
                finish()
            }
        }
    }

    abstract fun startMainActivity()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        handler.postDelayed(tick, 50)
    }

    override fun onDestroy() {
        // Drops a pending tick, so no progress update or screen start follows a destroyed
        // activity.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
