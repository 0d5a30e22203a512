/*
 * Reads an ONNX model fully from app assets and opens an OrtSession for it with default session
 * options.
 */
package ocr

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession

import android.content.Context

class ModelSession(
    context: Context,
    val environment: OrtEnvironment,
    modelPath: String,
) {
    val session: OrtSession

    init {
        val modelBytes = context.assets.open(modelPath).use { it.readBytes() }
        session = environment.createSession(modelBytes, OrtSession.SessionOptions())
    }
}
