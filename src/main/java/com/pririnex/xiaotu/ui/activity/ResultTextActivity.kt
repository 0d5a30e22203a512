/*
 * Shows the string passed in the "text" extra under a fixed title, or a placeholder string when it
 * is missing or blank.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.ActivityResultTextBinding
import com.ixvivan.biz.util.showAd
import com.ixvivan.common.base.BaseActivity

class ResultTextActivity : BaseActivity<ActivityResultTextBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.title.setTitle(getString(R.string.result_text_title))
        // A missing extra becomes an empty string, so ifBlank covers both a missing extra and
        // whitespace-only text.
        val text = intent.getStringExtra("text") ?: ""
        mViewBinding.tvResult.text = text.ifBlank { getString(R.string.result_text_empty) }
        showAd(this)
    }

    /**
     * Narrows the return type to Nothing?, so this override can only return null.
     */
    override fun getStatusBarInsetView(): Nothing? = null
}
