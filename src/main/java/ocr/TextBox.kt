/*
 * Pairs four corner points with recognized text and a confidence. Equality and hashing use only
 * text and confidence, so boxes at different places can compare equal.
 */
package ocr

data class TextBox(
    val points: Array<FloatArray>,  // [[x,y], [x,y], [x,y], [x,y]]
    val text: String,
    val confidence: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBox) return false
        return text == other.text && confidence == other.confidence
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + confidence.hashCode()
        return result
    }
}
