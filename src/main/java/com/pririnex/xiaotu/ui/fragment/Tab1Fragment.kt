/*
 * A home tab that sends taps to scanning, text recognition and other tool screens. Camera actions
 * first go through PermissionUtils.requestPermission. Its lambda either takes a photo for OCR or
 * opens ScanActivity with a ScanResultCallback that carries a mode constant. For OCR, the photo
 * Uri goes to performOcr. There, uriToBitmap decodes the image on the IO dispatcher, a fresh
 * OcrEngine recognizes it and is then torn down, and the text goes to ResultTextActivity on the
 * main thread. showLoading is paired with dismissLoading on every exit of that coroutine.
 */
package com.pririnex.xiaotu.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.databinding.FragmentTab1Binding
import com.pririnex.xiaotu.ui.activity.ContentScanActivity
import com.pririnex.xiaotu.ui.activity.CreationActivity
import com.pririnex.xiaotu.ui.activity.QrStyleActivity
import com.pririnex.xiaotu.ui.activity.ResultTextActivity
import com.pririnex.xiaotu.ui.activity.ScanActivity
import com.pririnex.xiaotu.ui.activity.WifiImportActivity
import com.pririnex.xiaotu.viewmodel.ProductViewModel
import com.ixvivan.biz.util.BizUtils
import com.ixvivan.common.base.BaseVmFragment
import com.ixvivan.common.utils.MyLog
import com.ixvivan.ocr.OcrEngine
import com.ixvivan.permission.PermissionUtils
import com.ixvivan.pictureselector.FileSelectUtils
import dialog.bottomDialog
import intent.IntentBuilder
import ocr.OcrConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.AppUtils

class Tab1Fragment : BaseVmFragment<FragmentTab1Binding, ProductViewModel>() {
    override val mViewModel: ProductViewModel by viewModel()

