package ocr

data class Config(
    val detModelPath: String = "",
    val recModelPath: String = "",
    val clsModelPath: String = "",
    val keysPath: String = "",
    val useClassifier: Boolean = false,
    val probThreshold: Float = 0.3f,
    val boxThreshold: Float = 0.5f,
    val autoContrast: Boolean = false,
    val autoOrient: Boolean = false,
)
