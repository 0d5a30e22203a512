/*
 * Static helpers used across the app. They cover packing durations into tagged Longs, turning Uris
 * into file paths, creating media files and saving to the gallery, copying and closing streams,
 * tint and accessibility setup for a CheckableImageButton inside a TextInputLayout, colour
 * blending, and result Intents that carry a JSON payload. The companion also holds shared mutable
 * state: a debug flag, a lazily set application Context, and seven Function slots that
 * loadProvider fills by reflection and getProviderByName reads back. Several helpers chain:
 * resolveRealPath queries through getDataColumn, createCanceledResult wraps createResultIntent,
 * and closeWithException relies on addSuppressedSafely.
 */
package app.utils

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View.OnLongClickListener
import android.widget.ImageView.ScaleType

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import com.byazt.pz.ErrorReporter
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.ixvivan.common.utils.MyLog

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.function.Function

import math.MathUtils
import device.DeviceUtils
import storage.FileNames
import storage.StorageDirs
import mediascan.MediaScanListener
import suppression.SuppressedMethods
import sdkinfo.SdkVersions
import logging.ErrorLogger

import kotlin.jvm.functions.Function1
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import org.json.JSONException
import org.json.JSONObject

abstract class AppUtils {
    companion object {
        /**
         * Encodes a value in the given unit as one Long whose lowest bit tells how to read the
         * rest: a clear bit means the remaining bits are nanoseconds, a set bit (from packLong)
         * means milliseconds. For example, unit SECONDS with l = 3 is within the bound, so it
         * becomes 3_000_000_000 ns shifted left once, giving 6_000_000_000 with the low bit clear.
         */
        @JvmStatic
        fun toLongDuration(l: Long, unit: DurationUnit): Long {
            val sourceUnit = DurationUnit.NANOSECONDS
            val unitTimeUnit = unit.toTimeUnit()
            val nanosTimeUnit = sourceUnit.toTimeUnit()
            // Values outside the nanosecond range are stored as milliseconds
            val maxInUnit = unitTimeUnit.convert(4611686018426999999L, nanosTimeUnit)
            return if (l in -maxInUnit..maxInUnit) {
                // Shifting left by one leaves the low bit clear, which marks the payload as
                // nanoseconds.
                nanosTimeUnit.convert(l, unitTimeUnit) shl 1
            } else {
                // Values outside the bound are converted to milliseconds, passed through
                // MathUtils.coerceMillis, and then tagged with a set low bit by packLong.
                packLong(
                    MathUtils.coerceMillis(
                        DurationUnit.MILLISECONDS.toTimeUnit().convert(
                            l,
                            unitTimeUnit
                        )
                    )
                )
            }
        }


        /**
         * Doubles l and adds one, so the low bit is always set; for example, 5 becomes 11. A
         * reader recovers 5 by shifting right once.
         */
        @JvmStatic
        fun packLong(l: Long): Long {
            return (l shl 1) + 1L
        }



        /**
         * Delegates with code -201 and an empty message; because createResultIntent drops empty
         * messages, the JSON holds only the code.
         */
        @JvmStatic
        fun createCanceledResult(): Intent {
            return createResultIntent(-201, "")
        }



        /**
         * Maps an index to an ImageView.ScaleType in the order FIT_XY, FIT_START, FIT_CENTER,
         * FIT_END, CENTER, CENTER_CROP, CENTER_INSIDE. Any index outside 0..6, negatives included,
         * also gives CENTER, so 4 and 99 produce the same result; MATRIX is never returned.
         */
        @JvmStatic
        fun toScaleType(index: Int): ScaleType {
            return when (index) {
                0 -> ScaleType.FIT_XY
                1 -> ScaleType.FIT_START
                2 -> ScaleType.FIT_CENTER
                3 -> ScaleType.FIT_END
                4 -> ScaleType.CENTER
                5 -> ScaleType.CENTER_CROP
                6 -> ScaleType.CENTER_INSIDE
                else -> ScaleType.CENTER
            }
        }

        /**
         * Turns a Uri into a file-system path by branching on its kind: document Uris from the
         * external-storage, downloads or media providers, other content Uris, and file Uris. The
         * result starts as an empty string, so a document Uri from another authority or an
         * unrecognised scheme returns "" rather than null; null can still come from uri.path,
         * lastPathSegment or a null _data value.
         */
        @JvmStatic
        fun resolveRealPath(
            context: Context,
            uri: Uri
        ): String? {
            val applicationContext = context.applicationContext
            var filePath: String? = ""
            if (DocumentsContract.isDocumentUri(applicationContext, uri)) {
                if (TextUtils.equals("com.android.externalstorage.documents", uri.authority)) {
                    // ExternalStorageProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A document id has the form "type:relative/path". For example,
                    // "primary:DCIM/a.jpg" gives type "primary" and the path part "DCIM/a.jpg".
                    // Only the primary volume is handled; other volume ids leave the path empty,
                    // and split[1] throws if the id has no colon.
                    val split = docId.split(":")
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        // Under scoped storage the relative part is joined to this app's own
                        // Pictures directory rather than the shared storage root, so
                        // "primary:DCIM/a.jpg" ends in ".../Pictures/DCIM/a.jpg".
                        if (DeviceUtils.isScopedStorage()) {
                            filePath = "${applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}" + "/" +
                                    split[1]
                        } else {
                            filePath =
                                "${Environment.getExternalStorageDirectory()}" + "/" +
                                        split[1]
                        }
                    }
                } else if (TextUtils.equals(
                        "com.android.providers.downloads.documents",
                        uri.authority
                    )
                ) {
                    // DownloadsProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    // The downloads document id is turned into a number with NumberUtils.toLong
                    // and appended to the public downloads content Uri; the _data column of that
                    // row is then read.
                    filePath = getDataColumn(
                        applicationContext, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), NumberUtils.toLong(id)
                        ), null, null
                    )
                } else if (TextUtils.equals(
                        "com.android.providers.media.documents",
                        uri.authority
                    )
                ) {
                    // MediaProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    // Media document ids look like "image:42": the prefix picks the MediaStore
                    // collection, and the part after the colon is matched against _id through the
                    // selection below.
                    val split = id.split(":")
                    val type: String = split.get(0)

                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs =
                        arrayOf<String>(
                            split.get(1)
                        )

                    filePath = getDataColumn(applicationContext, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // MediaStore (and general)
                if ("com.google.android.apps.photos.content" == uri.authority) {
                    // For this one photos authority the path is taken from the last path segment
                    // instead of a _data query.
                    filePath = uri.lastPathSegment
                } else {
                    // Any other content Uri is queried directly for its _data column.
                    filePath = getDataColumn(applicationContext, uri, null, null)
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File
                filePath = uri.path
            }
            return filePath
        }

        /**
         * Builds a US-locale SimpleDateFormat from a date style and a time style, each 0 to 3,
         * joined by one space. For example, dateStyle 2 with timeStyle 3 gives the pattern "MMM d,
         * yyyy h:mm a". Any other style value throws IllegalArgumentException.
         */
        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            var dateFormat: String
            when (dateStyle) {
                0 -> dateFormat = "EEEE, MMMM d, yyyy"
                1 -> dateFormat = "MMMM d, yyyy"
                2 -> dateFormat = "MMM d, yyyy"
                3 -> dateFormat = "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            dateFormat += " "
            when (timeStyle) {
                0 -> dateFormat += "h:mm:ss a z"
                1 -> dateFormat += "h:mm:ss a z"
                2 -> dateFormat += "h:mm:ss a"
                3 -> dateFormat += "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            return SimpleDateFormat(dateFormat, Locale.US)
        }

        /**
         * Splits a fraction from 0 to 1 into two weights so that at most one is nonzero:
         * weights[0] falls from 1 to 0 over the first half, and weights[1] rises from 0 to 1 over
         * the second. For example, 0.25 gives [0.5, 0], 0.75 gives [0, 0.5], and 0.5 gives [0, 0].
         * The array needs at least two slots, and fractions outside 0..1 give weights outside
         * 0..1.
         */
        @JvmStatic
        fun computeCrossfadeWeights(fraction: Float, weights: FloatArray) {
            if (fraction <= 0.5f) {
                weights[0] = 1.0f - 2.0f * fraction
                weights[1] = 0f
            } else {
                weights[0] = 0f
                weights[1] = 2.0f * fraction - 1.0f
            }
        }

        /**
         * Copies input to output in 1 KB chunks until read returns -1, then flushes. It returns
         * false if any exception is thrown (the stack trace is printed) and true otherwise; a null
         * input or output fails the same way. Closing the buffered wrappers in finally also closes
         * the caller's two streams.
         */
        @JvmStatic
        fun copyStream(input: InputStream?, output: OutputStream?): Boolean {
            var bis: BufferedInputStream? = null
            var bos: BufferedOutputStream? = null
            var isOk = true
            try {
                bis = BufferedInputStream(input)
                bos = BufferedOutputStream(output)
                val it = ByteArray(1024)
                while (true) {
                    val read = bis.read(it)
                    if (read != -1) {
                        output!!.write(it, 0, read)
                    } else {
                        break
                    }
                }
                output!!.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                isOk = false
            } finally {
                closeQuietly(bis)
                closeQuietly(bos)
            }
            return isOk
        }

        /**
         * 根据按钮是否有点击监听及传入的长按监听，设置其焦点、点击与无障碍状态

         * @param view 要设置的按钮
         * @param onLongClickListener 长按监听，为 null 时不可长按
         */
        @JvmStatic
        fun applyLongClickListener(
            view: CheckableImageButton,
            onLongClickListener: OnLongClickListener?
        ) {
            val hasClickListeners = ViewCompat.hasOnClickListeners(view)
            val hasLongClickListeners = onLongClickListener != null
            // The button is focusable if it has either kind of listener, but clicking and pressed
            // state follow click listeners only. For example, a button with just a long-click
            // listener is focusable and long-clickable but not clickable. Accessibility importance
            // mirrors focusability, so a button with neither listener is hidden from accessibility
            // services.
            val focusable = hasClickListeners || hasLongClickListeners
            view.setFocusable(focusable)
            view.setClickable(hasClickListeners)
            view.setPressable(hasClickListeners)
            view.setLongClickable(hasLongClickListeners)
            ViewCompat.setImportantForAccessibility(
                view,
                if (focusable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        /**
         * Attaches exception to e as a suppressed throwable and skips the call when both are the
         * same object, since Throwable.addSuppressed rejects self-suppression. When
         * SdkVersions.version reports below 19, it goes through the reflective
         * SuppressedMethods.addSuppressedMethod instead, and nothing is recorded if that is null.
         * A null version takes the direct addSuppressed path.
         */
        @JvmStatic
        fun addSuppressedSafely(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                val version = SdkVersions.version
                if (version != null && version < 19) {
                    SuppressedMethods.addSuppressedMethod?.invoke(e, exception)
                } else {
                    e.addSuppressed(exception)
                }
            }
        }



        /**
         * Logs the message together with the current thread's name at info level, but only while
         * debugEnabled is true.
         */
        @JvmStatic
        fun logDebug(message: String?) {
            if (debugEnabled) {
                Log.i(
                    "GDT_ADN",
                    "Thread name is：" + Thread.currentThread().name + "\nContent is：" + message
                )
            }
        }



        /**
         * Interpolates each ARGB channel linearly from a toward b by the fraction that
         * DeviceUtils.adjustFraction returns. Each channel step is truncated toward zero; for
         * example, red 0 toward 255 at f = 0.5 gives 127.
         */
        @JvmStatic
        fun blendColors(frac: Float, a: Int, b: Int): Int {
            val f = DeviceUtils.adjustFraction(frac)
            val alpha = Color.alpha(a)
            val red = Color.red(a)
            val green = Color.green(a)
            val blue = Color.blue(a)
            return Color.argb(
                ((Color.alpha(b) - alpha) * f).toInt() + alpha,
                ((Color.red(b) - red) * f).toInt() + red,
                ((Color.green(b) - green) * f).toInt() + green,
                ((Color.blue(b) - blue) * f).toInt() + blue
            )
        }

        /**
         * Packs code and an optional msg into a JSONObject and stores its string form under the
         * "extra_oauth_result_json" extra of a new, otherwise empty Intent. A null or empty msg
         * leaves the "msg" key out, so code 0 with "" yields {"code":0}. A JSONException is
         * logged, and the keys already added are still sent.
         */
        @JvmStatic
        fun createResultIntent(code: Int, msg: String?): Intent {
            val resultIntent = Intent()
            val resultObject = JSONObject()
            try {
                resultObject.put("code", code)
                if (!TextUtils.isEmpty(msg)) {
                    resultObject.put("msg", msg)
                }
            } catch (e: JSONException) {
                ErrorLogger.log(e)
            }
            resultIntent.putExtra("extra_oauth_result_json", resultObject.toString())
            return resultIntent
        }



        /**
         * Resolves a stateful tint list against the combined drawable states of the layout and the
         * button, then tints the icon with the single resulting colour. Nothing changes when the
         * button has no drawable or the list is null or not stateful.
         */
        @JvmStatic
        fun applyStatefulTint(
            textInputLayout: TextInputLayout,
            view: CheckableImageButton,
            colorStateList: ColorStateList?
        ) {
            val drawable = view.drawable
            if (view.drawable != null && colorStateList != null && colorStateList.isStateful) {
                // 合并输入框与按钮的状态来取得当前颜色
                val layoutState = textInputLayout.drawableState
                val viewState = view.drawableState
                // The layout's states come first, and the button's are copied after them at this
                // offset. For example, 3 layout states and 2 button states give a 5-entry array
                // with the button's states in slots 3 and 4.
                val combinedState = layoutState.size
                val mergedState =
                    Arrays.copyOf(layoutState, layoutState.size + viewState.size)
                System.arraycopy(
                    viewState,
                    0,
                    mergedState,
                    combinedState,
                    viewState.size
                )
                val color = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
                // Wrapping and then mutating gives a drawable whose tint can change without
                // affecting other drawables that share the same constant state.
                val tintedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTintList(tintedDrawable, ColorStateList.valueOf(color))
                view.setImageDrawable(tintedDrawable)
            }
        }

        /**
         * Picks a directory, creates it if missing, and returns a File inside it without creating
         * the file itself. An empty outputDirectory means DCIM/Camera when external storage is
         * mounted, and otherwise the path StorageDirs gives for outputType. Type 2 defaults to a
         * "VID_" name ending in .mp4 and type 3 to "AUD_" ending in .amr. Every other type
         * defaults to "IMG_" followed by mimeType used verbatim as the suffix, or ".jpg" if
         * mimeType is empty. A non-empty fileName replaces the generated name.
         */
        @JvmStatic
        fun createOutputFile(context: Context, fileName: String?, mimeType: String?, outputType: Int, outputDirectory: String?): File {
            val safeContext = context.applicationContext
            val dcimDir: File
            if (TextUtils.isEmpty(outputDirectory)) {
                val state = Environment.getExternalStorageState()
                val rootDir: File
                if (TextUtils.equals(Environment.MEDIA_MOUNTED, state)) {
                    rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    dcimDir =  File(rootDir.absolutePath + File.separator + "Camera" + File.separator)
                }else{
                    rootDir = File(StorageDirs.getDirPath(outputType, safeContext))
                    dcimDir =  File(rootDir.absolutePath + File.separator)
                }
                // Only rootDir is created here; the Camera subfolder, or the folder StorageDirs
                // gives, is created by the shared check below.
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
            }else{
                // A caller-supplied directory is used as given: its parent is created here and the
                // directory itself below. A path with no parent component, such as a bare name,
                // makes parentFile!! throw.
                dcimDir = File(outputDirectory!!)
                if (!dcimDir.parentFile!!.exists()) {
                    dcimDir.parentFile!!.mkdirs()
                }
            }
            if (!dcimDir.exists()) {
                dcimDir.mkdirs()
            }
            val fileNameEmpty = TextUtils.isEmpty(fileName)
            val finalPath: String
            return when (outputType) {
                2 -> {
                    finalPath = if (fileNameEmpty) {
                        FileNames.createName("VID_") + ".mp4"
                    } else {
                        fileName!!
                    }
                    File(dcimDir, finalPath)
                }
                3 -> {
                    finalPath = if (fileNameEmpty) {
                        FileNames.createName("AUD_") + ".amr"
                    } else {
                        fileName!!
                    }
                    File(dcimDir, finalPath)
                }
                else -> {
                    // A non-empty mimeType is appended as-is, so a value like ".png" is needed to
                    // get a usable extension.
                    val suffix = if (TextUtils.isEmpty(mimeType)) ".jpg" else mimeType
                    finalPath = if (fileNameEmpty) {
                        FileNames.createName("IMG_") + suffix
                    } else {
                        fileName!!
                    }
                    File(dcimDir, finalPath)
                }
            }
        }

        /**
         * Queries uri for the single _data column and returns its value from the first row. A null
         * cursor, an empty result or an IllegalArgumentException (which is logged) all give an
         * empty string; a row whose _data is null gives null. A null uri throws before any query,
         * and other exceptions propagate. The cursor is closed in finally on every path, including
         * the early return.
         */
        @JvmStatic
        fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } catch (iae: IllegalArgumentException) {
                Log.i(
                    "PictureFileUtils", String.format(
                        Locale.getDefault(),
                        "getDataColumn: _data - [%s]",
                        iae.message
                    )
                )
            } finally {
                cursor?.close()
            }
            return ""
        }

        /**
         * Reads this app's own PackageInfo with no extra flags and returns null if the package
         * manager reports the name as not found.
         */
        @JvmStatic
        fun getPackageInfo(context: Context): PackageInfo? {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Returns the function that loadProvider stored for the alias. It returns null for a null
         * alias, an unknown alias, or an alias whose load has not yet succeeded. Matching is exact
         * and case-sensitive.
         */
        @JvmStatic
        fun getProviderByName(alias: String?): Function<Any?, Any?>? {
            return if (alias == null) {
                null
            } else {
                when (alias) {
                    "gdt" -> gdtProvider
                    "ks" -> ksProvider
                    "baidu" -> baiduProvider
                    "sigmob" -> sigmobProvider
                    "unity" -> unityProvider
                    "mintegral" -> mintegralProvider
                    "xiaomi" -> xiaomiProvider
                    else -> null
                }
            }
        }

        /**
         * Creates providerClassName by reflection through its no-argument constructor. If the
         * instance is a java.util.function.Function, it is called once with a SparseArray, and a
         * Function returned from that call is stored in the slot for the alias. It returns true
         * whenever a Function came back, even for an alias that matches none of the seven slots,
         * in which case nothing is stored. Any Throwable, including a missing class, a constructor
         * failure or an exception inside apply, goes to ErrorReporter and yields false.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadProvider(providerClassName: String?, alias: String): Boolean {
            var loaded = false
            try {
                val instance = Class.forName(providerClassName).newInstance()
                if (instance is Function<*, *>) {
                    val takeMethod = instance as Function<Any?, Any?>
                    // The provider returns its actual function when asked with these keyed arguments
                    val carrier = SparseArray<Any>()
                    carrier.put(-99999987, 9000)
                    carrier.put(-99999985, Any::class.java)
                    val mapResource: Any? = takeMethod.apply(carrier)
                    if (mapResource is Function<*, *>) {
                        val mapItem = mapResource as Function<Any?, Any?>
                        when (alias) {
                            "gdt" -> {
                                // A later successful load for the same alias replaces the stored
                                // function; the slots are volatile, so other threads see the new
                                // value.
                                gdtProvider = mapItem
                            }
                            "ks" -> {
                                ksProvider = mapItem
                            }
                            "baidu" -> {
                                baiduProvider = mapItem
                            }
                            "mintegral" -> {
                                mintegralProvider = mapItem
                            }
                            "sigmob" -> {
                                sigmobProvider = mapItem
                            }
                            "unity" -> {
                                unityProvider = mapItem
                            }
                            "xiaomi" -> {
                                xiaomiProvider = mapItem
                            }
                        }
                        loaded = true
                    }
                }
            } catch (error: Throwable) {
                ErrorReporter.report(error)
            }
            return loaded
        }

        /**
         * Writes bitmap as a JPEG at quality 100, named displayName plus ".jpg". From Android Q
         * on, it inserts a MediaStore row under a DCIM subfolder and writes through the returned
         * Uri. Below Q, it writes a file into a subfolder of the public DCIM directory and then
         * asks the media scanner to index it. Every exception is logged with MyLog and not
         * rethrown, so the caller gets no failure signal.
         */
        @JvmStatic
        fun saveBitmapToGallery(bitmap: Bitmap, context: androidx.fragment.app.FragmentActivity, displayName: String) {
            val name = "$displayName.jpg"

            val resolver = context.contentResolver

            try {
                var outputStream: OutputStream? = null
                var targetFileUri: Uri? = null
                var targetFile: File? = null

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 通过 MediaStore 写入相册
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/snapkeep")
                    // insert returns null when the row cannot be created; outputStream then stays
                    // null, and the write below is skipped without an error.
                    targetFileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (targetFileUri != null) {
                        outputStream = resolver.openOutputStream(targetFileUri)
                    }
                } else {
                    // 直接写入公共 DCIM 目录
                    val externalStoragePublicDirectory = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val targetFolder = File(externalStoragePublicDirectory, "snapkeep")
                    if (!targetFolder.exists()) {
                        targetFolder.mkdirs()
                    }
                    targetFile = File(targetFolder, name)
                    outputStream = FileOutputStream(targetFile)
                    targetFileUri = Uri.fromFile(targetFile)
                }

                // use closes the stream after compress, even if compress throws.
                outputStream?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }

                // 通知更新
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && targetFile != null) {
                    try {
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(targetFile.absolutePath),
                            arrayOf("image/jpeg"),
                            MediaScanListener()
                        )
                    }catch (e: Exception){
                        MyLog.error(e)
                    }
                }
            }catch (e: Exception){
                MyLog.error(e)
            }

        }

        /**
         * Switches logDebug on or off; unlike the fields below it is not volatile.
         */
        @JvmField
        var debugEnabled = false
        /**
         * Holds the application context once initAppContext sets it; it is volatile so that the
         * lock-free null check in getAppContext sees a write made on another thread.
         */
        @Volatile
        @JvmField
        var appContext: Context? = null
        /**
         * Each of the seven provider slots holds the function that loadProvider got back for one
         * alias and stays null until that load succeeds.
         */
        @Volatile
        @JvmField
        var ksProvider: Function<Any?, Any?>? = null
        @Volatile
        @JvmField
        var gdtProvider: Function<Any?, Any?>? = null
        @Volatile
        @JvmField
        var baiduProvider: Function<Any?, Any?>? = null
        @Volatile
        @JvmField
        var sigmobProvider: Function<Any?, Any?>? = null
        @Volatile
        @JvmField
        var unityProvider: Function<Any?, Any?>? = null
        @Volatile
        @JvmField
        var mintegralProvider: Function<Any?, Any?>? = null
        @Volatile
        @JvmField
        var xiaomiProvider: Function<Any?, Any?>? = null

        @JvmStatic
        @Synchronized
        fun initAppContext(context: Context?) {
            if (appContext == null) {
                if (context != null) {
                    appContext = context.applicationContext
                } else if (AppHolder.appContext != null) {
                    AppHolder.appContext?.let { app ->
                        appContext = app
                    }
                }
            }
        }
        /**
         * Falls back to AppHolder lazily when nothing has been set yet, and can still return null
         * if neither source is available.
         */
        @JvmStatic
        fun getAppContext(): Context? {
            if (appContext == null) {
                initAppContext(null)
            }
            return appContext
        }

        /**
         * A null activity counts as gone; otherwise gone means finishing or already destroyed.
         */
        @JvmStatic
        fun isActivityGone(activity: Activity?): Boolean {
            if (activity == null) {
                return true
            }

            return activity.isFinishing || activity.isDestroyed
        }
        /**
         * 检查指定的 Fragment 是否不存在于给定的 Activity 中。
         */
        @JvmStatic
        fun isFragmentMissing(activity: androidx.fragment.app.FragmentActivity, fragmentTag: String?): Boolean {
            // For a gone activity this returns false, so the fragment is reported as present; code
            // that adds a fragment only when it is missing will then not add it to a dying
            // activity.
            if (isActivityGone(activity)) {
                return false
            }
            val fm = activity.supportFragmentManager
            return fm.findFragmentByTag(fragmentTag) == null
        }

        /**
         * 关闭流
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is ignored, and any exception from close is swallowed.
            try {
                closeable?.close()
            }catch (e: Exception){
            }
        }

        /**
         * Closes the closeable the way try-with-resources does. With no primary exception, a
         * failure in close propagates to the caller. With a primary exception e, a failure in
         * close is attached to e as suppressed through addSuppressedSafely and not rethrown. A
         * null closeable does nothing.
         */
        @JvmStatic
        fun closeWithException(closeable: Closeable?, e: Throwable?) {
            if (closeable == null) {
                return
            }
            if (e == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (e2: Throwable) {
                AppUtils.addSuppressedSafely(e, e2)
            }
        }

        /**
         * When a drawable exists, it is replaced by a wrapped, mutated copy. A null or
         * non-stateful list is applied as the tint list directly, while a stateful list is
         * resolved to one colour against the merged layout and button states. tintMode is applied
         * only when it is non-null.
         */
        @JvmStatic
        fun applyTint(
            textInputLayout: TextInputLayout,
            imageView: CheckableImageButton,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ) {
            var drawable = imageView.drawable
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable).mutate()
                if (tintList == null || !tintList.isStateful) {
                    DrawableCompat.setTintList(drawable, tintList)
                } else {
                    // 合并输入框与按钮的状态来取得当前颜色
                    val mergedDrawableState = textInputLayout.drawableState
                    val imageViewDrawableState = imageView.drawableState
                    val mergedState = mergedDrawableState.size
                    val newState  = Arrays.copyOf(mergedDrawableState, mergedDrawableState.size + imageViewDrawableState.size)
                    System.arraycopy(imageViewDrawableState,0,newState ,mergedState , imageViewDrawableState.size)
                    val color = tintList.getColorForState(newState , tintList.defaultColor)
                    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
                }
                if (tintMode != null) {
                    DrawableCompat.setTintMode(drawable, tintMode)
                }
            }
            // The identity check sets the image again only when wrapping produced a new object;
            // with no drawable both sides are null, so nothing is set.
            if (imageView.drawable !== drawable) {
                imageView.setImageDrawable(drawable)
            }
        }

        /**
         * Appends value to sb. A non-null transform takes precedence and must return a non-null
         * CharSequence, or the cast throws. Without a transform, null is appended the way
         * Appendable defines for null, CharSequence and Char values are appended directly, and
         * anything else through toString; for example, 42 appends "42".
         */
        @JvmStatic
        fun appendValue(sb: Appendable, value: Any?, transform: Function1<Any?, Any?>?) {
            if (transform != null) {
                sb.append(transform(value) as CharSequence)
                return
            }
            if (value == null) {
                sb.append(null as CharSequence?)
                return
            }
            if (value is CharSequence) {
                sb.append(value)
                return
            }
            if (value is Char) {
                sb.append(value)
                return
            }
            sb.append(value.toString())
        }
    }

    /**
     * Subclasses supply this callback, which receives a list of items and a flag.
     */
    abstract fun onResult(items: ArrayList<*>, flag: Boolean)
}
