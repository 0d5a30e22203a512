/*
 * Mine-tab fragment base that switches its host to edge-to-edge when its view is created.
 */
package com.ixvivan.biz.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseVmFragment

/** The Mine tab's base: its activity draws under the status bar, which the page pads. */
abstract class XHMineFragment<VB : ViewBinding, VM : ViewModel> : BaseVmFragment<VB, VM>() {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Only an Activity context has any effect here.
        BizUtils.initStatusBar(requireContext())
    }
}
