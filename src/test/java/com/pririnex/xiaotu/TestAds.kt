/*
 * Shared helpers for the Robolectric tests. idleMain runs posted work, and closeAd uses it to let
 * a screen's interstitial start before dismissing it. forgetFileProviderRoots clears
 * FileProvider's static cache between tests.
 */
package com.pririnex.xiaotu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.qq.e.ads.interstitial2.InterstitialADActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until nothing is due. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Lets the interstitial that [host] opened come up, and closes it as a user would; returns the
 * ad screen's intent. Started intents of [host] before the ad's are skipped.
 */
fun closeAd(host: Activity): Intent {
    // Idling first lets an ad come up that was posted rather than started at once.
    idleMain()
    var intent: Intent
    do {
        // Once the queue is drained, the !! turns a missing ad into a NullPointerException, so a
        // host that opens no interstitial fails here.
        intent = shadowOf(host).nextStartedActivity!!
    } while (intent.component?.className != InterstitialADActivity::class.java.name)
    val ad = Robolectric.buildActivity(InterstitialADActivity::class.java, intent).setup().get()
    ad.onBackPressed()
    idleMain()
    assertEquals(true, ad.isFinishing)
    return intent
}

/** FileProvider keeps the roots of the first test's data folder, and each test has its own. */
fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
