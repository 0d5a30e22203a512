/*
 * Exercises the three QR creation screens end to end. Each screen starts with an interstitial,
 * which open closes. generate clicks a button and steps through the ad shown before the dialog.
 * dialogText decodes the QR bitmap in the latest dialog with ZXing, so the assertions check the
 * encoded payload rather than the picture. The tests cover empty-input toasts, the vCard and Wi-Fi
 * payload formats, saving to MediaStore, dialog sizing and the click listener's 500 ms guard.
 */
package com.pririnex.xiaotu.ui

import android.app.Activity
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixvivan.common.base.BaseActivity
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.closeAd
import com.pririnex.xiaotu.idleMain
import com.pririnex.xiaotu.ui.activity.CreateActivityClickListener
import com.pririnex.xiaotu.ui.activity.CreateContactActivity
import com.pririnex.xiaotu.ui.activity.CreateTextActivity
import com.pririnex.xiaotu.ui.activity.CreateWifiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateQrTest {

    /**
     * setup runs create, start and resume, and an ad is already queued by then, so closeAd must
     * run before any field is touched.
     */
    private fun <T : Activity> open(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls).setup().also { closeAd(it.get()) }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** Clicks [id]; the ad covers the screen until it is closed, then the screen resumes. */
    private fun ActivityController<*>.generate(id: Int) {
        get().findViewById<View>(id).performClick()
        // The ad activity covers the screen, so the controller mirrors the real lifecycle: pause
        // while the ad is up, resume after it closes, then idle so the dialog shown on return is
        // created.
        pause()
        closeAd(get())
        resume()
        idleMain()
    }

    /**
     * Replaces the button's own listener with CreateActivityClickListener, so the test drives that
     * class directly. The mode picks the payload kind; the test uses 1 for text, 0 for contact and
     * 2 for Wi-Fi.
     */
    private fun BaseActivity<*>.listen(id: Int, mode: Int) =
        findViewById<View>(id).apply { setOnClickListener(CreateActivityClickListener(this@listen, mode)) }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun decode(bitmap: Bitmap): String {
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects. decode throws NotFoundException when no code is found.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun dialogText() =
        decode((ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap)

    @Test
    fun textQrDecodesAndSavesToTheAlbum() {
        // Registers a fake MediaStore under the media authority, so the save inserts a real row
        // that the test can query back.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        val c = open(CreateTextActivity::class.java)
        c.get().findViewById<View>(R.id.btnGenerate).performClick()
        // The first click with empty input only toasts; no ad or dialog follows.
        assertEquals("请输入内容", toast())
        c.get().type(R.id.etContent, " 你好，二维码 QR ")
        c.generate(R.id.btnGenerate)
        // Leading and trailing spaces are dropped before encoding.
        assertEquals("你好，二维码 QR", dialogText())

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("已保存到相册", toast())
        assertFalse(dialog.isShowing)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        resolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID, Media.DISPLAY_NAME, Media.RELATIVE_PATH), null, null, null)!!.use {
            // Exactly one row means one save makes one insert. The name must be qr_ plus digits
            // plus .jpg, and trimEnd accepts the relative path with or without a trailing slash.
            assertEquals(1, it.count)
            it.moveToFirst()
            assertTrue(it.getString(1).matches(Regex("qr_\\d+\\.jpg")))
            assertEquals("DCIM/snapkeep", it.getString(2).trimEnd('/'))
            val saved = resolver.openInputStream(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it.getLong(0)))
            // The saved JPEG is decoded again, so lossy compression must still leave the code
            // readable.
            assertEquals("你好，二维码 QR", decode(BitmapFactory.decodeStream(saved)))
        }
    }

    @Test
    fun contactQrHoldsTheVCardAndCloses() {
        val c = open(CreateContactActivity::class.java)
        c.get().findViewById<View>(R.id.btnGenerateQr).performClick()
        assertEquals("请输入姓名或电话", toast())
        c.get().type(R.id.etName, "张三")
        c.get().type(R.id.etContact1, "zs@example.com")
        c.generate(R.id.btnGenerateQr)
        // Only filled fields become vCard lines. The text typed into etContact1 becomes the EMAIL
        // line, and no other contact line appears.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:张三\nEMAIL:zs@example.com\nEND:VCARD", dialogText())
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is 69.5% of the screen width, truncated: a 1080 px wide screen gives 750.6,
        // stored as 750.
        assertEquals((c.get().resources.displayMetrics.widthPixels * 0.695f).toInt(), dialog.window!!.attributes.width)
        dialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun wifiQrUsesTheChosenEncryption() {
        val c = open(CreateWifiActivity::class.java)
        c.generate(R.id.btnGenerateQr)
        assertEquals("请输入网络名称", toast())
        // With no network name the screen toasts and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        c.get().type(R.id.etName, "我的家")
        c.get().type(R.id.etPassword, "pw;1:2\\3")
        val app = RuntimeEnvironment.getApplication()
        val purple = app.getColor(R.color.color_btn_purple)
        val dark = app.getColor(R.color.color_text_dark)
        // choose opens the encryption popup, checks that only the current choice is drawn in
        // purple, taps the given option and expects the popup to close.
        fun choose(option: Int, highlighted: Int) {
            c.get().findViewById<View>(R.id.llEncryption).performClick()
            val popup = shadowOf(app).latestPopupWindow
            val options = listOf(R.id.tvOptionWpa, R.id.tvOptionWep, R.id.tvOptionNone).map { popup.contentView.findViewById<TextView>(it) }
            assertEquals(options.map { if (it.id == highlighted) purple else dark }, options.map { it.currentTextColor })
            popup.contentView.findViewById<View>(option).performClick()
            assertFalse(popup.isShowing)
        }
        // WPA is highlighted on the first opening, so it is the default. After WEP is chosen, the
        // next popup highlights WEP.
        choose(R.id.tvOptionWep, R.id.tvOptionWpa)
        c.generate(R.id.btnGenerateQr)
        // Semicolon, colon and backslash in the password are each escaped with a backslash, so
        // pw;1:2\3 becomes pw\;1\:2\\3. The network name is kept as typed.
        assertEquals("WIFI:T:WEP;S:我的家;P:pw\\;1\\:2\\\\3;;", dialogText())
        choose(R.id.tvOptionNone, R.id.tvOptionWep)
        c.generate(R.id.btnGenerateQr)
        // Choosing no encryption writes T:nopass but still includes the password field.
        assertEquals("WIFI:T:nopass;S:我的家;P:pw\\;1\\:2\\\\3;;", dialogText())
    }

    @Test
    fun clickListenerMakesEachQrOnceWithin500Ms() {
        val text = open(CreateTextActivity::class.java).get()
        val button = text.listen(R.id.btnGenerate, 1)
        // The guard counts from the first click, even one that only toasts. The click right after
        // typing falls within 500 ms and starts no ad; the one after the sleep does.
        button.performClick()
        assertEquals("请输入内容", toast())
        text.type(R.id.etContent, "链接")
        button.performClick()
        idleMain()
        assertNull(shadowOf(text).nextStartedActivity)
        Thread.sleep(500)
        button.performClick()
        closeAd(text)
        assertEquals("链接", dialogText())

        val contact = open(CreateContactActivity::class.java).get()
        val create = contact.listen(R.id.btnGenerateQr, 0)
        create.performClick()
        // Mode 0 has its own empty-input toast, different from the one the contact screen's own
        // button shows.
        assertEquals("请至少填写一项信息", toast())
        contact.type(R.id.etContact, "13800000000")
        Thread.sleep(500)
        create.performClick()
        closeAd(contact)
        // The number typed into etContact becomes a TEL line.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nTEL:13800000000\nEND:VCARD", dialogText())

        val wifi = open(CreateWifiActivity::class.java).get()
        wifi.type(R.id.etName, "Home")
        wifi.listen(R.id.btnGenerateQr, 2).performClick()
        closeAd(wifi)
        // An empty password still yields an empty P field, and with no choice made the type is
        // WPA.
        assertEquals("WIFI:T:WPA;S:Home;P:;;", dialogText())
    }
}
