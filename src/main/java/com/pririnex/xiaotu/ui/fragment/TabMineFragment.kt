/*
 * Provides the "mine" tab by extending XHMineFragment with this app's binding and AppViewModel. It
 * hands the base class the content panel, exposes itself to the layout, and refreshes the ad slot
 * each time the fragment resumes.
 */
package com.pririnex.xiaotu.ui.fragment

import android.os.Bundle
import android.view.View
import com.pririnex.xiaotu.databinding.FragmentMineBinding
import com.pririnex.xiaotu.viewmodel.AppViewModel
import com.ixvivan.biz.fragment.XHMineFragment
import com.ixvivan.biz.util.AdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 我的页（XHMineFragment基类 + 广告位） */
class TabMineFragment : XHMineFragment<FragmentMineBinding, AppViewModel>() {
    /**
     * The Koin viewModel() delegate resolves the ViewModel lazily on first access.
     */
    override val mViewModel: AppViewModel by viewModel()
    override fun getStatusBarInsetView(): View = mViewBinding.contentPanel
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The super call runs first so the base class finishes its setup before this fragment is
        // bound to the layout's page variable.
        mViewBinding.page = this
    }

    override fun onResume() {
        super.onResume()
        val ctx = requireContext()
        // 刷新广告位
        AdHelper.refreshAd(mViewBinding.flAd, ctx)
    }
}
