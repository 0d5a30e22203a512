/*
 * Renders text into a QR bitmap with ZXing.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {
    private const val SIZE = 600

    /** Encodes text (UTF-8) as a black-on-white QR bitmap. */
    fun createQrCode(text: String): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        // Asks for 600 by 600 with a one-module margin; ZXing returns a larger matrix when the
        // code needs more room.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
        // Index it maps to x = it % width and y = it / width, so pixels fill row by row: in a
        // 600-wide matrix, index 601 is x 1, y 1.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
