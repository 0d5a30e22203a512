/*
 * Ties the view model's loading text to the loading overlay.
 */
package com.ixvivan.common.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/** BaseActivity with a view model whose loading state shows and hides a loading view. */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    abstract fun getMViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached after super.onCreate, so getMViewModel must work by then; nothing shows until a
        // text is first set.
        getMViewModel().loadingText.observe(this) { text ->
            if (text == null) LoadingView.dismiss(this) else LoadingView.show(this, text)
        }
    }
}
