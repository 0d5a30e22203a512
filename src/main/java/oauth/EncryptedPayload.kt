/*
 * A mutable holder that starts with an empty payload and code 0.
 */
package oauth

/** An encrypted login request and its result code. */
class EncryptedPayload {
    var payload: String = ""
    var resultCode: Int = 0
}
