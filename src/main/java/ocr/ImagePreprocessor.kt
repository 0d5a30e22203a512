/*
 * Turns a Bitmap into a float buffer of model input. It stores each RGB channel as its own plane,
 * subtracts a per-channel mean and divides by a per-channel std. Alpha is ignored.
 */
package ocr

import android.graphics.Bitmap

import java.nio.FloatBuffer

internal object ImagePreprocessor {
    val MEAN = floatArrayOf(0.485f, 0.456f, 0.406f)
    val STD = floatArrayOf(0.229f, 0.224f, 0.225f)
    val HALF_MEAN = floatArrayOf(0.5f, 0.5f, 0.5f)
    val HALF_STD = floatArrayOf(0.5f, 0.5f, 0.5f)

    fun toNormalizedBuffer(bitmap: Bitmap, mean: FloatArray, std: FloatArray): FloatBuffer {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        val buffer = FloatArray(3 * h * w)
        val plane = w * h

        // Planar CHW layout: R plane, then G plane, then B plane
        for (i in pixels.indices) {
            val pixel = pixels[i]
            // Each 8-bit channel is first scaled to 0..1, so red 255 with mean 0.5 and std 0.5
            // gives (1 - 0.5) / 0.5 = 1.0.
            buffer[i] = (((pixel shr 16) and 0xFF) / 255f - mean[0]) / std[0]
            buffer[plane + i] = (((pixel shr 8) and 0xFF) / 255f - mean[1]) / std[1]
            buffer[2 * plane + i] = ((pixel and 0xFF) / 255f - mean[2]) / std[2]
        }

        return FloatBuffer.wrap(buffer)
    }
}
