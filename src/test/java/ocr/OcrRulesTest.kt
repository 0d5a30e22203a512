@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ocr

import ai.onnxruntime.OrtEnvironment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.ixvivan.ocr.OcrEngine
import com.ixvivan.ocr.RecognizeSuspendLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The models' sessions are swapped for an identity model, so the code's rules read the input pixels. */
@RunWith(RobolectricTestRunner::class)
class OcrRulesTest {
    private val env = OrtEnvironment.getEnvironment()
    private val context = RuntimeEnvironment.getApplication()
    // an ONNX model y = Identity(x)
    private val identity = env.createSession(
        ("08073a2b0a100a01781201792208" + "4964656e74697479" + "1201675a090a017812040a020801" +
            "62090a017912040a0208014202100d").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    )

    private fun <T : Any> swap(owner: T) = owner.also {
        it.javaClass.getDeclaredField("session").apply { isAccessible = true }.set(it, identity)
    }

    private fun detector() = swap(TextDetector(context, env, OcrConfig().detModelPath, 0.3f, 0.5f))

    private fun black(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }

    @Test
    fun detectorKeepsStrongRegionsLargeEnoughAndUnclipsThem() {
        val bitmap = black(64, 32)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply { color = Color.WHITE }
        canvas.drawRect(4f, 4f, 14f, 8f, paint)
        // 1 px high: too thin once dilated
        canvas.drawRect(20f, 20f, 31f, 21f, paint)
        // above probThreshold, with a mean below boxThreshold
        paint.color = Color.rgb(145, 145, 145)
        canvas.drawRect(40f, 4f, 56f, 10f, paint)
        val boxes = detector().detect(bitmap).map { box -> box.flatMap { it.toList() } }
        assertEquals(listOf(listOf(2f, 2f, 16f, 2f, 16f, 10f, 2f, 10f)), boxes)
    }

    @Test
    fun ctcCollapsesRepeatsUnlessSplitByBlankAndSkipsUnknownClasses() {
        val rec = swap(TextRecognizer(context, env, OcrConfig().recModelPath, arrayListOf("a", "b")))
        val lambda = RecognizeSuspendLambda(OcrEngine(detector(), null, rec, OcrConfig()), black(1, 1))
        val read = RecognizeSuspendLambda::class.java
            .getDeclaredMethod("readText", TextRecognizer::class.java, Bitmap::class.java).apply { isAccessible = true }
        // row t of the image is time step t, its white column the class
        fun ctc(vararg steps: Int): Any? {
            val image = black(4, 4)
            steps.forEachIndexed { t, c -> image.setPixel(c, t, Color.WHITE) }
            return read.invoke(lambda, rec, image)
        }
        assertEquals("ab" to 1f, ctc(1, 1, 2))
        assertEquals("aa" to 1f, ctc(1, 0, 1))
        assertEquals("b" to 1f, ctc(3, 2, 2))
        assertEquals("" to 0f, ctc(0, 0, 0))
    }
}
