/*
 * Encrypts a string with a javax.crypto Cipher built from three properties, which must be assigned
 * before encrypt or the lateinit read throws. Key, IV and text all become bytes in the same named
 * charset.
 */
package crypto

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts text with [algorithm] under [transformation], key and iv given as text in [charset]. */
class CipherHelper {
    lateinit var algorithm: String
    lateinit var transformation: String
    lateinit var charset: String

    fun encrypt(text: String, key: String, iv: String): ByteArray {
        val cs = Charset.forName(charset)
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(cs), algorithm), IvParameterSpec(iv.toByteArray(cs)))
        var data = text.toByteArray(cs)
        if (transformation.endsWith("NoPadding")) {
            // Without padding the input must fill whole blocks: it is filled up with zero bytes.
            val block = cipher.blockSize
            // With 16-byte blocks, 20 bytes round up to 32, and 32 stay 32.
            data = data.copyOf((data.size + block - 1) / block * block)
        }
        return cipher.doFinal(data)
    }
}
