/*
 * Robolectric tests for the many roles CallbackAdapter plays, chosen by the target it wraps and an
 * integer kind. Ad listener roles forward each SDK callback as a SparseArray event to a recording
 * bridge, which collects the code under key -99999987 and the payload under other keys. Other
 * roles cover OAuth web-view results, the encrypted native login payload, OAID delivery, privacy
 * flags, text attributes, Glide transcoding, reflective construction, safe-area insets, preview
 * taps and shape path storage. Together they fix which holder each callback reaches and which
 * values travel with it.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.SparseArray
import android.view.Gravity
import android.widget.TextView
import androidx.core.graphics.Insets
import org.robolectric.RuntimeEnvironment
import auth.AuthConfigProvider
import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.ixvivan.biz.BizConfig
import com.pririnex.xiaotu.idleMain
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.util.AdError
import glide.DelegatingModelLoader
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import oauth.AuthResultData
import oauth.EncryptedPayload
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preview.AudioPreviewHolder
import preview.ImagePreviewHolder
import preview.PreviewListener
import preview.VideoPreviewHolder
import shape.PathShapeDrawable
import shape.ShapePathBuilder
import utils.AuthCallback
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Base64
import java.util.EnumSet
import java.util.function.Function
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared as a getter, so every access fetches the sp_common preferences again. The OAID and
     * privacy tests read and write through it.
     */
    private val sp get() = app.getSharedPreferences("sp_common", Context.MODE_PRIVATE)

    /**
     * Acts as a recording bridge: every SparseArray it is applied to is appended to events in
     * arrival order.
     */
    private class Sdk : Function<SparseArray<Any?>, Any?> {
        val events = mutableListOf<SparseArray<Any?>>()
        // The code each recorded event carries under key -99999987, in arrival order.
        val codes get() = events.map { it[-99999987] }
        val last get() = events.last()
        // Always returns null after recording, so callers get no value back from the bridge.
        override fun apply(t: SparseArray<Any?>): Any? = null.also { events += t }
    }

    @Test
    fun interstitialKindForwardsToTheBridge() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val f = GdtInterstitialFunction()
        val load = Sdk()
        val events = Sdk()
        // Once 40017 has been given an activity under key 10000, the function holds an
        // interstitial, which is later delivered to the load recorder passed under 10004.
        f.applyFunction(40017, SparseArray<Any?>().apply { put(50000, "id"); put(10000, host) }, Void::class.java)
        f.applyFunction(40002, SparseArray<Any?>().apply { put(10004, load) }, Void::class.java)
        idleMain()
        // The load recorder holds a single code, and its event carries the ad under key 50005.
        assertEquals(listOf(60008), load.codes)
        val ad = load.last[50005] as AdapterCallback
        assertSame(f.interstitialAD, ad.adInstance)
        ad.adClickData = events
        // Six listener callbacks produce five codes, so one of them forwards nothing to the click
        // recorder.
        f.listener.run { onADExposure(); onADClicked(); onADOpened(); onADLeftApplication(); onVideoCached(); onADClosed() }
        assertEquals(listOf(60009, 60004, 60011, 60012, 60006), events.codes)
        // A failure goes to the load recorder after its earlier code, not to the click recorder.
        f.listener.onNoAD(null)
        assertEquals(listOf(60008, 60001), load.codes)
    }

    @Test
    fun bannerRewardKindForwardsToTheHolder() {
        val holder = BannerHolder()
        val l = CallbackAdapter(holder, 1)
        // Before the holder has a callback, a load creates no ad info.
        l.onADLoad()
        assertNull(holder.adInfo)
        val load = Sdk()
        holder.callback = load
        l.onADLoad(); l.onVideoCached(); l.onError(null)
        assertEquals(listOf(60000, 60003, 60001), load.codes)
        // The ad info sent with the first load event is the one kept on the holder. That is why
        // setting adClickData on it routes the later events.
        assertSame(holder.adInfo, load.events[0][50005])
        val events = Sdk()
        holder.adInfo!!.adClickData = events
        val reward = mutableMapOf<String, Any>("r" to 1)
        l.onADShow(); l.onADClick(); l.onReward(reward); l.onVideoComplete(); l.onADClose()
        assertEquals(listOf(60002, 60004, 60007, 60005, 60006), events.codes)
        // The reward map is passed by reference under key 50010 of the third event.
        assertSame(reward, events.events[2][50010])
    }

    @Test
    fun splashKindForwardsToTheHolder() {
        val load = Sdk()
        // The splash holder receives both its bridge and its SplashAD before any callback fires.
        val holder = SplashHolder().apply { callback = load; splashAd = SplashAD() }
        val l = CallbackAdapter(holder, 1)
        l.onADLoaded(123L)
        val info = load.last[50005] as SplashAdInfo
        assertSame(holder.splashAd, info.splashAD)
        assertSame(holder, info.holder)
        assertEquals(123L, load.last[50012])
        // A second load sends the same SplashAdInfo object again instead of building a new one.
        l.onADLoaded(5L)
        assertSame(info, load.last[50005])
        l.onNoAD(null)
        assertEquals(listOf(60000, 60000, 60001), load.codes)
        val events = Sdk()
        info.adClickData = events
        l.onADExposure(); l.onADClicked(); l.onADDismissed()
        assertEquals(listOf(60009, 60004, 60013), events.codes)
    }

    @Test
    fun nativeAndVideoKindsForwardToTheirHolders() {
        val load = Sdk()
        // Kind 2 wraps a native holder, and each loaded item in its list arrives under key 50015.
        val native = CallbackAdapter(NativeHolder().apply { callback = load }, 2)
        val data = listOf(object : NativeUnifiedADData {}, object : NativeUnifiedADData {})
        native.onADLoaded(data.toMutableList())
        @Suppress("UNCHECKED_CAST") val items = load.last[50015] as List<NativeAdItem>
        assertEquals(data, items.map { it.adData })
        // Each item starts unshown, and its callback points back at the item itself.
        assertTrue(items.all { !it.isShown && it.callback.item === it })
        native.onNoAD(null)
        assertEquals(listOf(60000, 60001), load.codes)

        val video = Sdk()
        val l = CallbackAdapter(VideoHolder().apply { callback = video }, 3)
        // Kind 3 wraps a video holder, so completion and error are sent to its bridge.
        val error = AdError()
        l.onVideoComplete(null); l.onVideoError(null, error)
        assertEquals(listOf(60005, 60010), video.codes)
        // The error is wrapped in AdErrorInfo, which keeps the original AdError instance.
        assertSame(error, (video.last[50006] as AdErrorInfo).adError)
    }

    @Test
    fun oauthResultsFinishTheWebView() {
        // Only create is run, so the activity exists but is not yet resumed when the result
        // arrives.
        val ok = Robolectric.buildActivity(WebViewActivity::class.java).create().get()
        val json = JSONObject().put("token", "t")
        CallbackAdapter(ok, 0).onSuccess(AuthResultData(0, null, json))
        // On success the activity finishes with RESULT_OK and the result JSON as its extra.
        assertTrue(ok.f && ok.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ok).resultCode)
        assertEquals(json.toString(), shadowOf(ok).resultIntent.getStringExtra("extra_oauth_result_json"))

        val failed = Robolectric.buildActivity(WebViewActivity::class.java).create().get()
        // On failure the activity finishes with RESULT_CANCELED.
        CallbackAdapter(failed, 0).onFailure(AuthResultData(5, "denied", json))
        assertFalse(failed.f)
        assertTrue(failed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).resultCode)
        // On failure the extra holds only code and msg, the same shape AppUtilsTest expects from
        // createResultIntent.
        assertEquals("""{"code":5,"msg":"denied"}""", shadowOf(failed).resultIntent.getStringExtra("extra_oauth_result_json"))
    }

    /**
     * Produces the same lowercase hex form as SignUtils.digest, computed over the string's UTF-8
     * bytes.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun nativeLoginPayloadDecryptsBack() {
        // The space in bduss is there so the test can check that the signature is taken over the
        // form with the space written as +.
        AuthConfigProvider.get().apply { appKey = "ak"; keyHash = "kh"; packageName = "pkg"; bduss = "a b" }
        var payload: EncryptedPayload? = null
        CallbackAdapter(AuthCallback { payload = it }, 0).a(42L)
        // The AES key material is the MD5 hex of the appKey "ak" placed between two fixed strings.
        val hash = md5("YOUR_KEY_PREFIXakYOUR_KEY_SUFFIX")
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // The key is the first 16 hex characters of that hash as bytes, and the IV is its last 16
        // characters reversed.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(hash.take(16).toByteArray(), "AES"), IvParameterSpec(hash.takeLast(16).reversed().toByteArray()))
        // NoPadding decryption keeps the zero bytes that fill out the last 16-byte block, so they
        // are trimmed off before the JSON is parsed.
        val json = JSONObject(String(cipher.doFinal(Base64.getDecoder().decode(payload!!.payload))).trimEnd('\u0000'))
        assertEquals(0, payload!!.resultCode)
        assertEquals("native", json["type"])
        assertEquals(42L, json.getLong("timestamp"))
        // Matches a bduss of "a b": the signature is the MD5 of "a+b".
        assertEquals(md5("a+b"), json["bduss_sign"])
        assertEquals(listOf("ak", "pkg", "kh"), listOf(json["app_id"], json["pkgname"], json["key_hash"]))
    }

    @Test
    fun oaidOfZerosIsRefusedAndARealOneKept() {
        // suspendCancellableCoroutine hands its continuation to CallbackAdapter, and runBlocking
        // waits until onGetOaid resumes it with a value.
        fun oaid(v: String) = runBlocking { suspendCancellableCoroutine<String> { CallbackAdapter(it, 0).onGetOaid(v) } }
        // A value of only zeros and dashes is refused: the result is empty and BizConfig.oaid is
        // not set.
        assertEquals("", oaid("0000-00-0"))
        assertEquals("", BizConfig.oaid)
        // A real value is returned, kept on BizConfig and saved under sp_oaid.
        assertEquals("ab-12", oaid("ab-12"))
        assertEquals("ab-12", BizConfig.oaid)
        assertEquals("ab-12", sp.getString("sp_oaid", null))
    }

    @Test
    fun privacyConfigFollowsThePersonalRecommendSetting() {
        // With no preference stored, ads are not limited and programmatic recommendation is on.
        val c = CallbackAdapter(0)
        assertFalse(c.isLimitPersonalAds())
        assertTrue(c.isProgrammaticRecommend())
        // Storing false under sp_personality_recommend flips both flags, and commit makes the
        // write land before they are read.
        sp.edit().putBoolean("sp_personality_recommend", false).commit()
        assertTrue(c.isLimitPersonalAds())
        assertFalse(c.isProgrammaticRecommend())
    }

    @Test
    fun textAttributesComeFromTheTextView() {
        // Uneven padding, 3 on the left and 7 on the right, plus a combined gravity show that each
        // value comes from the matching side of the TextView.
        val tv = TextView(app).apply { setPadding(3, 0, 7, 0); gravity = Gravity.BOTTOM or Gravity.END }
        val a = CallbackAdapter(tv, 0)
        assertEquals(listOf(3, 7, Gravity.BOTTOM or Gravity.END, tv.layoutDirection), listOf(a.paddingLeft, a.paddingRight, a.h(), a.layoutDirection))
    }

    @Test
    fun glideTranscoderAndModelLoaderFactory() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val transcoder = CallbackAdapter(app.resources, 0)
        // A null resource transcodes to null rather than throwing.
        assertNull(transcoder.transcode(null, Options()))
        assertSame(bitmap, transcoder.transcode(Resource { bitmap }, Options())!!.get().bitmap)
        // Kind 16 makes a model loader factory whose loaders delegate to its own target.
        val factory = CallbackAdapter(16)
        assertSame(factory.target, (factory.build(MultiModelLoaderFactory()) as DelegatingModelLoader).delegate)
    }

    abstract class Abstract
    class Throws { init { error("boom") } }

    @Test
    fun constructsFromAConstructorOrAnEnumSetType() {
        // Type targets use kind 0 and Constructor targets use kind 22.
        fun make(target: Any) = CallbackAdapter(target, if (target is Type) 0 else 22).construct()
        assertEquals(ArrayList<Any>(), make(ArrayList::class.java.getConstructor()))
        // An abstract class fails with a RuntimeException whose cause is the
        // InstantiationException.
        assertTrue(assertThrows(RuntimeException::class.java) { make(Abstract::class.java.getConstructor()) }.cause is InstantiationException)
        // The constructor's own exception becomes the cause directly, keeping its "boom" message.
        assertEquals("boom", assertThrows(RuntimeException::class.java) { make(Throws::class.java.getConstructor()) }.cause!!.message)
        // The private constructor of Collections ends in an AssertionError instead of a
        // RuntimeException.
        assertThrows(AssertionError::class.java) { make(java.util.Collections::class.java.getDeclaredConstructor()) }
        // An EnumSet type whose element is a concrete enum yields an empty EnumSet of that enum.
        assertEquals(EnumSet.noneOf(Thread.State::class.java), make(object : TypeToken<EnumSet<Thread.State>>() {}.type))
        // A raw EnumSet, or one with a wildcard element, gives no enum class, so construction
        // fails with JsonIOException.
        assertThrows(JsonIOException::class.java) { make(EnumSet::class.java) }
        assertThrows(JsonIOException::class.java) { make(object : TypeToken<EnumSet<*>>() {}.type) }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun insetsSetTheWebViewSafeAreaInDp() {
        val web = QMUIWebView(app)
        // Pixel insets, converted at xhdpi density 2: 10, 20, 30 and 40 become 5, 10, 15 and 20.
        val insets = Insets.of(10, 20, 30, 40)
        CallbackAdapter(web, 0).handleInset(web, insets)
        // Nothing is applied until the web view asks for safe-area dispatch.
        assertNull(web.safeArea)
        web.isNeedDispatchSafeAreaInset = true
        CallbackAdapter(web, 0).handleInset(web, insets)
        // Each pixel inset is divided by the density of 2, which gives the safe area in dp.
        assertEquals(Rect(5, 10, 15, 20), web.safeArea)
    }

    @Test
    fun previewBackPressGoesToItsListener() {
        val pressed = mutableListOf<String>()
        // Kinds 17, 18 and 19 send a tap to the listener of the image, video and audio holder
        // respectively, and the list records the order.
        CallbackAdapter(ImagePreviewHolder().apply { previewListener = PreviewListener { pressed += "image" } }, 17).onViewTap()
        CallbackAdapter(VideoPreviewHolder().apply { previewListener = PreviewListener { pressed += "video" } }, 18).onViewTap()
        CallbackAdapter(AudioPreviewHolder().apply { previewListener = PreviewListener { pressed += "audio" } }, 19).onViewTap()
        assertEquals(listOf("image", "video", "audio"), pressed)
    }

    @Test
    fun pathListenerStoresCornerAndEdgePaths() {
        val drawable = PathShapeDrawable()
        // Only endAngle is set; currentAngle stays 0, so turning to 90 is a single convex turn.
        val builder = ShapePathBuilder().apply { endAngle = 90f }
        val matrix = Matrix().apply { setTranslate(1f, 2f) }
        val l = CallbackAdapter(drawable, 0)
        l.onCornerPathCreated(builder, matrix, 1)
        l.onEdgePathCreated(builder, matrix, 2)
        // Corner 1 clears flag 1, and edge 2 clears flag 4 + 2 = 6, because edge flags follow the
        // four corner flags.
        assertEquals(listOf(true, false, true, true, true, true, false, true), drawable.edgeCornerPaths.toList())
        val corner = drawable.cornerPaths[1]!!
        // The single stored turn sweeps (90 - 0 + 360) % 360 = 90 degrees.
        assertEquals(90f, corner.operations.single().sweepAngle)
        assertEquals(matrix, corner.matrix)
        // The matrix is copied, so changing the caller's matrix later cannot move the stored path.
        assertNotSame(matrix, corner.matrix)
        // The turn list is copied as well, so the builder can be reused without changing stored
        // paths.
        assertNotSame(builder.operations, drawable.edgePaths[2]!!.operations)
        assertEquals(1, drawable.edgePaths[2]!!.operations.size)
    }
}
