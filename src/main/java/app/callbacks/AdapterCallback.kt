/*
 * Carries one interstitial between the GDT adapter and the mediation SDK's callback.
 */
package app.callbacks

import android.util.SparseArray
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import java.util.function.Function

/**
 * The ad handed to the mediation SDK (key 50005): it holds the network's ad, and the SDK sets
 * [adClickData], through which the ad's later events (exposure, click, close...) reach the SDK.
 */
class AdapterCallback(val kind: Int) {
    /**
     * Plain Java fields, so Java code reads and writes them without getters.
     */
    @JvmField
    var adInstance: UnifiedInterstitialAD? = null

    @JvmField
    var adClickData: Function<SparseArray<Any?>, Any?>? = null
}
