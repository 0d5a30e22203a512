/*
 * Default OCR settings: model and key file names, an optional classifier, two score thresholds,
 * and preprocessing switches, which are all off by default.
 */
package ocr

data class OcrConfig(
    val detModelPath: String = "ch_PP-OCRv4_det_infer.onnx",
    val recModelPath: String = "ch_PP-OCRv4_rec_infer.onnx",
    val clsModelPath: String = "ch_ppocr_mobile_v2.0_cls_infer.onnx",
    val keysPath: String = "ppocr_keys_v1.txt",
    val useClassifier: Boolean = false,
    val probThreshold: Float = 0.3f,
    val boxThreshold: Float = 0.5f,
    val autoContrast: Boolean = false,
    val autoOrient: Boolean = false,
)
