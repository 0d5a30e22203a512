/*
 * Collects extras and an optional result callback; start then launches the activity. Without a
 * callback the start is plain. With one, the context must be a ComponentActivity: a launcher is
 * registered under a key made unique by a shared counter, is launched, and unregisters itself when
 * the result arrives, before running the callback.
 */
package intent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import java.util.concurrent.atomic.AtomicInteger

/** Starts an activity with extras; with a resultCallback, for a result that goes to the callback. */
open class IntentBuilder(private val context: Context) {
    val extras = Bundle()

    /**
     * An ActivityResultCallback<ActivityResult>, or a `() -> Unit` run when the result comes back.
     * Typed Any? because callers assign both a callback object and a bare `{ }`.
     */
    var resultCallback: Any? = null

    /** Arguments are key, value, key, value... */
    fun putExtras(vararg keyValues: Any?) {
        // Pairs are read from even indexes: with five arguments, i takes only 0 and 2, and the
        // last argument is dropped. Keys must be Strings or the cast throws.
        for (i in 0 until keyValues.size - 1 step 2) {
            extras.putAll(bundleOf(keyValues[i] as String to keyValues[i + 1]))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun start(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(context, cls)
        // This is the extras argument, which shadows the property of the same name.
        extras?.let { intent.putExtras(it) }
        val callback = resultCallback ?: return context.startActivity(intent)
        // Registered without a lifecycle, so it may be done after STARTED; removed once the result came.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = (context as ComponentActivity).activityResultRegistry.register(
            "IntentBuilder#" + keys.getAndIncrement(), ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            // Any other callback is cast to a no-argument function, which does not receive the
            // result.
            if (callback is ActivityResultCallback<*>) {
                (callback as ActivityResultCallback<ActivityResult>).onActivityResult(result)
            } else {
                (callback as () -> Unit)()
            }
        }
        launcher.launch(intent)
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
