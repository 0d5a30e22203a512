/*
 * Keeps the state of one splash load: the SDK callback, the network's ad and the ad handed over.
 */
package app.callbacks

import android.util.SparseArray
import com.qq.e.ads.splash.SplashAD
import java.util.function.Function

/** A splash ad of the GDT adapter: [callback] is the SDK's load bridge, [adInfo] the loaded ad. */
class SplashHolder {
    var adInfo: SplashAdInfo? = null

    var callback: Function<SparseArray<Any?>, Any?>? = null

    var splashAd: SplashAD? = null
}
