/*
 * An immutable holder; the message can be read only through errorMessage and may be null.
 */
package oauth

import org.json.JSONObject

/** An authorization result: its code, its error message if it failed, and the result JSON. */
class AuthResultData(val resultCode: Int, private val message: String?, val resultJson: JSONObject) : AuthResult() {
    fun errorMessage(): String? = message
}
