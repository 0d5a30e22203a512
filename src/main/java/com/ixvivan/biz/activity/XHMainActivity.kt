/*
 * Main-screen base that sets the edge-to-edge status bar on creation.
 */
package com.ixvivan.biz.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseActivity

/** The main screen's base: its content draws under the status bar; its tabs pad themselves. */
abstract class XHMainActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * A subclass that overrides this must call super, or the status bar setup is skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        BizUtils.initStatusBar(this)
    }
}
