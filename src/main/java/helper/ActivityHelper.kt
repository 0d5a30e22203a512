/*
 * Logs a warning that names the current thread and the calling context when an ad is created.
 */
package helper

import android.content.Context
import android.util.Log

object ActivityHelper {
    /** Reports that [name] made an ad off the ad SDK's main thread. */
    @JvmStatic
    fun reportOffMainThread(context: Context, name: String) {
        Log.w("ActivityHelper", "$name created an ad on thread ${Thread.currentThread().name}, not gm_t_main ($context)")
    }
}
