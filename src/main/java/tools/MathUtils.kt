/*
 * URL-encodes strings as UTF-8, treating null as empty, and writes info messages to the log under
 * one tag.
 */
package tools

import android.util.Log
import java.net.URLEncoder

object MathUtils {
    /** [value] URL-encoded in UTF-8; null gives "". */
    fun encodeValue(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")

    fun log(message: String) {
        Log.i("XHLib", message)
    }
}
