/*
 * Runs barcode decoding on a HandlerThread, taking frames in and sending results out by message.
 * start must run before handler is used, or the lateinit read throws; stop quits the thread's
 * looper under lock. One MultiFormatReader, limited to the listed formats, is reused for every
 * frame, and every decode call runs on the single worker thread.
 */
package scanner

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.pririnex.xiaotu.R

/**
 * Decodes preview frames on its own thread. R.id.zxing_decode carries a [PreviewFrame]; a code found in it goes
 * to [onResult] on the main thread. After every frame, decoded or failed (R.id.zxing_preview_failed), the next
 * one is asked for with [requestFrame].
 */
class DecoderWorker(private val requestFrame: () -> Unit, private val onResult: (ScanResult) -> Unit) {
    /**
     * lock guards running together with quitting the thread; running is true from start until
     * stop.
     */
    val lock = Any()
    var running = false
    lateinit var handler: Handler
    private lateinit var thread: HandlerThread
    private val mainHandler = Handler(Looper.getMainLooper())
    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(
                    BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR
                )
            )
        )
    }

    fun start() {
        thread = HandlerThread("DecoderWorker").apply { start() }
        handler = Handler(thread.looper) { message ->
            when (message.what) {
                R.id.zxing_decode -> decode(message.obj as PreviewFrame)
                R.id.zxing_preview_failed -> requestFrame()
            }
            // Every message counts as handled, including unknown what values, which are ignored.
            true
        }
        synchronized(lock) { running = true }
    }

    fun stop() {
        synchronized(lock) {
            running = false
            thread.quit()
        }
    }

    private fun decode(frame: PreviewFrame) {
        val source = RGBLuminanceSource(frame.width, frame.height, frame.pixels)
        // A frame with no readable code throws ReaderException and yields null; reset in finally
        // clears the reader's state before the next frame.
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
        if (result != null) {
            val scan = ScanResult(result.text)
            // The result is built on the worker thread; only the callback is handed to the main
            // thread.
            mainHandler.post { onResult(scan) }
        }
        // A new frame is requested whether or not a code was found, so scanning continues after a
        // hit as well.
        requestFrame()
    }
}
