/*
 * Loads a recognition model from assets and keeps its label list. It reads the model's expected
 * input height and width from the first input's [N, C, H, W] shape.
 */
package ocr

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import ai.onnxruntime.TensorInfo

import android.content.Context

internal class TextRecognizer(
    context: Context,
    val environment: OrtEnvironment,
    modelPath: String,
    labels: ArrayList<String>,
) {
    val labels: List<String> = labels
    internal val session: OrtSession
    val inputHeight: Int
    val inputWidth: Int

    init {
        val modelBytes = context.assets.open(modelPath).use { it.readBytes() }
        val opts = OrtSession.SessionOptions().apply {
            setIntraOpNumThreads(minOf(4, Runtime.getRuntime().availableProcessors()))
        }
        session = environment.createSession(modelBytes, opts)

        // Input shape is [N, C, H, W]; non-positive dimensions are dynamic
        val inputInfo = session.inputInfo[session.inputNames.first()]?.info as? TensorInfo
        // Height falls back to 48 when the shape is missing, too short or dynamic. Width falls
        // back to -1 in the same cases.
        inputHeight = inputInfo?.shape?.let { if (it.size >= 3 && it[2] > 0) it[2].toInt() else 48 } ?: 48
        inputWidth = inputInfo?.shape?.let { if (it.size >= 4 && it[3] > 0) it[3].toInt() else -1 } ?: -1
    }
}
