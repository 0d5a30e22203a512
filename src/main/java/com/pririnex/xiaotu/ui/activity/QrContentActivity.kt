/*
 * Shows the bound layout and calls showAd once when created, with no other logic.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import com.pririnex.xiaotu.databinding.ActivityQrContentBinding
import com.ixvivan.biz.util.showAd
import com.ixvivan.common.base.BaseActivity

class QrContentActivity : BaseActivity<ActivityQrContentBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        showAd(this)
    }
}
