/*
 * Pairs the SDK's load callback with the ad object created for it.
 */
package app.callbacks

import android.util.SparseArray
import java.util.function.Function

/** A reward-video/banner ad of the GDT adapter: [callback] is the SDK's load bridge, [adInfo] the loaded ad. */
class BannerHolder {
    var adInfo: AdapterCallback? = null

    var callback: Function<SparseArray<Any?>, Any?>? = null

    /** Creates the ad handed to the SDK, once. */
    fun ensureAdInfo() {
        // Later calls keep the existing instance rather than make a new one.
        if (adInfo == null) {
            adInfo = AdapterCallback(1)
        }
    }
}
