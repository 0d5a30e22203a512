/*
 * One native ad with its callback; the lateinit fields throw if read before they are set.
 */
package app.callbacks

import com.qq.e.ads.nativ.NativeUnifiedADData

/** One loaded native ad as handed to the mediation SDK (in the list under key 50015). */
class NativeAdItem {
    var isShown: Boolean = false

    lateinit var callback: NativeAdItemCallback

    lateinit var adData: NativeUnifiedADData
}
