/*
 * A single-method callback that receives an encrypted login payload, plus a static helper that
 * Base64-encodes bytes without line breaks.
 */
package utils

import android.util.Base64
import oauth.EncryptedPayload

/** Receives the encrypted native login request. */
fun interface AuthCallback {
    fun onSuccess(payload: EncryptedPayload)

    companion object {
        /** [bytes] in Base64, on one line. */
        @JvmStatic
        fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