    override fun getStatusBarInsetView(): View = mViewBinding.root

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
        BizUtils.initStatusBar(requireContext())

    }


    /**
     * 相机权限申请后启动 OCR 摄像头拍照识字
     */
    private fun startOcrCapture() {
        PermissionUtils.requestPermission(
            this,
            rationale = "需要相机权限拍摄照片以识别文字",
            deniedMessage = "相机权限被拒绝，无法使用文字提取功能"
        ) {
            // takePicture hands back a Uri, which is turned into a String here and parsed back
            // with toUri in performOcr.
            FileSelectUtils.takePicture(requireActivity()) { uriPath ->
                performOcr(uriPath.toString())
            }
        }
    }

    /**
     * 对摄像头拍摄的照片执行 OCR 文字提取
     */
    private fun performOcr(imagePath: String) {
        // The context is read before the coroutine starts, and the IO work reuses it for decoding
        // and engine creation.
        val context = requireContext()
        showLoading()
        // Decoding, engine setup and recognition all run on Dispatchers.IO, away from the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // 从 Uri 加载 Bitmap
            val bitmap = uriToBitmap(context, imagePath.toUri())
            // Each early exit switches to Main to hide the loading shown above and show a toast
            // before returning.
            if (bitmap == null) {
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    AppUtils.showToast("图片加载失败")
                }
                return@launch
            }

            // create returns a Result, so failure is checked first and getOrThrow below does not
            // throw.
            val engineResult = OcrEngine.create(context, OcrConfig())
            if (engineResult.isFailure) {
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    AppUtils.showToast("OCR 引擎初始化失败")
                }
                return@launch
            }
            val engine = engineResult.getOrThrow()
            val ocrResult = engine.recognize(bitmap)

            // 释放引擎资源
            engine.executor.shutdown()
            engine.detector.session.close()
            engine.classifier?.session?.close()
            engine.recognizer.session.close()

            withContext(Dispatchers.Main) {
                dismissLoading()
                val text = ocrResult.fullText
                // builder.extras holds the recognized text under the key "text". The empty
                // resultCallback means the result screen's outcome is ignored.
                val builder = IntentBuilder(requireContext())
                builder.putExtras("text", text)
                builder.resultCallback = { }
                builder.start(ResultTextActivity::class.java, builder.extras)
            }
        }
    }



    /**
     * 从 Uri 加载 Bitmap，自动按 EXIF 方向校正
     * BitmapFactory.decodeStream 不读取 EXIF 旋转信息，需手动处理
     */
    private fun uriToBitmap(context: Context, uri: Uri): Bitmap? {
        // Any exception is logged and turned into null, which performOcr reports as an image load
        // failure.
        return try {
            // The first pass only fills outWidth and outHeight in options; no pixels are
            // allocated. Each pass opens its own stream because use closes it.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }

            val width = options.outWidth
            val height = options.outHeight
            val maxDim = 1920
            // The sample size only doubles while both half-dimensions stay at least 1920. For
            // 8000x6000, the halves are 4000x3000, s goes 1 to 2, then stops since 1500 < 1920, so
            // the image decodes at 4000x3000. A 4000x3000 image keeps s=1.
            val sampleSize = if (width > maxDim || height > maxDim) {
                val halfWidth = width / 2
                val halfHeight = height / 2
                var s = 1
                while (halfHeight / s >= maxDim && halfWidth / s >= maxDim) {
                    s *= 2
                }
                s
            } else 1

            // The same options object is reused, now set up for a real decode at the chosen sample
            // size.
            options.apply {
                inSampleSize = sampleSize
                inJustDecodeBounds = false
            }

            // A null stream or a failed decode returns null from the whole function.
            val rawBitmap = context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            } ?: return null

            // 读取 EXIF 方向并校正旋转
            val orientation = try {
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    ExifInterface(stream).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                } ?: ExifInterface.ORIENTATION_NORMAL
            } catch (_: Exception) {
                ExifInterface.ORIENTATION_NORMAL
            }

            // Only the three pure rotations are handled. Flipped or transposed orientations fall
            // to else and get no rotation.
            val rotationDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            // Unrotated images are returned as decoded. Otherwise a filtered, rotated copy is
            // made, so a 4000x3000 decode with ROTATE_90 becomes 3000x4000.
            if (rotationDegrees == 0f) {
                rawBitmap
            } else {
                val matrix = Matrix().apply { postRotate(rotationDegrees) }
                Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true)
            }
        } catch (e: Exception) {
            MyLog.error("uriToBitmap 失败: ${e.message}")
            null
        }
    }

    private fun bindClickListeners() = with(mViewBinding) {
        llScanBtn.setOnClickListener {
            showScanTypeDialog()
        }
        clIconButtons.setOnClickListener {
            CreationActivity.show<TempFileResultCallback> {  }
        }

        // These three buttons differ only in the mode passed on to ScanResultCallback. The Wi-Fi
        // button uses MODE_TEXT.
        flBtnUrl.setOnClickListener { requestCameraAndStartScan(ScanResultCallback.MODE_URL) }
        flBtnWifi.setOnClickListener { requestCameraAndStartScan(ScanResultCallback.MODE_TEXT) }
        flBtnContact.setOnClickListener { requestCameraAndStartScan(ScanResultCallback.MODE_CONTACT) }

        // This card starts photo text recognition, not code scanning.
        clCardScan.setOnClickListener { startOcrCapture() }
        clCardText.setOnClickListener {
           ContentScanActivity.show()
        }
        // Both of these screens open with a plain Intent and no result callback.
        clCardWifi.setOnClickListener { startActivity(Intent(requireContext(), WifiImportActivity::class.java)) }
        clCardQr.setOnClickListener { startActivity(Intent(requireContext(), QrStyleActivity::class.java)) }

        // Same path as the dialog's code-scan card, in MODE_QR.
        ivBottomScan.setOnClickListener { requestCameraAndStartScan(ScanResultCallback.MODE_QR) }
    }

    /**
     * 请求相机权限后启动扫码
     */
    private fun requestCameraAndStartScan(resultMode: Int) {
        // The trailing lambda is the action to run after camera permission, as the method's own
        // comment states.
        PermissionUtils.requestPermission(
            this,
            rationale = "需要相机权限以进行扫码识别",
            deniedMessage = "相机权限被拒绝，无法使用扫码功能"
        ) {
            val builder = IntentBuilder(requireContext())
            // The scan result is passed to a ScanResultCallback that holds the requested mode.
            builder.resultCallback = ScanResultCallback(this, resultMode)
            builder.start(ScanActivity::class.java, builder.extras)
        }
    }

    /**
     * 显示扫描类型选择底部弹窗
     */
    private fun showScanTypeDialog() {
        // Each card dismisses the dialog before starting its action, and the close icon only
        // dismisses.
        bottomDialog {
            layoutRes = R.layout.dialog_scan_type
            cornerRadius = 30f
            onViewBound = { binding, dialog ->
                binding.ivClose.setOnClickListener { dialog.dismiss() }

                // 识文字
                binding.clCard1.setOnClickListener {
                    dialog.dismiss()
                    startOcrCapture()
                }
                // 扫码识别
                binding.clCard2.setOnClickListener {
                    dialog.dismiss()
                    requestCameraAndStartScan(ScanResultCallback.MODE_QR)
                }
            }
        }.show(this)
    }
}
