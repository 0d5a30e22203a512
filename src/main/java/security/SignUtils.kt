/*
 * Computes the lowercase hex MD5 digest of a byte array and writes exceptions, with their stack
 * traces, to the Android error log.
 */
package security

import android.util.Log
import java.security.MessageDigest

object SignUtils {
    /** The MD5 digest of [bytes] as 32 lowercase hex characters. */
    fun digest(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    fun logException(e: Exception) {
        Log.e("SignUtils", e.toString(), e)
    }
}
