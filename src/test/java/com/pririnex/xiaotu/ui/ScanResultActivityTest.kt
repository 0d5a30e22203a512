package com.pririnex.xiaotu.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import barcodeapi.BarcodeApiServer
import com.ixvivan.common.net.SimpleHttpException
import com.pririnex.xiaotu.databinding.ActivityScanResultBinding
import com.pririnex.xiaotu.idleMain
import com.pririnex.xiaotu.ui.activity.ScanResultActivity
import java.io.IOException
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanResultActivityTest {

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idleMain()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun loading(a: ScanResultActivity) =
        a.findViewById<View>(android.R.id.content).findViewWithTag<View>("common_loading_view")

    private fun lookUp(api: String, barcode: String, whileLoading: (ScanResultActivity) -> Unit = {}): ScanResultActivity {
        System.setProperty("xiaotu.barcode.api", api)
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanResultActivity::class.java)
            .putExtra("BARCODE", barcode)
        val activity = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
        whileLoading(activity)
        val b = activity.getMViewBinding()
        waitFor { b.tvBarcode.text.toString() == barcode }
        assertNull(loading(activity))
        return activity
    }

    private fun server() = "http://127.0.0.1:${BarcodeApiServer.start(0)}/"

    private fun ActivityScanResultBinding.fields() =
        listOf(tvBrand, tvProductName, tvMaker, tvPrice, tvSpec).map { it.text.toString() }

    @Test
    fun foundProductShowsFieldsAndPicture() {
        val b = lookUp(server(), "6901234567892").getMViewBinding()
        assertEquals(listOf("清泉", "纯净矿泉水", "清泉饮品有限公司", "2.00", "550ml"), b.fields())
        assertEquals(View.GONE, b.tvNoImage.visibility)
        waitFor { b.ivProductImage.drawable is BitmapDrawable }
        assertEquals(ImageView.ScaleType.CENTER_CROP, b.ivProductImage.scaleType)
        val picture = (b.ivProductImage.drawable as BitmapDrawable).bitmap
        assertEquals(0xFF2196F3.toInt(), picture.getPixel(2, 2))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownBarcodeToastsServerMessage() {
        val b = lookUp(server(), "1234567890128").getMViewBinding()
        assertEquals(List(5) { "--" }, b.fields())
        assertEquals(View.GONE, b.ivProductImage.visibility)
        assertEquals(View.VISIBLE, b.tvNoImage.visibility)
        assertEquals("没有该条码的商品信息", ShadowToast.getTextOfLatestToast())
    }

    private fun failsWith(api: String, whileLoading: (ScanResultActivity) -> Unit = {}): Throwable {
        val b = lookUp(api, "6901234567892", whileLoading).getMViewBinding()
        assertEquals(List(5) { "--" }, b.fields())
        assertEquals("未查询到商品信息", ShadowToast.getTextOfLatestToast())
        return ShadowLog.getLogsForTag("barcode2/query").last().throwable
    }

    @Test
    fun errorStatusAndMissingServerToastNotFound() {
        val status = failsWith(server() + "missing/") as SimpleHttpException
        assertEquals(404, status.code)
        val socket = ServerSocket(0)
        val gone = failsWith("http://127.0.0.1:${socket.localPort}/") {
            assertTrue(loading(it) != null)
            socket.close()
        }
        assertTrue(gone is IOException)
    }
}
