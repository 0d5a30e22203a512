/*
 * Drives the barcode scanning flows. camera writes a QR picture into a temporary folder and points
 * the xiaotu.camera.dir property at it; these tests rely on ScanActivity picking up pictures from
 * there. waitFor idles until the scan finishes or a toast appears. Other tests feed MainActivity
 * made-up scan results to check how each Home button routes them, along with the denied-permission
 * path and the scan-type dialog.
 */
package com.pririnex.xiaotu.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.closeAd
import com.pririnex.xiaotu.forgetFileProviderRoots
import com.pririnex.xiaotu.idleMain
import com.pririnex.xiaotu.ui.activity.ResultTextActivity
import com.pririnex.xiaotu.ui.activity.ScanActivity
import com.pririnex.xiaotu.ui.activity.ScanResultActivity
import com.pririnex.xiaotu.ui.activity.WifiContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.outline.RoundRectOutlineProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanFlowTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so pictures from one test never
     * reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private fun home(grant: Boolean = true): MainActivity {
        // Without the grant, the app must ask for the camera first, as the denied test relies on.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idleMain()
    }

    /** Clicks [id] on Home and answers the scan it starts with [code] and [data]. */
    private fun scan(main: MainActivity, id: Int, code: Int, data: Intent?) {
        click(main, id)
        val request = shadowOf(main).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, request.component!!.className)
        // receiveResult hands the code and data straight to Home's result handling, so
        // ScanActivity itself never runs here.
        shadowOf(main).receiveResult(request, code, data)
        idleMain()
    }

    private fun camera(text: String, name: String) {
        // The BitMatrix is read with [x, y], so each module becomes one black or white pixel of
        // the 240×240 picture.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val tmp = File(folder.root, "$name.tmp")
        // The PNG is written under a .tmp name and then renamed, so only a complete file ever
        // appears under the .png name.
        tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tmp.renameTo(File(folder.root, "$name.png"))
        // The property is set after the file is in place. It is process wide, and each test points
        // it at its own folder.
        System.setProperty("xiaotu.camera.dir", folder.root.path)
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 1000 rounds of idle plus a 20 ms sleep, about 20 s, before failing.
        repeat(1000) {
            idleMain()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun scannedQrPictureComesBackAndOpensProduct() {
        val main = home()
        camera("6901234567892", "a")
        click(main, R.id.ivBottomScan)
        val request = shadowOf(main).nextStartedActivity
        // ScanActivity is built from the intent Home sent, so its result can be fed back against
        // the same request.
        val controller = Robolectric.buildActivity(ScanActivity::class.java, request).setup()
        val scan = controller.get()
        waitFor { scan.isFinishing }
        controller.pause().stop().destroy()
        val result = shadowOf(scan).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("6901234567892", result.getStringExtra("barcode"))

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        idleMain()
        val product = shadowOf(main).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, product.component!!.className)
        // Home passes the code on under BARCODE, a different key from the barcode extra it
        // received.
        assertEquals("6901234567892", product.getStringExtra("BARCODE"))
    }

    @Test
    fun blankScanToastsAndScansAgain() {
        // A code holding only a space counts as nothing found: the screen toasts and keeps
        // scanning.
        camera(" ", "b")
        val controller = Robolectric.buildActivity(ScanActivity::class.java).setup()
        val scan = controller.get()
        waitFor { ShadowToast.getTextOfLatestToast() == "未识别到内容，请重试" }
        assertFalse(scan.isFinishing)
        // Removing the first picture leaves the new one as the only picture in the folder.
        File(folder.root, "b.png").delete()
        camera("again", "c")
        waitFor { scan.isFinishing }
        controller.pause().stop().destroy()
        assertEquals("again", shadowOf(scan).resultIntent.getStringExtra("barcode"))
    }

    @Test
    fun scanAfterLeavingAndComingBackIsDelivered() {
        System.setProperty("xiaotu.camera.dir", folder.root.path)
        val controller = Robolectric.buildActivity(ScanActivity::class.java).setup()
        // A full stop-and-restart before any picture arrives must not keep the scan from
        // finishing.
        controller.pause().stop().restart().start().resume()
        camera("back", "d")
        waitFor { controller.get().isFinishing }
        controller.pause().stop().destroy()
        assertEquals("back", shadowOf(controller.get()).resultIntent.getStringExtra("barcode"))
    }

    @Test
    fun scanResultsAreRoutedByTheButtonsMode() {
        val main = home()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val wifi = "WIFI:T:WPA;S:Home;P:abc;;"
        // The Wi-Fi button passes the raw text on under WifiContent.
        scan(main, R.id.flBtnWifi, Activity.RESULT_OK, Intent().putExtra("barcode", wifi))
        val wifiScreen = shadowOf(main).nextStartedActivity
        assertEquals(WifiContentActivity::class.java.name, wifiScreen.component!!.className)
        assertEquals(wifi, wifiScreen.getStringExtra("WifiContent"))

        scan(main, R.id.flBtnUrl, Activity.RESULT_OK, Intent().putExtra("barcode", "hello"))
        // The URL button shows an interstitial before the text screen, so closeAd drains Home's
        // intents up to the ad.
        closeAd(main)
        val text = app.nextStartedActivity
        assertEquals(ResultTextActivity::class.java.name, text.component!!.className)
        assertEquals("hello", text.getStringExtra("text"))

        // A RESULT_OK with no barcode extra toasts and starts nothing.
        scan(main, R.id.flBtnContact, Activity.RESULT_OK, Intent())
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)

        // A cancelled scan must neither start a screen nor show a toast, which the unchanged toast
        // count confirms.
        val toasts = ShadowToast.shownToastCount()
        scan(main, R.id.ivBottomScan, Activity.RESULT_CANCELED, null)
        assertNull(app.nextStartedActivity)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun deniedCameraToastsAndDoesNotScan() {
        val main = home(grant = false)
        click(main, R.id.ivBottomScan)
        val ask = shadowOf(main).lastRequestedPermission
        // The denial is handed to the activity directly, with the request code and permissions it
        // asked for.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleMain()
        assertEquals("相机权限被拒绝，无法使用扫码功能", ShadowToast.getTextOfLatestToast())
        shadowOf(main).nextStartedActivity // the permission request
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun scanTypeDialogButtons() {
        // The first dialog card starts the camera with a FileProvider URI, so stale cached roots
        // are cleared first.
        forgetFileProviderRoots()
        val main = home()
        val open = {
            click(main, R.id.llScanBtn)
            ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        var dialog = open()
        // The rounded outline is set on the card's parent, not on the card itself.
        assertTrue((dialog.findViewById<View>(R.id.clCard1).parent as View).outlineProvider is RoundRectOutlineProvider)
        dialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        dialog = open()
        // The second card opens the scanner and the first opens the camera capture, and both close
        // the dialog.
        dialog.findViewById<View>(R.id.clCard2).performClick()
        idleMain()
        assertFalse(dialog.isShowing)
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        dialog = open()
        dialog.findViewById<View>(R.id.clCard1).performClick()
        idleMain()
        assertFalse(dialog.isShowing)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).nextStartedActivity.action)
    }
}
