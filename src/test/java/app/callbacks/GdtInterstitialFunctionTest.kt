/*
 * Robolectric tests for GdtInterstitialFunction, which takes integer ids and a SparseArray of
 * parameters. It creates an interstitial only when given an activity, then loads it through a
 * bridge, and uses other ids to set global user data, video options and duration limits on that
 * ad. Unknown ids and non-activity contexts change nothing. The first test drives
 * BizUtils.beforeAction, which runs its action only once the shown ad has been closed.
 */
package app.callbacks

import android.app.Activity
import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.ValueSet
import com.ixvivan.biz.util.BizUtils
import com.pririnex.xiaotu.closeAd
import com.pririnex.xiaotu.idleMain
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.comm.managers.setting.GlobalSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class GdtInterstitialFunctionTest {
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds the parameter SparseArray from key/value pairs and calls applyFunction with no
     * expected return type.
     */
    private fun GdtInterstitialFunction.on(id: Int, vararg params: Pair<Int, Any?>) =
        applyFunction(id, SparseArray<Any?>().apply { params.forEach { put(it.first, it.second) } }, Void::class.java)

    @Test
    fun interstitialShowsAndTheActionRunsWhenItCloses() {
        // The flag shows whether the action has run, and it must stay false while the ad is still
        // open.
        var ran = false
        BizUtils.beforeAction(host) { ran = true }
        idleMain()
        assertFalse(ran)
        // Closing the ad is what releases the action.
        closeAd(host)
        assertTrue(ran)
    }

    @Test
    fun unknownIdAndNonActivityContextChangeNothing() {
        val bridge = Function<Any?, Any?> { it }
        val f = GdtInterstitialFunction()
        // An Application is not an activity, so no interstitial is created.
        f.on(40017, 50000 to "id", 10000 to host.application)
        assertNull(f.interstitialAD)
        f.on(40002, 10004 to bridge)
        // With no ad to load, the load id stores no callback.
        assertNull(f.callback)

        f.on(40017, 50000 to "id", 10000 to host)
        val ad = f.interstitialAD
        // An unknown id returns null and leaves both the ad and the callback untouched.
        assertNull(f.on(40099, 10004 to bridge, 10000 to host))
        assertSame(ad, f.interstitialAD)
        assertNull(f.callback)
    }

    @Test
    fun optionIdsReachTheAd() {
        val f = GdtInterstitialFunction()
        val extra = mapOf("k" to "v")
        // The map under key 50010 is stored as the global extra user data by reference.
        f.on(40025, 50010 to extra)
        assertSame(extra, GlobalSetting.extraUserData)

        f.on(40017, 50000 to "id", 10000 to host)
        val ad = f.interstitialAD
        val option = VideoOption.Builder().build()
        // The ValueSet form of call reaches the same option handling as applyFunction.
        f.call(40018, object : ValueSet {
            override fun keys() = intArrayOf(50010)
            override fun <T> objectValue(key: Int, type: Class<T>): T = type.cast(mapOf("key_gdt_video_option" to option))
        }, Void::class.java)
        assertSame(option, ad.videoOption)
        // A map without a video option still sets a new default option, replacing the one given
        // before.
        f.on(40018, 50010 to emptyMap<String, Any>())
        assertNotNull(ad.videoOption)
        assertNotSame(option, ad.videoOption)

        // The limit stays 30: an Int of 0 and a Long of 60 are both left unapplied.
        f.on(40019, 50010 to mapOf("key_gdt_max_video_duration" to 30))
        f.on(40019, 50010 to mapOf("key_gdt_max_video_duration" to 0))
        f.on(40019, 50010 to mapOf("key_gdt_max_video_duration" to 60L))
        f.on(40020, 50010 to mapOf("key_gdt_min_video_duration" to 5))
        // Each limit keeps the last value that was applied: 30 for max and 5 for min.
        assertEquals(30, ad.maxVideoDuration)
        assertEquals(5, ad.minVideoDuration)
    }
}
