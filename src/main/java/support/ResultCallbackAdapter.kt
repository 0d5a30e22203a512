/*
 * Passes one result value, unchanged, to a function given at construction.
 */
package support

/** Hands a selection's result (the photo's Uri as a String) to the caller's callback. */
class ResultCallbackAdapter(private val callback: (Any?) -> Unit) {
    fun onResult(result: Any?) = callback(result)
}
