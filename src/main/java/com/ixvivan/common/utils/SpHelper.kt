/*
 * Each get() call builds a new helper around the one private preferences file named by NAME;
 * getBoolean and putString go straight through to it.
 */
package com.ixvivan.common.utils

import android.content.Context
import android.content.SharedPreferences
import app.utils.AppUtils

/** The app's shared preferences, read and written by key. */
class SpHelper private constructor(private val sp: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    companion object {
        private const val NAME = "sp_common"

        /** Needs the app context that the application hands to app.utils.AppUtils. */
        @JvmStatic
        fun get(): SpHelper =
            SpHelper(AppUtils.getAppContext()!!.getSharedPreferences(NAME, Context.MODE_PRIVATE))
    }
}
