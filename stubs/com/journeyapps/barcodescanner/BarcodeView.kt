// Stand-in for zxing-android-embedded's BarcodeView, with a camera device stand-in: frames are the image files of a folder.
package com.journeyapps.barcodescanner

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import app.callbacks.CallbackAdapter
import com.journeyapps.barcodescanner.camera.PreviewCallback
import scanner.DecoderWorker
import scanner.PreviewFrame
import scanner.ScanResult
import java.io.File

/**
 * The camera reads the png/jpg files of the folder named by the system property `xiaotu.camera.dir`
 * (default `<cacheDir>/camera`), one frame per file in name order, and starts over after a short pause when
 * the folder is exhausted. Each frame goes through a CallbackAdapter (the PreviewCallback) to a DecoderWorker.
 */
class BarcodeView(context: Context, attrs: AttributeSet?) : CameraPreview(context, attrs) {
    private var callback: ((ScanResult?) -> Unit)? = null
    private var camera: Camera? = null

    /** Starts the camera. */
    override fun resume() {
        if (camera == null) camera = Camera().apply { start() }
    }

    /** Stops the camera. */
    override fun pause() {
        camera?.stop()
        camera = null
    }

    /** The next decoded result goes to [callback], once. */
    fun decodeSingle(callback: (ScanResult?) -> Unit) {
        // Only stores the callback, since decoding already runs from resume(); the library's
        // decodeSingle also starts the decoder thread.
        this.callback = callback
    }

    private fun deliver(result: ScanResult) {
        val callback = callback ?: return
        this.callback = null
        callback(result)
    }

    /** One camera session: its own thread reads a frame each time the decoder asks for one. */
    private inner class Camera {
        private val thread = HandlerThread("BarcodeView camera").apply { start() }
        private val handler = Handler(thread.looper)
        private val worker = DecoderWorker(::requestFrame, ::deliver)
        // CallbackAdapter's preview methods (onPreview, onPreviewError) do not depend on the kind.
        private val preview: PreviewCallback = CallbackAdapter(worker, 10)
        private var index = 0

        fun start() {
            worker.start()
            requestFrame()
        }

        fun stop() {
            worker.stop()
            thread.quit()
        }

        private fun requestFrame() {
            handler.post(::readFrame)
        }

        private fun readFrame() {
            val dir = File(System.getProperty("xiaotu.camera.dir") ?: File(context.cacheDir, "camera").path)
            val files = dir.listFiles { file -> file.extension.lowercase() in setOf("png", "jpg", "jpeg") }
                ?.sortedBy { it.name }.orEmpty()
            if (index >= files.size) {
                index = 0
                Thread.sleep(200)
                requestFrame()
                return
            }
            val bytes = files[index++].readBytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                preview.onPreviewError()
                return
            }
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            preview.onPreview(PreviewFrame(bitmap.width, bitmap.height, pixels))
        }
    }
}
