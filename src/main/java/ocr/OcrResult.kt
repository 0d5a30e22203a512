/*
 * Bundles the detected text boxes, their combined text and the inference time in milliseconds.
 */
package ocr

data class OcrResult(
    val boxes: List<TextBox>,
    val fullText: String,
    val inferenceTimeMs: Long,
)
