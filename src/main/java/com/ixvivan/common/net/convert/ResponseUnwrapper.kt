/*
 * Maps a raw response body to the payload text that gets parsed.
 */
package com.ixvivan.common.net.convert

/** Takes the payload out of a response envelope before it is parsed. */
fun interface ResponseUnwrapper {
    fun unwrap(body: String): String
}
