/*
 * Drives a cold start through Robolectric. The manifest's launch intent picks the first screen,
 * and the main looper is run forward until that screen hands over to MainActivity. The test then
 * checks MainActivity's tab fragments and reads its decor view. collectTexts gathers the shown
 * strings depth first and screenshot draws the same view to a bitmap, so both must run after the
 * looper is idle and the layout is in place.
 */
package com.pririnex.xiaotu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririnex.xiaotu.ui.MainActivity
import com.pririnex.xiaotu.ui.fragment.Tab1Fragment
import com.pririnex.xiaotu.ui.fragment.TabMineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Starts the app as the system does, from the manifest's launcher activity, and prints what the
 * first screen shows (README: the start command). A PNG of it is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherLeadsToHome() {
        // The runner builds the application class the manifest names, so this assertion fails if
        // the manifest points at a different one.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launch intent is whatever the manifest's launcher filter resolves to, and its class
        // is loaded by name, so the test follows the manifest rather than a fixed class.
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(splashClass, launch).setup().get()
        // idleFor moves the fake clock ten seconds, so a delayed hand-over posted by the first
        // screen runs here. A longer delay would leave no started intent, and the next line would
        // fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fm = main.supportFragmentManager
        assertTrue(fm.findFragmentByTag("home") is Tab1Fragment)
        assertTrue(fm.findFragmentByTag("home")!!.isVisible)
        assertTrue(fm.findFragmentByTag("mine") is TabMineFragment)
        // Both tabs are added at start, but only the home one is shown.
        assertFalse(fm.findFragmentByTag("mine")!!.isVisible)

        val root = main.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("First screen: ${main.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        assertTrue(texts.isNotEmpty())
        screenshot(root, File("target/start-screen.png"))
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // isShown is false when this view or any ancestor is hidden, so text in the hidden tab's
        // fragment is not collected.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun screenshot(root: View, file: File) {
        // createBitmap rejects a zero width or height, so an unmeasured root still gets a 1×1
        // bitmap instead of an exception.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
