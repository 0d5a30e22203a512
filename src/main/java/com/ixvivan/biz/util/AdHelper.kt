/*
 * Shows interstitials by talking to the GDT adapter in the mediation SDK's own message format,
 * SparseArrays with numeric keys, and fills banner slots with a grey banner view. showAdThen sends
 * three setup calls; the adapter's later events flow into InterstitialBridge, which shows the ad
 * and runs the caller's action once.
 */
package com.ixvivan.biz.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks.AdapterCallback
import app.callbacks.GdtInterstitialFunction
import app.utils.AppUtils
import ui.permission.ViewPermissionHelper
import java.util.function.Function

/** Interstitial and banner ads of the biz layer. */
object AdHelper {
    /**
     * Used when showAdThen gets no ad id.
     */
    private const val INTERSTITIAL_AD_ID = "gdt_interstitial"

    /**
     * Shows an interstitial through the GDT adapter, driven as the mediation SDK drives it, and
     * runs [action] once the ad is closed or fails to load. Without an Activity no ad can show and
     * [action] runs at once. [extraUserData], when given, goes to the ad SDK's global setting.
     */
    fun showAdThen(context: Context, adId: String?, extraUserData: Map<String, String>?, action: () -> Unit, scene: Int) {
        AppUtils.logDebug("showAdThen scene = $scene")
        // E.g. an application context: action runs synchronously, before showAdThen returns.
        if (context !is Activity) {
            action()
            return
        }
        // A new adapter for each call, kept reachable for later events by the bridge below.
        val function = GdtInterstitialFunction()
        function.applyFunction(40017, SparseArray<Any?>().apply {
            put(50000, adId ?: INTERSTITIAL_AD_ID)
            put(10000, context)
        }, Void::class.java)
        if (extraUserData != null) {
            function.applyFunction(40025, SparseArray<Any?>().apply { put(50010, extraUserData) }, Void::class.java)
        }
        // Sent last, after placement, activity and user data; from here the adapter's events come
        // to the bridge.
        function.applyFunction(40002, SparseArray<Any?>().apply {
            put(10004, InterstitialBridge(function, action))
        }, Void::class.java)
    }

    /** Fills the slot with a plain banner placeholder. */
    fun refreshAd(container: FrameLayout, context: Context) {
        val banner = TextView(context).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            setBackgroundColor(0xFFEEEEEE.toInt())
            // 60 dp tall: at density 3 that is 180 px.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (60 * context.resources.displayMetrics.density).toInt()
            )
        }
        ViewPermissionHelper.attachToLayout(banner, container)
    }

    /**
     * The mediation side of one interstitial: the adapter's events arrive here with their code
     * under -99999987. 60008 (received) shows the ad and listens to its events; 60006 (closed)
     * and 60001 (no ad) run the action, once.
     */
    private class InterstitialBridge(
        private val function: GdtInterstitialFunction,
        private val action: () -> Unit,
    ) : Function<SparseArray<Any?>, Any?> {
        /**
         * Guards the action: a load failure followed by a later close still runs it only once.
         */
        private var done = false

        override fun apply(data: SparseArray<Any?>): Any? {
            when (data.get(-99999987)) {
                60008 -> {
                    (data.get(50005) as AdapterCallback).adClickData = this
                    function.interstitialAD.show()
                }
                60006, 60001 -> if (!done) {
                    done = true
                    action()
                }
            }
            // The adapter always gets null back.
            return null
        }
    }
}
