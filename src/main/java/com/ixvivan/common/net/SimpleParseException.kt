package com.ixvivan.common.net

/** A response body that could not be parsed into the requested type. */
class SimpleParseException(val msg: String) : Exception(msg)
