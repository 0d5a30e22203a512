/*
 * Gives IntentBuilder a typed callback: assigning callback also sets resultCallback, so start
 * delivers the result to it. startActivity only forwards to start.
 */
package launcher

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import intent.IntentBuilder

/** IntentBuilder whose result callback is set as `callback`. */
class ActivityLauncher(context: Context) : IntentBuilder(context) {
    var callback: ActivityResultCallback<ActivityResult>? = null
        set(value) {
            field = value
            resultCallback = value
        }

    fun startActivity(cls: Class<*>, extras: Bundle?) = start(cls, extras)
}
