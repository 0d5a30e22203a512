/*
 * Shows product details for a scanned barcode. onActivityCreated starts observing the view model's
 * productInfo, then asks it to query the barcode taken from the intent. Each non-null value fills
 * the image area and the text fields. Blank values are shown as a dash placeholder.
 */
package com.pririnex.xiaotu.ui.activity

import android.os.Bundle
import android.view.View
import com.pririnex.xiaotu.databinding.ActivityScanResultBinding
import com.pririnex.xiaotu.viewmodel.ScanResultViewModel
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseVmActivity
import com.ixvivan.common.utils.GlideUtils
import image.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanResultActivity : BaseVmActivity<ActivityScanResultBinding, ScanResultViewModel>() {

    /**
     * Supplied by Koin and returned by getMViewModel, so both refer to the same instance.
     */
    private val viewModel: ScanResultViewModel by viewModel()

    override fun getMViewModel(): ScanResultViewModel = viewModel

    override fun getStatusBarInsetView(): View? = null

    companion object {
        const val EXTRA_BARCODE = "BARCODE"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        observeData()
        // A missing extra becomes an empty string, and that is still passed to queryProduct.
        val barcode = intent.getStringExtra(EXTRA_BARCODE).orEmpty()
        getMViewModel().queryProduct(barcode)
        BizUtils.onPageCreated(this)
    }

    private fun observeData() {
        getMViewModel().productInfo.observe(this) { info ->
            if (info == null) return@observe
            // With no usable URL, the image view is hidden and the no-image label shown in its
            // place; otherwise the label is hidden and the image is loaded center-cropped.
            if (info.imageUrl.isNullOrBlank()) {
                getMViewBinding().ivProductImage.visibility = View.GONE
                getMViewBinding().tvNoImage.visibility = View.VISIBLE
            } else {
                getMViewBinding().ivProductImage.visibility = View.VISIBLE
                getMViewBinding().tvNoImage.visibility = View.GONE
                ImageLoader.loadImage(
                    getMViewBinding().ivProductImage,
                    info.imageUrl,
                    ImageLoader.scaleTypeOptions(GlideUtils.ScaleType.CENTER_CROP),
                    null,
                    null
                )
            }
            // Every text field goes through orDash, so none is left blank.
            getMViewBinding().tvBrand.text = info.brand.orDash()
            getMViewBinding().tvProductName.text = info.name.orDash()
            getMViewBinding().tvMaker.text = info.maker.orDash()
            getMViewBinding().tvPrice.text = info.price.orDash()
            getMViewBinding().tvSpec.text = info.spec.orDash()
            getMViewBinding().tvBarcode.text = info.barcode.orDash()
        }
    }

    /**
     * For example, null, "" and "  " all give "--", while "Cola" stays "Cola".
     */
    private fun String?.orDash(): String {
        return if (this.isNullOrBlank()) "--" else this
    }
}
