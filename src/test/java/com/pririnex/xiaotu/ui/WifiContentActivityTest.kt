package com.pririnex.xiaotu.ui

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pririnex.xiaotu.R
import com.pririnex.xiaotu.closeAd
import com.pririnex.xiaotu.ui.activity.WifiContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WifiContentActivityTest {
    private fun open(content: String): WifiContentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WifiContentActivity::class.java)
        return Robolectric.buildActivity(WifiContentActivity::class.java, intent.putExtra("WifiContent", content)).setup().get()
    }

    private fun shown(activity: WifiContentActivity) =
        listOf(R.id.tvValueName, R.id.tvValuePassword, R.id.tvValueEncryption)
            .map { activity.findViewById<TextView>(it).text.toString() }

    @Test
    fun wifiFieldsAreShownAndOtherTextIsTheName() {
        assertEquals(listOf("Cafe", "", "WEP"), shown(open("WIFI:T:WEP;S:Old;H:true;S:Cafe;;")))
        assertEquals(listOf("just text", "", ""), shown(open("just text")))
        assertEquals(listOf("My;Net", "a\\b;c", "WPA"), shown(open("WIFI:T:WPA;S:My\\;Net;P:a\\\\b\\;c;;")))
    }

    @Test
    fun copyPasswordAfterTheAdOnceIn500Ms() {
        val activity = open("WIFI:T:WPA;S:Home;P:abc;;")
        val button = activity.findViewById<View>(R.id.btnCopyPassword)
        button.performClick()
        button.performClick()
        closeAd(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("abc", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.str_wifi_copy_success), ShadowToast.getTextOfLatestToast())

        Thread.sleep(500)
        button.performClick()
        closeAd(activity)
    }
}
