/*
 * Builds an OcrEngine inside a coroutine scope from the shared ONNX Runtime environment: a text
 * detector, a classifier session only when useClassifier is set, and a recognizer given the keys
 * asset's label lines. Any exception during construction comes back as a failed Result instead of
 * being thrown.
 */
package com.ixvivan.ocr

import ai.onnxruntime.OrtEnvironment
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ocr.ModelSession
import ocr.OcrConfig
import ocr.TextDetector
import ocr.TextRecognizer

internal class CreateSuspendLambda(
    private val context: Context,
    private val config: OcrConfig
) : suspend CoroutineScope.() -> Result<OcrEngine> {
    override suspend fun invoke(scope: CoroutineScope): Result<OcrEngine> = runCatching {
        val env = OrtEnvironment.getEnvironment()
        val detector = TextDetector(
            context,
            env,
            config.detModelPath,
            config.probThreshold,
            config.boxThreshold
        )
        val classifier = if (config.useClassifier) ModelSession(context, env, config.clsModelPath) else null
        // Empty lines are dropped, so labels[i] is the i-th non-empty line of the keys file.
        val labels = context.assets.open(config.keysPath).bufferedReader()
            .readLines().filterTo(ArrayList(), String::isNotEmpty)
        val recognizer = TextRecognizer(context, env, config.recModelPath, labels)
        OcrEngine(detector, classifier, recognizer, config)
    }
}
