/*
 * Both overloads log at error level under one fixed tag; the Throwable one adds its stack trace.
 */
package com.ixvivan.common.utils

import android.util.Log

/** Error logging to android.util.Log. */
object MyLog {
    private const val TAG = "MyLog"

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
