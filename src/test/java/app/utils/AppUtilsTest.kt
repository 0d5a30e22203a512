/*
 * Robolectric tests for the AppUtils helpers. They cover resolving real paths from file, content
 * and document Uris, naming output files, building OAuth result intents and date formats,
 * crossfade weights and colour blends, packed Kotlin durations, stream copying, icon tinting and
 * long-click state, loading named providers, activity and fragment checks, closing resources,
 * appending values and picking the app context. Three small classes at the top serve the path and
 * provider tests: one echoes each query, one answers only a keyed request, and one echoes its
 * input.
 */
package app.utils

import android.content.*
import android.content.pm.*
import android.content.res.ColorStateList
import android.database.MatrixCursor
import android.graphics.*
import android.graphics.Color.*
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.util.SparseArray
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.*
import java.util.Date
import java.util.TimeZone
import java.util.function.Function
import kotlin.jvm.functions.Function1
import kotlin.time.DurationUnit

/**
 * Answers any query with one row that echoes the Uri, the selection and the selection arguments,
 * so tests can see exactly which query was made.
 */
class PathProvider : ContentProvider() {
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(p).apply { addRow(arrayOf("$uri $s ${a?.toList()}")) }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, v: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/**
 * Returns a function yielding "ad" only when the request holds 9000 under key -99999987 and
 * Any::class.java under -99999985; any other request gets null.
 */
class KeyedProvider : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = (t as SparseArray<*>).takeIf { it[-99999987] == 9000 && it[-99999985] == Any::class.java }
        ?.let { Function<Any?, Any?> { "ad" } }
}

/**
 * Returns whatever it is given, so it never yields a Function.
 */
