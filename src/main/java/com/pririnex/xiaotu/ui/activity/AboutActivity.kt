/*
 * Shows the installed version name; if getPackageInfo returns null, the text is set to null and
 * stays empty.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import app.utils.AppUtils
import com.ixvivan.common.base.BaseActivity
import com.pririnex.xiaotu.databinding.ActivityAboutBinding

/** 关于：显示应用版本号 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.tvVersion.text = AppUtils.getPackageInfo(this)?.versionName
    }
}
