/*
 * Routes callbacks from many listener interfaces through one class. Each instance wraps a single
 * target object and an integer kind. Every override casts target to the type that callback needs,
 * so an instance is valid only for the interfaces matching its target. Where several targets share
 * one interface method, such as onADClicked, onNoAD or onViewTap, kind picks the branch and
 * therefore the cast. The ad listeners turn SDK events into SparseArray messages keyed by numeric
 * codes, sent to a callback or adClickData held by the target; the other overrides serve Gson
 * object construction, shape path capture, barcode scanning, Glide loading, OAuth results and OAID
 * lookup.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import auth.AuthConfigProvider
import com.baidu.oauth.sdkbqt.auth.b
import com.baidu.oauth.sdkbqt.callback.OauthCallback
import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.ResultPoint
import com.hjq.shape.config.ITextViewAttribute
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.RotationCallback
import com.journeyapps.barcodescanner.camera.PreviewCallback
import com.luck.picture.lib.photoview.OnViewTapListener
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.pririnex.xiaotu.R
import com.ixvivan.biz.BizConfig
import com.ixvivan.common.utils.SpHelper
import crypto.CipherHelper
import glide.DelegatingModelLoader
import oauth.AuthResult
import oauth.AuthResultData
import oauth.EncryptedPayload
import preview.AudioPreviewHolder
import preview.ImagePreviewHolder
import preview.VideoPreviewHolder
import scanner.DecoderWorker
import scanner.PreviewFrame
import scanner.ScanResult
import security.SignUtils
import shape.PathShapeDrawable
import shape.ShapePathBuilder
import shape.TransformedOperations
import tools.MathUtils
import app.utils.AppUtils
import utils.AuthCallback
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException
import org.json.JSONObject

// One adapter for many callback interfaces; kind selects which wrapped target a shared callback serves.
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(var target: Any?, val kind: Int) :

    UnifiedInterstitialADListener,
    NativeExpressMediaListener,
    NativeADUnifiedListener,
    RewardVideoADListener,
    SplashADListener,
    QMUIWindowInsetHelper.InsetHandler,
    ITextViewAttribute,
    b.a,
    RotationCallback, BarcodeCallback, PreviewCallback,
    OauthCallback,
    IMediationPrivacyConfig,
    ShapeAppearancePathProvider.PathListener,
    ModelLoaderFactory<Any, Any>,
    OnViewTapListener,
    OnGetOaidListener,
    ResourceTranscoder<Bitmap, BitmapDrawable>,
    ObjectConstructor<Any> {
    /**
     * Only kind 16 gets a non-null target, a new f(1), which build later wraps. Every other kind
     * starts with target null, and since target is a var it must be assigned before any callback
     * that casts it.
     */
    constructor(kind: Int) : this(
        when (kind) {
            16 -> com.bumptech.glide.load.model.f(1)
            else -> null
        }, kind
    )

    private fun idle() {
    }

    /**
     * Gson object construction. Kind 22 expects target to be a Constructor and calls it with no
     * arguments. Any other kind expects target to be the declared Type of an EnumSet and returns
     * an empty EnumSet of its element class.
     */
    override fun construct(): Any {
        when (kind) {
            22 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    // InstantiationException, for example from an abstract class, is rethrown as
                    // RuntimeException with the original kept as cause.
                    throw RuntimeException("Failed to invoke $constructor with no args", e)
                } catch (e: InvocationTargetException) {
                    // Unwrapped so the cause is the exception the constructor itself threw, not
                    // the reflection wrapper.
                    throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
                } catch (e: IllegalAccessException) {
                    // IllegalAccessException is surfaced as an AssertionError rather than a
                    // RuntimeException.
                    throw AssertionError(e)
                }
            }
            else -> {
                val type = target as Type
                // A raw EnumSet type has no type arguments and fails here; EnumSet<Color> passes
                // as a ParameterizedType.
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: $type")
                }
                val elementType = type.actualTypeArguments[0]
                // The single argument must be a concrete class. EnumSet<Color> yields Color and
                // succeeds, while a type variable or wildcard such as EnumSet<T> fails with the
                // same message.
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: $type")
                }
                // The cast to Class<Nothing> only satisfies noneOf's enum bound at compile time; a
                // non-enum class would be rejected by noneOf at runtime.
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
    }

    /**
     * Captures corner i (0 to 3) of the outline into the PathShapeDrawable target. Its flag slot
     * is cleared, a closing connection is appended, and a snapshot of the builder's operations
     * plus a copy of the matrix are stored in cornerPaths[i].
     */
    override fun onCornerPathCreated(pathBuilder: ShapePathBuilder, matrix: Matrix, i: Int) {
        (target as PathShapeDrawable).run {
            // edgeCornerPaths holds corner flags at 0 to 3 and edge flags at 4 to 7; this clears
            // the corner's own slot.
            edgeCornerPaths[i] = false
            // Appended before the snapshot below so the connection to the end angle is part of the
            // stored operations.
            pathBuilder.addConnection(pathBuilder.endAngle)
            // The stored matrix and operation list are copies, so later changes to the objects
            // passed in do not alter what is kept.
            val transform = Matrix(matrix)
            val operations = ArrayList(pathBuilder.operations)
            cornerPaths[i] = TransformedOperations(operations, transform)
        }
    }

    override fun onEdgePathCreated(pathBuilder: ShapePathBuilder, matrix: Matrix, i: Int) {
        (target as PathShapeDrawable).run {
            // Edges share the flag array with corners, offset by 4; for example, edge 2 clears
            // slot 6, while edgePaths itself is indexed by i.
            edgeCornerPaths[i + 4] = false
            pathBuilder.addConnection(pathBuilder.endAngle)
            val transform = Matrix(matrix)
            val operations = ArrayList(pathBuilder.operations)
            edgePaths[i] = TransformedOperations(operations, transform)
        }
    }

    /**
     * Reports a failed preview to the DecoderWorker target's handler as zxing_preview_failed.
     */
    override fun onPreviewError() {
        // running is read and the message sent while holding the worker's lock, so other code
        // using that lock cannot interleave between the check and the send. When the worker is not
        // running, the event is dropped.
        synchronized((target as DecoderWorker).lock) {
            val worker = target as DecoderWorker
            if (worker.running) {
                worker.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget()
            }
        }
    }

    // Builds the native login request and encrypts it with a key derived from the app key.
    override fun a(timestamp: Long) {
        // Filled at the end with the encrypted request and handed to the AuthCallback target.
        val data = EncryptedPayload()
        val config = AuthConfigProvider.get()
        val json = JSONObject()
        // If any put throws, the error is only logged, and the request continues with whatever
        // keys were added before the failure.
        try {
            json.put("type", "native")
            json.put("timestamp", timestamp)
            val appKey = config.appKey
            val keyHash = config.keyHash
            val packageName = config.packageName
            // The host_ keys and the unprefixed pkgname and key_hash keys carry the same values,
            // and app_id repeats the app key.
            json.put("host_api_key", appKey)
            json.put("host_pkgname", packageName)
            json.put("host_key_hash", keyHash)
            // bduss_sign holds the digest of the encoded bduss value, not the value itself.
            json.put("bduss_sign", SignUtils.digest(MathUtils.encodeValue(config.bduss).toByteArray()))
            json.put("pkgname", packageName)
            json.put("key_hash", keyHash)
            json.put("app_id", config.appKey)
        } catch (e: JSONException) {
            SignUtils.logException(e)
        }
        // The AES key and IV both come from one digest of the app key wrapped in fixed prefix and
        // suffix text, so both change whenever appKey changes.
        val hash = SignUtils.digest(("YOUR_KEY_PREFIX" + config.appKey + "YOUR_KEY_SUFFIX").toByteArray())
        // The key is the first 16 characters of the digest string; a digest shorter than 16
        // characters would make substring throw.
        val key = hash.substring(0, 16)
        // The IV is the last 16 characters reversed; for example, a digest ending in
        // 0123456789abcdef gives the IV fedcba9876543210.
        val iv = StringBuffer(hash.substring(hash.length - 16, hash.length)).reverse().toString()
        val encrypted = try {
            val cipher = CipherHelper()
            cipher.algorithm = "AES"
            cipher.transformation = "AES/CBC/NoPadding"
            cipher.charset = "UTF-8"
            // The cipher output goes through AuthCallback.encode before being stored as text.
            AuthCallback.encode(cipher.encrypt(json.toString(), key, iv))
        } catch (e: Exception) {
            // On any encryption failure the payload becomes an empty string.
            SignUtils.logException(e)
            ""
        }
        // resultCode is set to 0 and onSuccess is called in every case, including when payload is
        // empty.
        data.payload = encrypted
        data.resultCode = 0
        (target as AuthCallback).onSuccess(data)
    }

    /**
     * Handles a decoded barcode for the CaptureManager target. The barcode view is paused first,
     * the beep plays if enabled, and returnResult then runs later on the manager's handler rather
     * than inside this callback.
     */
    override fun barcodeResult(result: ScanResult) {
        (target as CaptureManager).barcodeView.barcodeView.pause()
        val beep = (target as CaptureManager).beepManager
        // The beep manager is locked while the flag is read and the sound started, keeping the
        // check and the play together for other code synchronizing on it.
        synchronized(beep) {
            if (beep.beepEnabled) {
                beep.playBeepSound()
            }
        }
        (target as CaptureManager).handler.post {
            (target as CaptureManager).returnResult(result)
        }
    }

    /**
     * Intermediate result points are ignored.
     */
    override fun possibleResultPoints(list: MutableList<ResultPoint>?) {
    }

    /**
     * Null input yields null. Otherwise the bitmap is wrapped lazily with the Resources held in
     * target, which must be a Resources instance for this use.
     */
    override fun transcode(resource: Resource<Bitmap>?, options: Options): Resource<BitmapDrawable>? {
        return when (resource) {
            null -> null
            else -> LazyBitmapDrawableResource(target as Resources, resource)
        }
    }

    /**
     * After a rotation, the CameraPreview target is paused and resumed 250 ms later on its state
     * handler, restarting the preview.
     */
    override fun onRotationChanged() {
        (target as CameraPreview).stateHandler.postDelayed({ (target as CameraPreview).apply { pause(); resume() } }, 250L)
    }

    /**
     * Each preview frame is posted to the decoder handler as zxing_decode with the frame as the
     * message object, under the same lock and running check as onPreviewError.
     */
    override fun onPreview(frame: PreviewFrame) {
        synchronized((target as DecoderWorker).lock) {
            val worker = target as DecoderWorker
            if (worker.running) {
                worker.handler.obtainMessage(R.id.zxing_decode, frame).sendToTarget()
            }
        }
    }

    /**
     * A tap closes the preview. Kind 17 uses the image holder, 18 the video holder and any other
     * kind the audio holder; a null previewListener makes the tap do nothing.
     */
    override fun onViewTap() {
        when (kind) {
            17 -> (target as ImagePreviewHolder).previewListener?.onBackPressed()
            18 -> (target as VideoPreviewHolder).previewListener?.onBackPressed()
            else -> (target as AudioPreviewHolder).previewListener?.onBackPressed()
        }
    }

    /**
     * Each call returns a fresh empty list, so no custom app entries or device IMEIs are supplied.
     */
    override fun getCustomAppList(): LinkedList<String> = LinkedList()

    override fun getCustomDevImeis(): LinkedList<String> = LinkedList()

    /**
     * These text attribute getters read from the TextView target on every call, so they reflect
     * its current direction, padding and gravity.
     */
    override fun getLayoutDirection(): Int = (target as TextView).layoutDirection

    override fun getPaddingLeft(): Int = (target as TextView).paddingLeft

    override fun getPaddingRight(): Int = (target as TextView).paddingRight

    override fun h(): Int = (target as TextView).gravity

    override fun isCanUseOaid() {
    }

    /**
     * Both privacy answers come from the same stored flag, which defaults to true, so they are
     * always opposite. With no stored value, personalised ads are not limited and programmatic
     * recommendation is on; storing false flips both.
     */
    override fun isLimitPersonalAds(): Boolean {
        return !SpHelper.get().getBoolean("sp_personality_recommend", true)
    }

    override fun isProgrammaticRecommend(): Boolean {
        return SpHelper.get().getBoolean("sp_personality_recommend", true)
    }

    /**
     * multiFactory is not consulted. The loader always wraps the f instance in target, which only
     * the kind-16 constructor supplies.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return DelegatingModelLoader(target as com.bumptech.glide.load.model.f)
    }

    /**
     * For the QMUIWebView target, converts pixel insets to density-independent units and passes
     * them to setStyleDisplayCutoutSafeArea, but only when the view asks for safe-area dispatch.
     */
    override fun handleInset(view: View?, insets: Insets) {
        val webView = target as QMUIWebView
        if (webView.isNeedDispatchSafeAreaInset) {
            val context: Context = webView.context
            // Each side is divided by density and truncated; at density 3.0, a 90 px inset becomes
            // 30 and a 100 px inset becomes 33.
            val density = context.resources.displayMetrics.density
            webView.setStyleDisplayCutoutSafeArea(
                Rect(
                    (insets.left / density).toInt(), (insets.top / density).toInt(),
                    (insets.right / density).toInt(), (insets.bottom / density).toInt()
                )
            )
        }
    }

    /**
     * Banner click, forwarded only when adInfo and its adClickData both exist. The fresh array is
     * passed to c.p with event 60004 and the keys -99999987 and -99999985, then given to
     * adClickData. The other banner events follow the same shape with their own codes.
     */
    override fun onADClick() {
        AppUtils.logDebug("adn onADClick")
        val adInfo = (target as BannerHolder).adInfo
        if (adInfo != null && adInfo.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60004, data, -99999987, -99999985, Void::class.java)
            adInfo.adClickData?.apply(data)
        }
    }

    /**
     * Shared by two ad types. Kind 0 reports to the interstitial target's adapterCallback, any
     * other kind to the splash target's adInfo; both use event 60004, the same code as the banner
     * click.
     */
    override fun onADClicked() {
        when (kind) {
            0 -> {
                AppUtils.logDebug("onADClicked")
                // Nothing is sent until onADReceive has created adapterCallback and its
                // adClickData has been set.
                val adapterCallback = (target as GdtInterstitialFunction).adapterCallback
                if (adapterCallback != null && adapterCallback.adClickData != null) {
                    val data = SparseArray<Any?>()
                    com.kwad.components.ad.h.a.a.c.p(60004, data, -99999987, -99999985, Void::class.java)
                    adapterCallback.adClickData?.apply(data)
                }
            }
            else -> {
                AppUtils.logDebug("onADClicked")
                val adInfo = (target as SplashHolder).adInfo
                if (adInfo != null && adInfo.adClickData != null) {
                    val data = SparseArray<Any?>()
                    com.kwad.components.ad.h.a.a.c.p(60004, data, -99999987, -99999985, Void::class.java)
                    adInfo.adClickData?.apply(data)
                }
            }
        }
    }

    /**
     * Banner close uses event 60006, the same code as the interstitial close below.
     */
    override fun onADClose() {
        AppUtils.logDebug("adn onADClose")
        val adInfo = (target as BannerHolder).adInfo
        if (adInfo != null && adInfo.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60006, data, -99999987, -99999985, Void::class.java)
            adInfo.adClickData?.apply(data)
        }
    }

    /**
     * Interstitial close. Unlike onADClicked it does not check kind, so target must be the
     * interstitial holder.
     */
    override fun onADClosed() {
        AppUtils.logDebug("onADClose")
        val adapterCallback = (target as GdtInterstitialFunction).adapterCallback
        if (adapterCallback != null && adapterCallback.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60006, data, -99999987, -99999985, Void::class.java)
            adapterCallback.adClickData?.apply(data)
        }
    }

    /**
     * Splash dismissal is event 60013 and needs the splash target's adInfo with adClickData set.
     */
    override fun onADDismissed() {
        AppUtils.logDebug("onADDismissed")
        val adInfo = (target as SplashHolder).adInfo
        if (adInfo != null && adInfo.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60013, data, -99999987, -99999985, Void::class.java)
            adInfo.adClickData?.apply(data)
        }
    }

    /**
     * Ignored; no event is sent.
     */
    override fun onADExpose() {
    }

    /**
     * Exposure is event 60009 in both branches. As in onADClicked, kind 0 selects the interstitial
     * target and any other kind the splash target.
     */
    override fun onADExposure() {
        when (kind) {
            0 -> {
                AppUtils.logDebug("onADExposure")
                val adapterCallback = (target as GdtInterstitialFunction).adapterCallback
                if (adapterCallback != null && adapterCallback.adClickData != null) {
                    val data = SparseArray<Any?>()
                    com.kwad.components.ad.h.a.a.c.p(60009, data, -99999987, -99999985, Void::class.java)
                    adapterCallback.adClickData?.apply(data)
                }
            }
            else -> {
                AppUtils.logDebug("onADExposure")
                val adInfo = (target as SplashHolder).adInfo
                if (adInfo != null && adInfo.adClickData != null) {
                    val data = SparseArray<Any?>()
                    com.kwad.components.ad.h.a.a.c.p(60009, data, -99999987, -99999985, Void::class.java)
                    adInfo.adClickData?.apply(data)
                }
            }
        }
    }

    /**
     * Leaving the app is reported as event 60012 for the interstitial target.
     */
    override fun onADLeftApplication() {
        AppUtils.logDebug("onADLeftApplication")
        val adapterCallback = (target as GdtInterstitialFunction).adapterCallback
        if (adapterCallback != null && adapterCallback.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60012, data, -99999987, -99999985, Void::class.java)
            adapterCallback.adClickData?.apply(data)
        }
    }

    /**
     * Banner load. When a callback is registered, ensureAdInfo is called before adInfo is read.
     * The message stores 60000 under -99999987, null under -99999985 and adInfo under 50005.
     */
    override fun onADLoad() {
        AppUtils.logDebug("adn onADLoad")
        val holder = target as BannerHolder
        holder.run {
            if (callback != null) {
                ensureAdInfo()
                val data = SparseArray<Any?>()
                data.put(-99999987, 60000)
                data.put(-99999985, null)
                data.put(50005, adInfo)
                callback?.apply(data)
            }
        }
    }

    /**
     * Splash load. adInfo wraps the current splashAd and a back-reference to the holder, and the
     * message adds the expiry timestamp under 50012 to the usual 60000 load keys.
     */
    override fun onADLoaded(expireTimestamp: Long) {
        AppUtils.logDebug("onADLoaded expireTimestamp = $expireTimestamp")
        val holder = target as SplashHolder
        holder.run {
            if (callback != null) {
                // Built only when missing, so a later load keeps the first SplashAdInfo and its
                // splashAD even if splashAd has since changed.
                if (adInfo == null) {
                    val ad: SplashAD? = splashAd
                    val info = SplashAdInfo(1)
                    info.splashAD = ad
                    info.holder = this
                    adInfo = info
                }
                val data = SparseArray<Any?>()
                data.put(-99999987, 60000)
                data.put(-99999985, null)
                data.put(50005, adInfo)
                data.put(50012, expireTimestamp)
                callback?.apply(data)
            }
        }
    }

    /**
     * Opening the interstitial is event 60011.
     */
    override fun onADOpened() {
        AppUtils.logDebug("onADOpened")
        val adapterCallback = (target as GdtInterstitialFunction).adapterCallback
        if (adapterCallback != null && adapterCallback.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60011, data, -99999987, -99999985, Void::class.java)
            adapterCallback.adClickData?.apply(data)
        }
    }

    override fun onADPresent() {
    }

    /**
     * Interstitial receive sends status 60008 rather than the 60000 load status, with the
     * adapterCallback under 50005.
     */
    override fun onADReceive() {
        AppUtils.logDebug("adn onADReceive")
        val holder = target as GdtInterstitialFunction
        holder.run {
            if (callback != null) {
                // Created only once; later receives reuse the first AdapterCallback and its
                // adInstance.
                if (adapterCallback == null) {
                    val ad: UnifiedInterstitialAD? = interstitialAD
                    val created = AdapterCallback(1)
                    created.adInstance = ad
                    adapterCallback = created
                }
                val data = SparseArray<Any?>()
                data.put(-99999987, 60008)
                data.put(-99999985, null)
                data.put(50005, adapterCallback)
                callback?.apply(data)
            }
        }
    }

    /**
     * Banner show is event 60002.
     */
    override fun onADShow() {
        AppUtils.logDebug("adn onADShow")
        val adInfo = (target as BannerHolder).adInfo
        if (adInfo != null && adInfo.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60002, data, -99999987, -99999985, Void::class.java)
            adInfo.adClickData?.apply(data)
        }
    }

    override fun onADTick(adTick: Long) {
    }

    /**
     * Banner load error. The SDK error, possibly null, is wrapped in AdErrorInfo under 50006 with
     * status 60001; nothing is sent if no callback is registered.
     */
    override fun onError(adError: AdError?) {
        AppUtils.logDebug("adnOnError adError = $adError")
        val holder = target as BannerHolder
        holder.run {
            if (callback != null) {
                val data = SparseArray<Any?>()
                data.put(-99999987, 60001)
                data.put(-99999985, null)
                data.put(50006, AdErrorInfo(adError))
                callback?.apply(data)
            }
        }
    }

    /**
     * Login failure. result must be an AuthResultData; its code and error message go into the
     * result intent, and the activity is set to cancelled and finishes.
     */
    override fun onFailure(result: AuthResult) {
        val data = result as AuthResultData
        val intent = AppUtils.createResultIntent(data.resultCode, data.errorMessage())
        val activity: Activity = target as WebViewActivity
        activity.run {
            // setResult comes before finish so the calling activity receives this cancelled result
            // and intent.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    /**
     * Receives the OAID from the analytics SDK and stores a usable one in BizConfig and
     * preferences. It then completes the waiting coroutine with that id, or with an empty string.
     */
    override fun onGetOaid(oaid: String?) {
        MathUtils.log("XHLib 友盟获取oaID: $oaid")
        // Null is treated as an empty string, which is rejected below.
        val input = oaid ?: ""
        // An OAID made only of '0' and '-' is a placeholder, not a real id
        val isOK = input.isNotEmpty() && !input.all { it == '0' || it == '-' }
        // For example, 00000000-0000-0000-0000-000000000000 is not stored and the waiter gets an
        // empty string, while an id with any other character is kept.
        if (isOK) {
            BizConfig.oaid = input
            SpHelper.get().putString("sp_oaid", input)
        }
        // target must be the continuation of the suspended caller.
        val future = target as CancellableContinuation<String>
        // The isActive check skips a continuation that was already cancelled or resumed, since
        // resuming twice would throw.
        if (future.isActive) future.resume(if (isOK) input else "")
    }

    /**
     * No fill. Kind 0 reports status 60001 to the interstitial holder's callback, kind 2 hands off
     * to NativeHolder.notifyLoadFailed, and any other kind reports to the splash holder's
     * callback. Both callback branches use the same keys as the banner onError.
     */
    override fun onNoAD(adError: AdError?) {
        when (kind) {
            0 -> {
                AppUtils.logDebug("adnOnError adError = $adError")
                val holder = target as GdtInterstitialFunction
                holder.run {
                    if (callback != null) {
                        val data = SparseArray<Any?>()
                        data.put(-99999987, 60001)
                        data.put(-99999985, null)
                        data.put(50006, AdErrorInfo(adError))
                        callback?.apply(data)
                    }
                }
            }
            2 -> {
                AppUtils.logDebug("onNoAD adError = $adError")
                NativeHolder.notifyLoadFailed(target as NativeHolder, adError)
            }
            else -> {
                AppUtils.logDebug("onNoAD adError = $adError")
                val holder = target as SplashHolder
                holder.run {
                    if (callback != null) {
                        val data = SparseArray<Any?>()
                        data.put(-99999987, 60001)
                        data.put(-99999985, null)
                        data.put(50006, AdErrorInfo(adError))
                        callback?.apply(data)
                    }
                }
            }
        }
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * Reward is event 60007. The reward map, possibly null, is added under 50010 after c.p has
     * been given the array.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        com.kwad.components.ad.h.a.a.c.w("adn onReward map = ", map)
        val adInfo = (target as BannerHolder).adInfo
        if (adInfo != null && adInfo.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60007, data, -99999987, -99999985, Void::class.java)
            data.put(50010, map)
            adInfo.adClickData?.apply(data)
        }
    }

    /**
     * Login success. The result JSON is returned as a string extra, f is set on the activity, the
     * result is OK and the activity finishes.
     */
    override fun onSuccess(result: AuthResult) {
        val data = (result as AuthResultData).resultJson
        val intent = Intent().apply { putExtra("extra_oauth_result_json", data.toString()) }
        (target as WebViewActivity).run {
            f = true
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Kind 0 ignores video caching. Any other kind treats the banner target as onADLoad does, but
     * with status 60003.
     */
    override fun onVideoCached() {
        when (kind) {
            0 -> {
            }
            else -> {
                AppUtils.logDebug("adn onVideoCached")
                val holder = target as BannerHolder
                holder.run {
                    if (callback != null) {
                        ensureAdInfo()
                        val data = SparseArray<Any?>()
                        data.put(-99999987, 60003)
                        data.put(-99999985, null)
                        data.put(50005, adInfo)
                        callback?.apply(data)
                    }
                }
            }
        }
    }

    /**
     * Banner video completion is event 60005.
     */
    override fun onVideoComplete() {
        AppUtils.logDebug("adn onVideoComplete")
        val adInfo = (target as BannerHolder).adInfo
        if (adInfo != null && adInfo.adClickData != null) {
            val data = SparseArray<Any?>()
            com.kwad.components.ad.h.a.a.c.p(60005, data, -99999987, -99999985, Void::class.java)
            adInfo.adClickData?.apply(data)
        }
    }

    /**
     * Video error on the VideoHolder target sends status 60010 with the wrapped error under 50006.
     * Unlike the other error paths, -99999985 holds Void::class.java instead of null.
     */
    override fun onVideoError(nativeExpressADView: NativeExpressADView?, adError: AdError?) {
        AppUtils.logDebug("onVideoError nativeExpressADView = $nativeExpressADView adError = $adError")
        val holder = target as VideoHolder
        holder.run {
            if (callback != null) {
                val data = SparseArray<Any?>()
                data.put(-99999987, 60010)
                data.put(-99999985, Void::class.java)
                data.put(50006, AdErrorInfo(adError))
                callback?.apply(data)
            }
        }
    }

    /**
     * These video lifecycle events are ignored; only completion and error are forwarded.
     */
    override fun onVideoInit(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoLoading(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoPageClose(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoPause(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoReady(nativeExpressADView: NativeExpressADView?, videoDuration: Long) {
    }

    override fun onVideoStart(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoCached(nativeExpressADView: NativeExpressADView?) {
    }

    /**
     * Native load. Each ad is wrapped in a NativeAdItem marked not shown and given its own
     * NativeAdItemCallback, and the items go to the holder's callback under 50015 with status
     * 60000. A null list sends nothing, while an empty list still sends an empty item list.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        AppUtils.logDebug("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
        val holder = target as NativeHolder
        if (holder.callback != null && list != null) {
            val data = SparseArray<Any?>()
            val items = list.map {
                NativeAdItem().apply {
                    isShown = false
                    callback = NativeAdItemCallback(this)
                    adData = it
                }
            }
            data.put(50015, items)
            data.put(-99999987, 60000)
            data.put(-99999985, null)
            holder.callback?.apply(data)
        }
    }

    /**
     * Completion on the VideoHolder target uses event 60005, as banner completion does, but is
     * sent to the holder's callback rather than to adClickData.
     */
    override fun onVideoComplete(nativeExpressADView: NativeExpressADView?) {
        AppUtils.logDebug("onVideoComplete nativeExpressADView = $nativeExpressADView")
        val holder = target as VideoHolder
        holder.run {
            if (callback != null) {
                val data = SparseArray<Any?>()
                com.kwad.components.ad.h.a.a.c.p(60005, data, -99999987, -99999985, Void::class.java)
                callback?.apply(data)
            }
        }
    }
}
