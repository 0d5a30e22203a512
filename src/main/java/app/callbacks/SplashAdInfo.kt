/*
 * Links a splash ad to its holder and to the SDK callback that hears its events.
 */
package app.callbacks

import android.util.SparseArray
import com.qq.e.ads.splash.SplashAD
import java.util.function.Function

/** The splash ad handed to the mediation SDK; its events reach the SDK through [adClickData]. */
class SplashAdInfo(val kind: Int) {
    var splashAD: SplashAD? = null

    var holder: SplashHolder? = null

    var adClickData: Function<SparseArray<Any?>, Any?>? = null
}
