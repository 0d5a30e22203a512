/*
 * Runs Home's text-recognition path. capture taps the OCR card, writes a photo into the camera
 * intent's output URI itself, returns RESULT_OK, then polls until a caller-given condition holds.
 * resultText draws lines of text into a picture and returns what ResultTextActivity shows. The
 * last test calls the private uriToBitmap directly to check EXIF rotation.
 */
package com.pririnex.xiaotu.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.pririnex.xiaotu.forgetFileProviderRoots
import androidx.exifinterface.media.ExifInterface
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.idleMain
import com.pririnex.xiaotu.ui.activity.ResultTextActivity
import com.pririnex.xiaotu.ui.fragment.Tab1Fragment
import java.io.File
import java.io.OutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OcrFlowTest {

    /** Taps Home's OCR card, answers the camera with the photo [write] makes and waits for [done]. */
    private fun capture(write: (OutputStream) -> Unit, done: (MainActivity) -> Boolean) {
        // The output URI comes from FileProvider, whose cached roots would otherwise still point
        // at an earlier test's folder.
        forgetFileProviderRoots()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.clCardScan).performClick()
        idleMain()
        val request = shadowOf(main).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        // The photo goes to EXTRA_OUTPUT, so the result intent can stay empty.
        val out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        main.contentResolver.openOutputStream(out)!!.use(write)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent())
        // Recognition may finish off the main thread, so the loop idles and sleeps 50 ms per turn,
        // for up to 60 s. On timeout it simply returns, and the caller's assertion then fails.
        val end = System.currentTimeMillis() + 60_000
        while (!done(main) && System.currentTimeMillis() < end) {
            idleMain()
            Thread.sleep(50)
        }
    }

    private fun resultText(vararg lines: String): String {
        // Each line gets 110 px below a 120 px margin. Three lines make an 800×450 picture with
        // baselines at 130, 240 and 350; no lines give a blank 800×120 one.
        val bitmap = Bitmap.createBitmap(800, 120 + 110 * lines.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { textSize = 72f; isAntiAlias = true }
        lines.forEachIndexed { i, s -> canvas.drawText(s, 60f, 130f + 110 * i, paint) }
        var started: Intent? = null
        capture({ bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }) {
            // The predicate keeps the intent it read, because reading nextStartedActivity removes
            // it from the queue.
            started = shadowOf(it).nextStartedActivity
            started != null
        }
        assertEquals(ResultTextActivity::class.java.name, started!!.component!!.className)
        val screen = Robolectric.buildActivity(ResultTextActivity::class.java, started).setup().get()
        return screen.findViewById<TextView>(R.id.tvResult).text.toString()
    }

    @Test
    fun photographedWordsShowInTheResult() {
        // Recognised lines are joined with newlines, top to bottom.
        assertEquals("HELLO\nWORLD\n2024", resultText("HELLO", "WORLD", "2024"))
    }

    @Test
    fun blankPhotoShowsThePlaceholder() {
        // A picture with no text shows the placeholder in the result screen rather than a toast.
        assertEquals("未识别到文字", resultText())
    }

    @Test
    fun unreadablePhotoToasts() {
        // Bytes that are not an image end in a toast, and no result screen opens.
        capture({ it.write("not a picture".toByteArray()) }) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exifRotatedPhotoIsTurnedUpright() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "r.jpg")
        val bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // A default Paint fills black, so the left 32×32 half is black and the right half stays
        // white.
        Canvas(bitmap).drawRect(0f, 0f, 32f, 32f, Paint())
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        // The method is private, so it is reached by reflection on a fresh fragment that is never
        // attached.
        val decode = Tab1Fragment::class.java.getDeclaredMethod("uriToBitmap", Context::class.java, Uri::class.java)
        val upright = decode.apply { isAccessible = true }.invoke(Tab1Fragment(), app, Uri.fromFile(file)) as Bitmap
        // A 90° clockwise turn makes the 64×32 picture 32×64 and moves the black left half to the
        // top.
        assertEquals(32 to 64, upright.width to upright.height)
        // Dividing red by 64 buckets the values so JPEG noise doesn't matter: black gives 0 at the
        // top, and white, 255, gives 3 at the bottom.
        assertEquals(0, Color.red(upright.getPixel(16, 8)) / 64)
        assertEquals(3, Color.red(upright.getPixel(16, 56)) / 64)
    }
}
