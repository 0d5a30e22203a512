/*
 * Loads a remote image with one shared OkHttp client. The placeholder shows at once, the request
 * runs asynchronously, and every outcome is posted back to the view's UI thread.
 */
package image

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ixvivan.common.utils.GlideUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Loads a picture from a URL into an ImageView: fetched and decoded off the main thread, set on it. */
object ImageLoader {
    private val client = OkHttpClient()

    fun scaleTypeOptions(scaleType: GlideUtils.ScaleType): ImageView.ScaleType = scaleType.imageViewScaleType

    fun loadImage(view: ImageView, url: String?, options: ImageView.ScaleType?, placeholder: Drawable?, error: Drawable?) {
        options?.let { view.scaleType = it }
        view.setImageDrawable(placeholder)
        // A null or unparseable URL shows the error drawable at once and sends no request.
        val httpUrl = url?.toHttpUrlOrNull() ?: return view.setImageDrawable(error)
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                view.post { view.setImageDrawable(error) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Decoding happens inside use, so the response closes either way; a non-2xx status
                // or undecodable data gives null, and so the error drawable.
                val bitmap = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null }
                view.post { if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageDrawable(error) }
            }
        })
    }
}