class EchoProvider : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = t
}

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun realPathsOfFileContentAndDocumentUris() {
        // Every case goes through resolveRealPath with the test application as context.
        val path = { uri: String -> AppUtils.resolveRealPath(app, Uri.parse(uri)) }
        assertEquals("/sdcard/a.jpg", path("file:///sdcard/a.jpg"))
        // For this photos authority, the last path segment is returned as the path.
        assertEquals("q.jpg", path("content://com.google.android.apps.photos.content/0/q.jpg"))
        assertEquals("", path("content://nobody/1"))
        // Registers PathProvider under each of the three authorities so content queries are echoed
        // back.
        for (a in listOf("files", "media", "downloads")) Robolectric.setupContentProvider(PathProvider::class.java, a)
        // A plain content Uri is queried with no selection or arguments, so both echo as null.
        assertEquals("content://files/1 null null", path("content://files/1"))
        // Registers a documents provider for the authority so DocumentsContract treats the built
        // Uri as a document Uri, then resolves it.
        val doc = { kind: String, id: String ->
            val authority = "com.android.$kind.documents"
            val pm = shadowOf(app.packageManager)
            pm.addOrUpdateProvider(ProviderInfo().apply { this.authority = authority; packageName = app.packageName; name = authority })
            pm.addIntentFilterForProvider(ComponentName(app.packageName, authority), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
            AppUtils.resolveRealPath(app, DocumentsContract.buildDocumentUri(authority, id))
        }
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // For a primary-volume id, the part after the colon is appended to the directory shown.
        assertEquals("$pictures/DCIM/a.jpg", doc("externalstorage", "primary:DCIM/a.jpg"))
        // An id on any other volume resolves to an empty string.
        assertEquals("", doc("externalstorage", "1A2B-3C4D:a.jpg"))
        // An image id becomes an _id=? query on the media images table, with the id as its only
        // argument.
        assertEquals("content://media/external/images/media _id=? [5]", doc("providers.media", "image:5"))
        // A downloads id is appended to the public_downloads content Uri.
        assertEquals("content://downloads/public_downloads/9 null null", doc("providers.downloads", "9"))
    }

    @Test
    fun outputFilesAreNamedByType() {
        // Also checks that the parent directory exists after every call.
        val name = { type: Int, mime: String? -> AppUtils.createOutputFile(app, null, mime, type, null).also { assertTrue(it.parentFile!!.isDirectory) }.name }
        // The default name is IMG_ plus 8 date digits, an underscore and 9 time digits, matching
        // the yyyyMMdd_HHmmssSSS pattern of FileNames.createName.
        assertTrue(name(1, null).matches(Regex("IMG_\\d{8}_\\d{9}\\.jpg")))
        // An extension passed as mime replaces the default .jpg.
        assertTrue(name(1, ".png").matches(Regex("IMG_.*\\d\\.png")))
        assertTrue(name(2, null).matches(Regex("VID_.*\\d\\.mp4")))
        assertTrue(name(3, null).matches(Regex("AUD_.*\\d\\.amr")))
        val dir = File(app.filesDir, "a/b")
        // A given name and directory are used as they are, and the directory, nested path
        // included, is created.
        assertEquals(File(dir, "n.txt"), AppUtils.createOutputFile(app, "n.txt", null, 2, dir.path))
        assertTrue(dir.isDirectory)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Once external storage is mounted, type 1 files go under DCIM/Camera.
        assertEquals("DCIM/Camera", AppUtils.createOutputFile(app, null, null, 1, null).parentFile!!.path.takeLast(11))
    }

    @Test
    fun resultIntentsCarryJson() {
        val json = { i: android.content.Intent -> i.getStringExtra("extra_oauth_result_json") }
        // A code with a message gives JSON holding both fields.
        assertEquals("""{"code":5,"msg":"m"}""", json(AppUtils.createResultIntent(5, "m")))
        // A cancel carries code -201 and no message.
        assertEquals("""{"code":-201}""", json(AppUtils.createCanceledResult()))
    }

    @Test
    fun dateTimeFormatsByStyle() {
        val pattern = { d: Int, t: Int -> AppUtils.createDateTimeFormat(d, t).toPattern() }
        // Styles 0 to 3 match java.text.DateFormat FULL, LONG, MEDIUM and SHORT, which is why 0
        // adds the weekday and the time zone.
        assertEquals("EEEE, MMMM d, yyyy h:mm:ss a z", pattern(0, 0))
        assertEquals("MMMM d, yyyy h:mm:ss a z", pattern(1, 1))
        assertEquals("MMM d, yyyy h:mm:ss a", pattern(2, 2))
        val short = AppUtils.createDateTimeFormat(3, 3).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // With SHORT styles, the epoch in UTC formats as 1/1/70 12:00 AM.
        assertEquals("1/1/70 12:00 AM", short.format(Date(0)))
        // A style outside 0..3 on either side throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.createDateTimeFormat(4, 0) }
        assertThrows(IllegalArgumentException::class.java) { AppUtils.createDateTimeFormat(0, -1) }
    }

    @Test
    fun crossfadeWeightsAndColorBlend() {
        val w = FloatArray(2)
        // The three points fit w[0] = max(0, 1 - 2f) and w[1] = max(0, 2f - 1): at 0.25 the first
        // is 0.5, at 0.75 the second is 0.5, and both are 0 at the midpoint.
        for ((f, expected) in listOf(0.25f to listOf(0.5f, 0f), 0.5f to listOf(0f, 0f), 0.75f to listOf(0f, 0.5f))) {
            AppUtils.computeCrossfadeWeights(f, w)
            assertEquals(expected, w.toList())
        }
        // Blends half way between fully transparent red and opaque blue.
        assertEquals(0x7F80007F, AppUtils.blendColors(0.5f, 0x00FF0000, BLUE))
    }

    @Test
    fun durationsPackAsKotlinDurations() {
        // 3 packs as 3 * 2 + 1 = 7, the Kotlin Duration raw form for milliseconds.
        assertEquals(7L, AppUtils.packLong(3))
        // 5 seconds is 5,000,000,000 ns, and doubling with a low bit of 0 for nanoseconds gives
        // 10,000,000,000.
        assertEquals(10_000_000_000L, AppUtils.toLongDuration(5, DurationUnit.SECONDS))
        // 5,000,000,000 seconds overflows the nanosecond range, so it is stored as
        // 5,000,000,000,000 ms, doubled, plus 1.
        assertEquals(10_000_000_000_001L, AppUtils.toLongDuration(5_000_000_000, DurationUnit.SECONDS))
        // A value too large even for milliseconds becomes the infinite duration, Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, AppUtils.toLongDuration(Long.MAX_VALUE, DurationUnit.DAYS))
    }

    @Test
    fun copyStreamCopiesAndClosesBoth() {
        val data = ByteArray(3000) { it.toByte() }
        var closed = 0
        // Counting close calls on both ends shows that the copy closes input and output exactly
        // once each.
        val input = object : ByteArrayInputStream(data) { override fun close() { closed++ } }
        val output = object : ByteArrayOutputStream() { override fun close() { closed++ } }
        assertTrue(AppUtils.copyStream(input, output))
        assertArrayEquals(data, output.toByteArray())
        assertEquals(2, closed)
        // A stream that throws on every write makes the copy report false instead of throwing.
        val failing = object : OutputStream() { override fun write(b: Int) = throw IOException() }
        assertFalse(AppUtils.copyStream(ByteArrayInputStream(data), failing))
    }

    private fun CheckableImageButton.pixel(): Int {
        // Draws the button's drawable into a one-pixel bitmap, so a test can read the colour the
        // tint produced.
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 1, 1)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(0, 0)
    }

    @Test
    fun tintsTakeTheColorOfTheMergedStates() {
        val layout = TextInputLayout(app)
        val button = CheckableImageButton(app)
        val pressed = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(BLUE, GREEN))
        // With no drawable on the button, tinting leaves it null.
        AppUtils.applyTint(layout, button, pressed, null)
        assertNull(button.drawable)
        button.setImageDrawable(ColorDrawable(WHITE))
        // A single-colour list passed to applyStatefulTint leaves the drawable white.
        AppUtils.applyStatefulTint(layout, button, ColorStateList.valueOf(RED))
        assertEquals(WHITE, button.pixel())
        button.isPressed = true
        // While the button is pressed, the pressed colour of the stateful list wins.
        AppUtils.applyStatefulTint(layout, button, pressed)
        assertEquals(BLUE, button.pixel())
        AppUtils.applyTint(layout, button, ColorStateList.valueOf(RED), null)
        assertEquals(RED, button.pixel())
        AppUtils.applyTint(layout, button, pressed, null)
        assertEquals(BLUE, button.pixel())
        button.isPressed = false
        AppUtils.applyTint(layout, button, pressed, null)
        assertEquals(GREEN, button.pixel())
        // A pressed layout also selects the pressed colour, because the states of the layout and
        // the button are merged.
        layout.isPressed = true
        AppUtils.applyStatefulTint(layout, button, pressed)
        assertEquals(BLUE, button.pixel())
        AppUtils.applyTint(layout, button, null, null)
        assertEquals(WHITE, button.pixel())
        // PorterDuff DST keeps the destination, so the drawable stays white under a red tint.
        AppUtils.applyTint(layout, button, ColorStateList.valueOf(RED), PorterDuff.Mode.DST)
        assertEquals(WHITE, button.pixel())
    }

    @Test
    fun longClickListenerSetsFocusAndAccessibility() {
        val button = CheckableImageButton(app)
        val state = { listOf(button.isFocusable, button.isClickable, button.isLongClickable, ViewCompat.getImportantForAccessibility(button)) }
        // With neither listener set, the button is not focusable, clickable or long-clickable, and
        // it is hidden from accessibility.
        AppUtils.applyLongClickListener(button, null)
        assertEquals(listOf(false, false, false, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO), state())
        // A long-click listener makes the button focusable and long-clickable, and important for
        // accessibility.
        AppUtils.applyLongClickListener(button, View.OnLongClickListener { true })
        assertEquals(listOf(true, false, true, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES), state())
        button.setOnClickListener { }
        AppUtils.applyLongClickListener(button, null)
        // With a click listener still set, removing the long-click listener keeps the button
        // focusable, clickable and visible to accessibility.
        assertEquals(listOf(true, true, false, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES), state())
    }

    @Test
    fun providersLoadByAlias() {
        // A class name is loaded under an alias, and the provider found by that alias answers with
        // "ad".
        assertTrue(AppUtils.loadProvider(KeyedProvider::class.java.name, "ks"))
        assertEquals("ad", AppUtils.getProviderByName("ks")!!.apply(null))
        // Loading succeeds under "other" too, but no provider is returned for that alias.
        assertTrue(AppUtils.loadProvider(KeyedProvider::class.java.name, "other"))
        assertNull(AppUtils.getProviderByName("other"))
        assertNull(AppUtils.getProviderByName(null))
        // A missing class, a class that is not a Function, and EchoProvider all fail to load, so
        // "sigmob" stays unset.
        assertFalse(AppUtils.loadProvider("no.Such", "sigmob"))
        assertFalse(AppUtils.loadProvider(String::class.java.name, "sigmob"))
        assertFalse(AppUtils.loadProvider(EchoProvider::class.java.name, "sigmob"))
        assertNull(AppUtils.getProviderByName("sigmob"))
    }

    @Test
    fun goneActivitiesAndMissingFragments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "f").commitNow()
        // A live activity is not gone, and only a tag with no fragment behind it counts as
        // missing.
        assertFalse(AppUtils.isActivityGone(activity))
        assertEquals(listOf(false, true), listOf("f", "g").map { AppUtils.isFragmentMissing(activity, it) })
        activity.finish()
        assertTrue(AppUtils.isActivityGone(activity))
        // Once the activity is finishing, a fragment is never reported missing.
        assertFalse(AppUtils.isFragmentMissing(activity, "g"))
        assertTrue(AppUtils.isActivityGone(null))
        // A null activity and a destroyed one both count as gone.
        assertTrue(AppUtils.isActivityGone(Robolectric.buildActivity(FragmentActivity::class.java).setup().destroy().get()))
    }

    @Test
    fun closeFailuresAreSwallowedOrSuppressed() {
        val failing = Closeable { throw IOException("close") }
        // An IOException from close is swallowed.
        AppUtils.closeQuietly(failing)
        // An Error thrown from close is rethrown.
        assertThrows(AssertionError::class.java) { AppUtils.closeQuietly { throw AssertionError() } }
        AppUtils.closeWithException(null, null)
        // With no primary exception, the close failure itself is thrown.
        assertThrows(IOException::class.java) { AppUtils.closeWithException(failing, null) }
        val primary = IllegalStateException()
        // With a primary exception, the close failure is added to it as suppressed instead of
        // being thrown.
        AppUtils.closeWithException(failing, primary)
        // When close throws the primary exception itself, it is not added to itself as suppressed,
        // so the list holds only "close".
        AppUtils.closeWithException({ throw primary }, primary)
        assertEquals(listOf("close"), primary.suppressed.map { it.message })
    }

    @Test
    fun appendValueByKind() {
        val sb = StringBuilder()
        // With a transform, the function's result is appended in place of the value.
        AppUtils.appendValue(sb, 1, object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = "<$p1>" })
        // Without a transform, null, a String, a Char and a Double are appended in their plain
        // text form.
        for (v in listOf(null, "s", 'c', 2.5)) AppUtils.appendValue(sb, v, null)
        assertEquals("<1>nullsc2.5", sb.toString())
        // A transform that returns a non-text value makes the append fail with ClassCastException.
        assertThrows(ClassCastException::class.java) { AppUtils.appendValue(sb, 1, object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = p1 }) }
    }

    @Test
    fun appContextFallsBackToTheHolder() {
        assertSame(app, AppUtils.getAppContext())
        AppUtils.appContext = null
        // Once the stored context is cleared, and with nothing on AppHolder, the getter returns
        // null.
        assertNull(AppUtils.getAppContext())
        val held = ContextWrapper(app)
        AppHolder.appContext = held
        // When AppUtils has no context, the one on AppHolder is returned.
        assertSame(held, AppUtils.getAppContext())
        AppHolder.appContext = null
        AppUtils.appContext = null
        // Both calls end with the application stored, since each argument's application context is
        // the test app.
        AppUtils.initAppContext(Robolectric.buildActivity(FragmentActivity::class.java).get())
        AppUtils.initAppContext(held)
        assertSame(app, AppUtils.getAppContext())
    }
}
