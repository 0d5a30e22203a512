/*
 * Sets up process-wide state when the app starts: the context holders first, then a fresh Koin
 * container whose module defines three view models.
 */
package com.pririnex.xiaotu

import android.app.Application
import app.utils.AppUtils
import com.pririnex.xiaotu.viewmodel.AppViewModel
import com.pririnex.xiaotu.viewmodel.ProductViewModel
import com.pririnex.xiaotu.viewmodel.ScanResultViewModel
import k2.Toaster
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's view models and hands the application context to the toast helper
 * and to AppUtils.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Toaster.context = this
        // SpHelper.get reads this context, so it must be set before anything opens preferences.
        AppUtils.appContext = this
        utils.AppUtils.trackForeground(this)
        // A process has one Application; stopping first keeps a second one (as in tests) from failing.
        stopKoin()
        startKoin {
            androidContext(this@App)
            // Each viewModel definition builds its model on request, with get() resolving the
            // constructor argument from Koin.
            modules(module {
                viewModel { ScanResultViewModel(get()) }
                viewModel { ProductViewModel(get()) }
                viewModel { AppViewModel(get()) }
            })
        }
    }
}
