/*
 * Bundles the detector, the optional classifier and the recognizer with the config. create does
 * its loading on the IO dispatcher, and recognize moves each call onto the engine's executor, so
 * neither blocks the calling thread.
 */
package com.ixvivan.ocr

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import ocr.ModelSession
import ocr.OcrConfig
import ocr.OcrResult
import ocr.TextDetector
import ocr.TextRecognizer

/**
 * On-device OCR: detection, optional direction classification and recognition with ONNX models.
 * Recognition runs on the engine's own [executor]; the caller shuts it down and closes the sessions.
 */
class OcrEngine internal constructor(
    internal val detector: TextDetector,
    val classifier: ModelSession?,
    internal val recognizer: TextRecognizer,
    val config: OcrConfig,
) {
    /**
     * One thread means calls to recognize from many coroutines run one after another, never at
     * once on the shared sessions.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Suspends the caller until the work on the executor finishes, then returns its result.
     */
    suspend fun recognize(bitmap: Bitmap): OcrResult =
        withContext(executor.asCoroutineDispatcher(), RecognizeSuspendLambda(this, bitmap))

    companion object {
        /** Loads the models and the keys from the assets; any failure is a failed Result. */
        suspend fun create(context: Context, config: OcrConfig): Result<OcrEngine> =
            withContext(Dispatchers.IO, CreateSuspendLambda(context, config))
    }
}
