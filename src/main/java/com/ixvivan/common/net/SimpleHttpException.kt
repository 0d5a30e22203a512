package com.ixvivan.common.net

/** An HTTP error status; [msg] is the response body's text, empty when it has none. */
class SimpleHttpException(val code: Int, val msg: String) : Exception("HTTP $code $msg")
